/*
 * Holds for data binding the cancel and OK listeners, the product name and an editable quantity
 * string seeded from the product's orderQuantity.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable
import android.view.View
import com.sellatro.globalretailer.orderhistory.mdoels.Product

class UpdateViewModel(val cancelClick: View.OnClickListener, val okClick: View.OnClickListener, val productName: String, private val product: Product) : BaseObservable() {

    var quantityText: String = product.orderQuantity.toString()

    private val quantityOptions: MutableList<Int> = mutableListOf()
}
