/*
 * Turns one ordered product into display text for its row. All text is fixed once, at
 * construction. The click listener opens an OrderUpdateFragment dialog for the product, passing
 * the product and order id in a Bundle and registering the update listener on the dialog.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View

import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.orderhistory.UpdateOrderListener
import com.sellatro.globalretailer.orderhistory.fragments.OrderUpdateFragment
import com.sellatro.globalretailer.orderhistory.mdoels.Product

class ProductItemViewModel(
        val glide: RequestManager,
        product: Product,
        val orderId: Int,
        private val updateOrderListener: UpdateOrderListener,
        val isCancelable: Boolean,
        val fragmentManager: FragmentManager
) : BaseObservable() {

    val name = product.productName
    /**
     * code holds the product's image value, not a product code.
     */
    val code = product.productImage
    val quantityText = "Qty : ${product.orderQuantity}"
    val priceText = product.displayPrice.formatPrice(true)

    /**
     * sizeAvailable is false for a null or empty size, which lets the layout hide sizeText;
     * sizeText itself is built in every case.
     */
    val sizeAvailable = !product.size.isNullOrEmpty()
    val sizeText = "Size : ${product.size}"

    val clickListener = View.OnClickListener {
        // The dialog receives the product under the key product and the id under orderId; the
        // fragment is shown with the literal tag javaClass.
        val bundle = Bundle()
        bundle.putParcelable("product", product)
        bundle.putInt("orderId", orderId)
        val updateView = OrderUpdateFragment.newInstance(bundle)
        updateView.setUpdateOrderListener(updateOrderListener)
        updateView.show(fragmentManager, "javaClass")
    }

}
