/*
 * Keeps one process-wide cart: the product list, its RecyclerView adapter, wallet and points
 * state, and a price listener. setProducts swaps the whole list and hands it to the adapter, while
 * updateProduct, refreshProduct and removeProduct edit the list in place and notify the adapter;
 * updateProduct and removeProduct also pass the change to Cart. initAdapter must run before any of
 * these, since they all touch the lateinit adapter. Totals are summed from the list again on each
 * call.
 */
package com.sellatro.globalretailer.cart.viewmodels

import com.sellatro.globalretailer.cart.Cart
import com.sellatro.globalretailer.cart.adapters.CartRecyclerAdapter
import com.sellatro.globalretailer.cart.models.CartProduct
import kotlin.properties.Delegates

object CartManager {
    private lateinit var adapter: CartRecyclerAdapter
    private var products: ArrayList<CartProduct> = ArrayList()
    /**
     * Refreshed by setProducts and removeProduct.
     */
    private var productCount = products.size
    private var walletApplied = false
    private var pointsDiscount: Double = 0.0

    fun initAdapter() {
        adapter = CartRecyclerAdapter()
    }

    fun getProducts() = products
    fun setProducts(value: ArrayList<CartProduct>) {
        products = value
        productCount = value.size
        adapter.setProducts(products)
    }

    fun getAdapter() = adapter

    fun getProductCount() = productCount

    fun findProductById(id: Int): CartProduct? {
        return products.firstOrNull { it.productId == id }
    }

    fun isWalletApplied() = walletApplied
    fun setWalletApplied(applied: Boolean) {
        walletApplied = applied
    }

    fun getPointsDiscount() = pointsDiscount
    fun setPointsDiscount(rate: Double) {
        // The rate multiplies the sum of all reward points at call time, e.g. rate 0.5 with 40 and
        // 60 points gives 50.0, so later list changes leave the value as it was until this is
        // called again.
        pointsDiscount = rate * products.sumByDouble { it.rewardPoints.toDouble() }
    }

    fun getSubtotal() = products.sumByDouble { it.totalPrice }
    fun getTaxes() = products.sumByDouble { it.tax }
    fun getDiscounts() = products.sumByDouble { it.discount }
    fun getWalletDiscount() = if (walletApplied) pointsDiscount else 0.0
    fun getGrandTotal() = getSubtotal() + getTaxes() - getDiscounts() + getWalletDiscount()

    /**
     * The Long deliveryCharges is widened to Double before walletPoints is taken off.
     */
    fun getPayableTotal() = getGrandTotal() + deliveryCharges - walletPoints

    /**
     * A no-op default lets the observable setters below call it before any listener is set.
     */
    private var onPriceUpdated: () -> Unit = {}

    fun setOnPriceUpdated(listener: () -> Unit) {
        onPriceUpdated = listener
    }

    fun getOnPriceUpdated() = onPriceUpdated

    fun updateProduct(id: Int, item: CartProduct) {
        val index = products.indexOfFirst { it.productId == id }
        // If no product has this id, index is -1 and the assignment throws.
        products[index] = item
        adapter.notifyItemChanged(index)
        Cart.replaceItem(id, item)
    }

    fun refreshProduct(item: CartProduct) {
        for (i in 0 until products.size) {
            if (products[i].productId == item.productId) {
                products[i] = item
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun removeProduct(item: CartProduct): Boolean {
        // Takes the last matching position, or 0 when none match; e.g. matches at 1 and 3 give 3,
        // while removeAll drops both entries and the adapter is told of one removal.
        val index = products.withIndex().filter { it.value.productId == item.productId }
            .lastOrNull()?.index ?: 0
        products.removeAll { it.productId == item.productId }
        productCount = products.size
        adapter.notifyItemRemoved(index)
        Cart.removeItem(item)
        return products.size == 0
    }

    fun clearCart() {
        setProducts(ArrayList())
        setWalletApplied(false)
        Cart.clear()
    }


    // Price listeners are only notified when the value actually changes
    var deliveryCharges: Long by Delegates.observable(0L) { _, old, new ->
        if (old != new) {
            onPriceUpdated()
        }

    }

    var walletPoints: Double by Delegates.observable(0.0) { _, old: Double, new: Double ->
        if (old != new) {
            onPriceUpdated()
        }
    }
}
