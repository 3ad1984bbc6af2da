/*
 * Shows a dialog where the user types a new quantity for one cart product, checks it against the
 * product's stock, sends a cart update and reports the result to a callback when the dialog
 * closes. newInstance stores the product id in the fragment arguments, and onViewCreated reads it
 * back. updateViews then looks the product up in CartManager and wires the save button. The save
 * listener validates the input and calls updateCart, which observes the presenter's response and
 * sets saved. onDismiss hands saved to the callback, and injection in onAttach must run before the
 * presenter is used.
 */
package com.sellatro.globalretailer.cart

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.celites.kutils.LogUtils
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.DialogEditFavouriteBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@SuppressLint("ValidFragment")
class QuantiyDialog (callback: (Boolean) -> Unit) : DialogFragment() {

    /**
     * When the system re-creates the fragment through this no-argument constructor, the callback
     * is an empty lambda, so onDismiss reports the result to nothing.
     */
    constructor() : this({ })

    @Inject
    lateinit var cartApi: CartApi
    @Inject
    lateinit var presenter: CartPresenter
    lateinit var binding: DialogEditFavouriteBinding
    /**
     * Stays null when CartManager has no product for productId; in that case the save button does
     * nothing, even for valid input.
     */
    var product: CartProduct? = null
        private set
    /**
     * Becomes true only on a Success response and is read by onDismiss, so any other way of
     * closing the dialog reports false.
     */
    var saved = false
    private var productId: Int = 0
    // Default result callback; replaced by the constructor's callback in init below
    private var response: (Boolean) -> Unit = { saved }

    companion object {
        private val productIdKey = "productId"
        val PRODUCT_ID_KEY: String
            get() = productIdKey

        /**
         * For example, newInstance(12, cb) stores 12 under "productId" and keeps cb as the
         * callback that onDismiss will call.
         */
        fun newInstance(productId: Int, callback: (Boolean) -> Unit): QuantiyDialog {
            val args = Bundle()
            args.putInt(PRODUCT_ID_KEY, productId)
            val fragment = QuantiyDialog(callback)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so cartApi and presenter are set before any view code can
        // use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
        binding = DataBindingUtil.inflate(inflater, com.sellatro.globalretailer.R.layout.dialog_edit_favourite, container, false)
        return binding.root
    }


    override// Make sure bundle is not null
    fun onViewCreated(view: View, savedInstanceState: Bundle?) { // After creating view, grab the productId from the bundle
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, an empty Bundle is used, and getInt returns 0 for the missing key.
        var bundle = arguments
        if (bundle == null) {
            bundle = Bundle()
        }
        productId = bundle.getInt(PRODUCT_ID_KEY)
        arguments = bundle

        updateViews()
    }

    override fun onResume() {
        super.onResume()
        // Sets the layout here rather than in onCreateView, so the window is made full screen with
        // a transparent background each time the dialog resumes.
        dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    fun updateViews() {
        // Hidden by default and shown again below only when a product is found, where it is used
        // to display the stock count.
        binding.tvRemove.visibility = View.GONE
        binding.tvSave.text = getString(com.sellatro.globalretailer.R.string.save)
        binding.edtName.inputType = InputType.TYPE_CLASS_NUMBER
        product = CartManager.findProductById(productId)
        binding.tvSave.setOnClickListener(saveClickListener)
        if (product != null) {
            binding.tvRemove.visibility = View.VISIBLE
            binding.tvRemove.text = String.format(getString(com.sellatro.globalretailer.R.string.lb_items_in_stock), product!!.stock)
        }
    }

    private val saveClickListener = View.OnClickListener {
        val name = binding.edtName.text.toString()
        val nameError = name.trim()
        if (!TextUtils.isEmpty(nameError)) {
            // The input is trimmed, so " 3 " becomes 3. Text that is not a number or does not fit
            // in an Int becomes Int.MAX_VALUE. With a stock of 5, input 3 goes to updateCart,
            // while 7 or "99999999999" shows quantity_error.
            val quantity = nameError.toIntOrNull() ?: Int.MAX_VALUE
            if(product!=null) {
                if (quantity <= product!!.stock!!)
                    updateCart(product,quantity)
                else {
                    binding.edtName.error = getString(com.sellatro.globalretailer.R.string.quantity_error)
                }
            }
        } else {
            binding.edtName.error = getString(com.sellatro.globalretailer.R.string.name_error)
        }

    }

    init {
        response = callback
    }

    private fun updateCart(product:CartProduct?, quantity: Int) {
            if (product != null) {
                val cartRequestValue = CartRequest()
                cartRequestValue.productId = product.productId
                cartRequestValue.quantity = quantity
                cartRequestValue.flag = "CartUpdate"
                // On Success, the product keeps the new quantity and the dialog dismisses itself,
                // which triggers onDismiss with saved true. On any other outcome, the dialog stays
                // open, the product is refreshed with its old quantity and an error message is
                // shown.
                presenter.updateCart(cartRequestValue).observe(this, Observer { apiresponse: ApiResponse<CartProduct>? ->
                    if (apiresponse is ApiResponse.Success<*>) {
                        LogUtils.c(this, "onSpinnerItemSelected:Cart:qty---> $quantity")
                        product.quantity = quantity
                        CartManager.refreshProduct(product)
                        saved = true
                        this.dismiss()
                    } else if (apiresponse is ApiResponse.NoInternet) {
                        saved = false
                        CartManager.refreshProduct(product)
                        showMessage(getString(com.sellatro.globalretailer.R.string.no_internet))
                    } else if (apiresponse is ApiResponse.ApiError<*>) {
                        saved = false
                        LogUtils.c(this, "onSpinnerItemSelected:Cart:Error")
                        CartManager.refreshProduct(product)
                        showError((apiresponse as ApiResponse.ApiError<CartProduct>).throwable)
                    } else if (apiresponse is ApiResponse.ServerBusyError<*>) {
                        saved = false
                        LogUtils.c(this, "onSpinnerItemSelected:Cart:ServerBusy")
                        CartManager.refreshProduct(product)
                        context.showServerBusyError((apiresponse as ApiResponse.ServerBusyError<CartProduct>).throwable)
                    }
                })
            }

    }
    private fun showMessage(message: String?) {
        if (message != null) {
            binding.root.showSnackbar(message)
        }
    }

    /**
     * Shows nothing if the throwable has no message.
     */
    private fun showError(error: Throwable) {
        error.message?.let { binding.root.showSnackbar(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss on every dismissal, including when the user cancels the
        // dialog.
        response.invoke(saved)
        super.onDismiss(dialog)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
