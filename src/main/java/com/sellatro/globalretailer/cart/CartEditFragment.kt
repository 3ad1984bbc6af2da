/*
 * Screen for editing the cart. It binds a CartViewModel list group whose rows report product
 * replacement, removal and quantity picks, and it sends each change to the server through
 * CartPresenter. Every request returns LiveData observed with the fragment as lifecycle owner. On
 * success the shared CartManager is updated, and on failure the matching ApiResponse case shows a
 * snackbar or calls the error helper. Dagger injects api and presenter in onAttach, onCreateView
 * creates the binding, and initObjects in onViewCreated then builds the view model and list, so
 * that order must hold.
 */
package com.sellatro.globalretailer.cart

import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.celites.kutils.LogUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.cart.recyclerViewModels.CartEditListRecyclerModel
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.cart.viewmodels.CartViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentCartBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CartEditFragment : Fragment() {
    /**
     * Assigned in initObjects only when the fragment has an activity; cartListInit and the data
     * binding read it after that.
     */
    lateinit var viewModel: CartViewModel

    @Inject lateinit var api: CartApi

    @Inject lateinit var presenter: CartPresenter

    private lateinit var binding: FragmentCartBinding

    /**
     * Receives the screen title; it does nothing until the host assigns it, and it must be set
     * before onViewCreated, where initObjects calls it once.
     */
    var titleSetterFun: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<FragmentCartBinding>(inflater,R.layout.fragment_cart,container,false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObjects()
    }

    private fun initObjects() {
        titleSetterFun(getString(R.string.label_edit_cart))
        // If activity is null nothing below runs, so viewModel stays unset and the list is never
        // built.
        activity?.let { activity ->
            viewModel = CartViewModel(activity)
            binding.viewModel = viewModel
            // Must follow the viewModel assignment, because cartListInit adds its group to
            // viewModel.
            cartListInit()
            binding.placeOrder.text = getString(R.string.abc_action_mode_done)
            // On this screen the order button only acts as Done: it goes back and does not place
            // an order.
            binding.placeOrder.setOnClickListener {
                activity.onBackPressed()
            }
        }
    }

    private fun cartListInit() {
        // Row callbacks are wired to this fragment's handlers before the group is handed to the
        // view model.
        val model = CartEditListRecyclerModel()
        model.setOnProductClick { i, i1 ->
            replaceProduct(i,i1)
        }
        model.setOnRemoveClick {
            removeProduct(it)
        }
        model.setOnSpinnerSelected { cartProduct, qty ->
            onSpinnerItemSelected(cartProduct,qty)
        }
        viewModel.addGroup(model)
    }

    /**
     * Asks the server to swap productId for newProductId. On success the returned product replaces
     * productId's entry in CartManager; a success with null data changes nothing, and the other
     * cases only report the failure.
     */
    private fun replaceProduct(productId: Int, newProductId: Int) {
        presenter.replaceProduct(productId, newProductId).observe(this, Observer {
            when(it) {
                is ApiResponse.Success -> {
                    it.data?.let { p ->
                        CartManager.updateProduct(productId, p)
                    }
                }
                is ApiResponse.NoInternet -> showMessage(getString(R.string.check_internet))
                is ApiResponse.ApiError -> showError(it.throwable)
                is ApiResponse.ServerBusyError -> context?.let { it1 -> it1.showServerBusyError(it.throwable) }
                is ApiResponse.ConnectionError -> showMessage(it.error)
                is ApiResponse.UnauthorizedError -> context?.let { it.handleUnauthorized() }
            }
        })
    }

    /**
     * Sends a CartRemove request for the product; the local CartManager copy is removed only after
     * the server reports success.
     */
    private fun removeProduct(product: CartProduct) {
        val request = CartRequest()
        request.productId = product.productId
        request.flag = "CartRemove"
        presenter.removeFromCart(request).observe(this, Observer {
            when(it) {
                is ApiResponse.Success -> {
                    // When CartManager.removeProduct returns true, the fragment pops itself off
                    // the back stack; when it returns false, the screen stays.
                    if (CartManager.removeProduct(product)) {
                        fragmentManager?.also {
                            it.popBackStack()
                        }
                    }
                }
                is ApiResponse.NoInternet -> showMessage(getString(R.string.check_internet))
                is ApiResponse.ApiError -> showError(it.throwable)
                is ApiResponse.ServerBusyError -> context?.let { it1 -> it1.showServerBusyError(it.throwable) }
                is ApiResponse.ConnectionError -> showMessage(it.error)
                is ApiResponse.UnauthorizedError -> context?.let { it.handleUnauthorized() }
            }
        })
    }

    /**
     * qty comes from the row's spinner. The literal "more" opens QuantiyDialog, and any other
     * value must parse as an integer or toInt throws.
     */
    private fun onSpinnerItemSelected(
        product: CartProduct,
        qty: String
    ) {
        if (qty != "more") {
            val request = CartRequest()
            request.productId = product.productId
            // For example, qty "3" sends quantity 3 with flag CartUpdate.
            request.quantity =  qty.toInt()
            request.flag = "CartUpdate"
            presenter.updateCart(request).observe(this, Observer {
                when(it) {
                    is ApiResponse.Success -> {
                        LogUtils.c(this, "onSpinnerItemSelected:EditCart:qty---> $qty")
                        // Quantity and price are written to the product only after success, and
                        // then refreshProduct passes the changed product to CartManager.
                        product.quantity = qty.toInt()
                        it?.data?.let { product.price = it.price }
                        CartManager.refreshProduct(product)
                    }
                    is ApiResponse.NoInternet -> {
                        // The failure cases hand the product to refreshProduct unchanged, so
                        // CartManager gets it back with its old quantity and price.
                        CartManager.refreshProduct(product)
                        showMessage(getString(R.string.check_internet))
                    }
                    is ApiResponse.ApiError -> {
                        LogUtils.c(this, "onSpinnerItemSelected:EditCart:Error")
                        CartManager.refreshProduct(product)
                        showError(it.throwable)
                    }
                    is ApiResponse.ServerBusyError -> {
                        LogUtils.c(this, "onSpinnerItemSelected:EditCart:ServerBusy")
                        CartManager.refreshProduct(product)
                        context?.let { it1 -> it1.showServerBusyError(it.throwable) }
                    }
                    is ApiResponse.ConnectionError -> {
                        CartManager.refreshProduct(product)
                        showMessage(it.error)
                    }
                    is ApiResponse.UnauthorizedError -> context?.let { it.handleUnauthorized() }
                }
            })
        } else {
            // The dialog callback gets a Boolean; on false the product is refreshed unchanged, and
            // on true this fragment does nothing more.
            QuantiyDialog.newInstance(product.productId, {
                if (!it) {
                    CartManager.refreshProduct(product)
                }
            }).show(fragmentManager,"")
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that api and presenter are set before any later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Null text is ignored; anything else appears as a snackbar on the binding root, so the
     * binding must already exist.
     */
    private fun showMessage(s: String?) {
        s?.let { binding.root.showSnackbar(it) }
    }

    private fun showError(e: Throwable) { e.message?.let { binding.root.showSnackbar(it) } }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // findItem returns null when the menu has no search item, and then nothing is hidden.
        val item = menu?.findItem(R.id.action_search)
        item?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }
}
