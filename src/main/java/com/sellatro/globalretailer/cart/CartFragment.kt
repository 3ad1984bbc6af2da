/*
 * Shows the shopping cart as a list whose products live in CartManager, reloads it through the
 * injected presenter on every resume, and lets the user change quantities, remove items, toggle
 * favourites and go on to checkout. The view is inflated once and reused when the fragment comes
 * back from the back stack, so initObjects wires the view model, the place-order button and the
 * list groups only on first inflation. Each presenter call returns a LiveData of ApiResponse
 * observed with this fragment as lifecycle owner; each observer first clears the loading flag,
 * then either updates CartManager and the adapter or shows a snackbar. hasItems, set only by
 * displayCart, gates checkout and the edit menu.
 */
package com.sellatro.globalretailer.cart

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.celites.kutils.LogUtils
import com.celites.kutils.TextUtils
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.adapters.CartRecyclerAdapter
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.cart.recyclerViewModels.CartCalculationsRecyclerModel
import com.sellatro.globalretailer.cart.recyclerViewModels.CartListRecyclerModel
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.cart.viewmodels.CartViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentCartBinding
import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig

import dagger.android.support.AndroidSupportInjection

import java.util.ArrayList
import javax.inject.Inject

import com.sellatro.globalretailer.signin.SignInActivity

/**
 * Screens opened from here replace the content of the container this fragment was placed in, and
 * they receive the same titleSetterFun, which the caller assigns before showing the fragment.
 */
class CartFragment : Fragment() {

    /**
     * Source of every network call in this fragment: load, update, remove and wish-list toggle.
     */
    @Inject
    lateinit var presenter: CartPresenter

    @Inject
    lateinit var api: CartApi

    /**
     * Read only for "userID"; a stored value above 0 is treated as a signed-in user, and the
     * default 0 means a guest.
     */
    @Inject
    lateinit var sharedPrefs: SharedPreferences


    /**
     * Product whose favourite state is being changed; set by onWishListToggle and read later by
     * toggleFavourite's observer and by the addToWishList callback, so it must still point at that
     * product when those responses arrive.
     */
    private var selectedProduct: CartProduct? = null
    private var hasItems: Boolean = false

    private var viewModel: CartViewModel? = null

    private lateinit var binding: FragmentCartBinding
    private var rootView: View? = null

    /**
     * Read once when the fragment is constructed; when false, toggling a favourite goes straight
     * to the wish-list call and skips the category dialog.
     */
    private val favouriteEnabled = SettingAPIConfig.getBooleanValue(
            SettingAPIConfig.getIsFavoriteWithCategory())

    private val showFavoriteDialog: (Int, Int) -> Unit = { productId, product_index ->
        showFavouriteDialog(productId, product_index)
    }

    /**
     * Callback handed to FavouriteDialog; the index argument is ignored, and only an online result
     * marks the selected product as a favourite locally and shows the confirmation.
     */
    private val addToWishList: (Boolean, Int) -> Unit = { isOnline, _ ->
        if (isOnline) {
            selectedProduct?.let {
                it.favourite = true
                CartManager.refreshProduct(it)
            }
            binding.root.showSnackbar(getString(R.string.lb_added_to_fav))
        }
    }

    /**
     * Stays -1 until onCreateView records the id of the parent container.
     */
    private var containerId: Int = -1
    var titleSetterFun: (String) -> Unit = {}

    override fun onAttach(context: Context?) {
        // Injection runs before super so the @Inject fields are set before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        containerId = container?.id ?: -1

        // rootView outlives onDestroyView while the fragment sits on the back stack, so only the
        // first call inflates; initObjects therefore runs once and binding keeps pointing at the
        // same layout.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false)
            rootView = binding.root
            initObjects()
        } else {
            // Reuse the already inflated view, detaching it from its previous parent
            val parent = rootView?.parent
            // Returning a view that still has a parent would make adding it to the new container
            // fail with an IllegalStateException.
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        titleSetterFun(getString(R.string.cart))
        // Runs on every view creation, including returns from the back stack, not only on first
        // inflation.
        CartManager.getAdapter().add(CartRecyclerAdapter.segregation)
    }

