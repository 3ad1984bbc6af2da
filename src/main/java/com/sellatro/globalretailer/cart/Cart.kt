/*
 * Holds the app-wide cart as a single observable object that data-bound views can watch. The
 * product list lives here, and itemCount always reads its size. Every method that changes the
 * list's length then assigns itemCount again, which fires the change notification. Products are
 * matched by productId throughout.
 */
package com.sellatro.globalretailer.cart

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.cart.models.CartProduct

/**
 * Object for getting cartlist data
 */
object Cart : BaseObservable() {

    private var products = ArrayList<CartProduct>()

    var itemCount = 0
        /**
         * The getter ignores the backing field and returns products.size, so the setter's value
         * only matters for firing the BR.itemCount notification.
         */
        @Bindable get() = products.size
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemCount)
        }

    fun setProducts(value: ArrayList<CartProduct>) {
        this.products = value
        // Assigning itemCount here is what refreshes bound views; replacing the list alone would
        // not notify anyone.
        this.itemCount = value.size
    }

    fun addItem(item: CartProduct) {
        products.add(item)
        itemCount = products.size
    }

    fun removeItem(item: CartProduct) {
        val iterator = products.listIterator()
        // Removes every entry sharing item's productId, not just the first, going through the iterator
        // so the loop stays valid.
        for ((index, value) in iterator.withIndex()) {
            if (value.productId == item.productId) {
                iterator.remove()
            }
        }
        itemCount = products.size
    }

    /**
     * Swaps only the first product whose productId equals oldProductId. If none matches,
     * indexOfFirst returns -1 and nothing changes. The size stays the same, so itemCount is not
     * reassigned and no notification fires.
     */
    fun replaceItem(oldProductId: Int, item: CartProduct) {
        val itemPosition = products.indexOfFirst { it.productId == oldProductId }
        if (itemPosition >= 0 && products.size > itemPosition) {
            products[itemPosition] = item
        }
    }

    fun containsProduct(productId: Int): Boolean {
        return products.any { it.productId == productId }
    }

    fun clear() {
        setProducts(ArrayList())//updating itemCount property
    }

}