    override fun onResume() {
        super.onResume()
        // The spinner shows at once while the fetch starts 500 ms later on the main thread;
        // because this runs on every resume, coming back from detail, edit or sign-in reloads the
        // cart.
        viewModel?.loading = true
        Handler().postDelayed({ this@CartFragment.loadCart() }, 500)
    }

    private fun initObjects() {
        binding.run {
            // The shared empty-state layout is filled with cart-specific icon and text; emptyView
            // is nullable in the binding, hence the safe calls.
            emptyView?.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.ic_empty_cart)
            emptyView?.findViewById<TextView>(R.id.tvCause)?.text = getString(R.string.your_cart_is_empty)
            emptyView?.findViewById<TextView>(R.id.tvMsg)?.text = getString(R.string.lb_cart_empty)
        }
        activity?.let { activity ->
            viewModel = CartViewModel(activity)
            binding.viewModel = viewModel
            binding.placeOrder.text = getString(R.string.place_order)
            binding.placeOrder.setOnClickListener {
                // Checkout needs a loaded, non-empty cart; a signed-in user goes to
                // OrderAddressFragment, while a guest is sent to SignInActivity with extras naming
                // this screen and allowing guest login.
                if (hasItems) {

                    if (sharedPrefs.getLong("userID", 0) > 0) {
                        activity.showFragment(containerId, OrderAddressFragment(), addToBackStack = true)
                    } else {
                        val intent = Intent(context, SignInActivity::class.java)
                        intent.putExtra("intent_login_action", "CartFragment")
                        intent.putExtra("intent_guest_login", true)
                        startActivity(intent)
                    }

                } else {
                    binding.root.showSnackbar(getString(R.string.lb_cart_empty))
                }
            }
        }
        cartListInit()
    }

    private fun cartListInit() {
        // Two groups are added, the list before the calculations; displayCart refreshes adapter
        // positions 0 to 1 and the single-row updates elsewhere refresh position 1.
        CartListRecyclerModel().apply {
            setOnItemClick { product ->
                openProductDetail(product)
            }
            setOnAddToFav { product ->
                onWishListToggle(product)
            }
            setOnRemoveClick { product -> showConfirmationDialog(product) }
            setOnSpinnerSelected { product, qty ->
                onSpinnerItemSelected(product, qty)
            }
            viewModel?.addGroup(this)
            viewModel?.addGroup(CartCalculationsRecyclerModel())
        }
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so the user must choose; only
     * the positive button calls removeItem.
     */
    private fun showConfirmationDialog(product: CartProduct) {
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.remove_item))
            builder.setMessage(getString(R.string.msg_confirm_remove_item))
            builder.setPositiveButton(getString(R.string.lb_pos_button)) { _, _ -> removeItem(product) }
            builder.setNegativeButton("CANCEL") { _, _ -> }
            val alert = builder.create()
            alert.setCancelable(false)
            alert.setCanceledOnTouchOutside(false)
            alert.show()
        }
    }

    private fun openProductDetail(product: CartProduct) {
        val bundle = Bundle()
        bundle.putInt("productId", product.productId)
        activity?.let {
            it.showFragment(containerId,
                    ProductDetailFragment.newInstance(bundle, titleSetterFun), addToBackStack = true)
        }
    }

    private fun onWishListToggle(product: CartProduct) {
        selectedProduct = product
        // Already-favourite products, or any product when the category feature is off, are toggled
        // directly; otherwise the category dialog opens with index 0. Example: favourite false
        // with favouriteEnabled true leads to the dialog.
        if (product.favourite || !favouriteEnabled) {
            toggleFavourite(product.productId)
        } else {
            showFavoriteDialog(product.productId, 0)
        }
    }

    /**
     * On success, a true result from CartManager.removeProduct pops this fragment off the back
     * stack; otherwise only adapter position 1 is redrawn. Failures leave CartManager untouched.
     */
    private fun removeItem(product: CartProduct) {
        showLoading()
        val request = CartRequest()
        request.productId = product.productId
        request.flag = "CartRemove"
        presenter.removeFromCart(request).observe(this, Observer<ApiResponse<CartProduct>> { response ->
            hideLoading()
            when (response) {
                is ApiResponse.Success<*> -> {
                    if (CartManager.removeProduct(product)) {
                        fragmentManager?.popBackStack()
                    } else {
                        viewModel?.adapter?.notifyItemChanged(1)
                    }
                }
                is ApiResponse.NoInternet -> showMessage(getString(R.string.fact_no_internet_connection))
                is ApiResponse.ApiError -> showError(response.throwable)
                is ApiResponse.ServerBusyError -> context?.let { it.showServerBusyError(response.throwable) }
                is ApiResponse.ConnectionError -> showMessage(response.error)
                is ApiResponse.UnauthorizedError -> context?.let { it.handleUnauthorized() }
            }
        })
    }

    private fun onSpinnerItemSelected(product: CartProduct, qty: String) {
        // "more" opens the quantity dialog; any other spinner value goes to Integer.parseInt and
        // must be a decimal integer string, for example "3" gives quantity 3.
        if (qty != "more") {
            val request = CartRequest()
            request.productId = product.productId
            request.quantity = Integer.parseInt(qty)
            request.flag = "CartUpdate"
            // On success the same product object takes the new quantity plus the server's price,
            // discount, stock and tax before being refreshed; failure branches refresh it with its
            // old quantity so the row is redrawn from stored values.
            presenter.updateCart(request).observe(this, Observer<ApiResponse<CartProduct>> { result ->
                hideLoading()
                when (result) {
                    is ApiResponse.Success<CartProduct> -> {
                        LogUtils.c(this, "onSpinnerItemSelected:Cart:qty---> $qty")
                        product.quantity = Integer.parseInt(qty)
                        result.data?.let {
                            product.price = it.price
                            product.discount = it.discount
                            product.stock = it.stock
                            product.tax = it.tax
                        }
                        CartManager.refreshProduct(product)
                        viewModel?.adapter?.notifyItemChanged(1)
                    }
                    is ApiResponse.NoInternet -> {
                        CartManager.refreshProduct(product)
                        showMessage(getString(R.string.fact_no_internet_connection))
                    }
                    is ApiResponse.ApiError -> {
                        LogUtils.c(this, "onSpinnerItemSelected:Cart:Error")
                        CartManager.refreshProduct(product)
                        showError(result.throwable)

                    }
                    is ApiResponse.ServerBusyError -> {
                        LogUtils.c(this, "onSpinnerItemSelected:Cart:ServerBusy")
                        CartManager.refreshProduct(product)
                        context?.let { it.showServerBusyError(result.throwable) }

                    }
                    is ApiResponse.ConnectionError -> {
                        CartManager.refreshProduct(product)
                        showMessage(result.error)
                    }
                    is ApiResponse.UnauthorizedError -> context?.let { it.handleUnauthorized() }
                }
            })
        } else {
            // The dialog reports whether it changed the cart: false redraws the product with its
            // old values, true refreshes adapter position 1.
            QuantiyDialog.newInstance(product.productId) { updated ->
                if (!updated) {
                    CartManager.refreshProduct(product)
                } else {
                    viewModel?.adapter?.notifyItemChanged(1)
                }
            }.show(fragmentManager, "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_cart, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // With an empty cart every menu item returns false here, before super is reached.
        if (!hasItems) return false

        if (item?.itemId == R.id.action_edit) {
            // CartManager's count is checked as well, since hasItems only reflects the last load.
            if (CartManager.getProductCount() > 0) {
                val fragment = CartEditFragment()
                fragment.titleSetterFun = titleSetterFun
                activity?.let { it.showFragment(containerId, fragment, addToBackStack = true) }
            } else {
                binding.root.showSnackbar(getString(R.string.lb_cart_empty))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadCart() {
        presenter.getCartList().observe(this, Observer<ApiResponse<ArrayList<CartProduct>>> { response ->
            hideLoading()
            when (response) {
                is ApiResponse.Success<ArrayList<CartProduct>> -> displayCart(response.data)
                is ApiResponse.NoInternet -> showMessage(getString(R.string.fact_no_internet_connection))
                is ApiResponse.ApiError -> showError(response.throwable)
                is ApiResponse.ServerBusyError -> context?.let { it.showServerBusyError(response.throwable) }
                is ApiResponse.ConnectionError -> showMessage(response.error)
                is ApiResponse.UnauthorizedError -> context.handleUnauthorized()
            }
        })
    }

    private fun displayCart(list: ArrayList<CartProduct>?) {
        viewModel?.loading = false

        // A null list and an empty list are both treated as an empty cart. Example: a list of two
        // products sets hasItems true, stores them in CartManager and refreshes positions 0 and 1.
        if (list != null && list.size > 0) {
            hasItems = true
            ViewUtils.a(binding.recyclerView, true)
            binding.emptyView?.let { ViewUtils.a(it, false) }
            CartManager.setProducts(list)
            viewModel?.adapter?.notifyItemRangeChanged(0, 2)
        } else {
            Cart.setProducts(ArrayList())
            hasItems = false
            ViewUtils.a(binding.recyclerView, false)
            binding.emptyView?.let { ViewUtils.a(it, true) }
        }

        // Runs after either branch, so the place-order button follows the latest load.
        ViewUtils.a(binding.placeOrder, hasItems)
    }

    private fun toggleFavourite(productId: Int) {
        showLoading()
        val model = ProductLikeModel(productId)
        presenter.addToWishList(model).observe(this, Observer<ApiResponse<String>> { result ->
            hideLoading()
            when (result) {
                is ApiResponse.Success<*> -> {
                    // The local state is flipped only after the server confirms, and the snackbar
                    // text is chosen from the new state: a product that was a favourite becomes
                    // false and gets the removed message.
                    selectedProduct?.let {
                        it.favourite = !it.favourite
                        CartManager.refreshProduct(it)
                    }
                    val reason = if (selectedProduct?.favourite ?: TextUtils.a("")) {
                        getString(R.string.lb_added_to_fav)
                    } else {
                        getString(R.string.removed_from_whish_list)
                    }
                    binding.root.showSnackbar(reason)
                }
                is ApiResponse.ApiError -> showError(result.throwable)
                is ApiResponse.ServerBusyError -> context.showServerBusyError(result.throwable)
                is ApiResponse.UnauthorizedError -> context.handleUnauthorized()
                is ApiResponse.NoInternet -> showMessage(getString(R.string.fact_no_internet_connection))
                is ApiResponse.ConnectionError -> showMessage(result.error)
            }
        })
    }

    /**
     * A null message clears the loading flag without showing anything.
     */
    private fun showMessage(message: String?) {
        viewModel?.loading = false
        message?.let { binding.root.showSnackbar(it) }
    }

    /**
     * A throwable without a message ends loading silently.
     */
    private fun showError(e: Throwable) {
        viewModel?.loading = false
        e.message?.let { binding.root.showSnackbar(it) }
    }

    /**
     * The dialog reports back through addToWishList, which acts on selectedProduct set just
     * before.
     */
    private fun showFavouriteDialog(productId: Int, product_index: Int) {
        FavouriteDialog.newInstance(productId, product_index, addToWishList)
                .show(fragmentManager, "")
    }

    private fun showLoading() {
        viewModel?.loading = true
    }

    private fun hideLoading() {
        viewModel?.loading = false
    }

    /**
     * rootView and binding are kept here so onCreateView can reuse them when the fragment returns.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }


}
