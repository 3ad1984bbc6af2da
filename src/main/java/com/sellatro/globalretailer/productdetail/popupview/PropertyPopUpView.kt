/*
 * Shows a product's property values in a horizontal row inside a popup. setupRecyclerView creates
 * the window around a new RecyclerView and passes that window to PropertyAdapter so a pick can
 * close it.
 */
package com.sellatro.globalretailer.productdetail.popupview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.sellatro.globalretailer.productdetail.PopUpView
import com.sellatro.globalretailer.productdetail.adapter.PropertyAdapter
import com.sellatro.globalretailer.productdetail.models.Property
import com.sellatro.globalretailer.productlisting.ProductDetailInterface

/**
 * The values of one characteristic (the sizes or the colours of a product); picking another value
 * loads that variant through productDetailInterface and closes the popup.
 */
class PropertyPopUpView(private val context: Context, private val propertyList: ArrayList<Property>,
                        private val productDetailInterface: ProductDetailInterface) : PopUpView() {

    /**
     * Lists the values in a row and opens the popup from the tapped characteristic.
     */
    fun setupRecyclerView(anchor: View) {
        // Each call builds a new RecyclerView and window and replaces popupWindow.
        val recyclerView = RecyclerView(context)
        // The window is created before the adapter because the adapter takes the window as an
        // argument.
        popupWindow = PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = PropertyAdapter(context, propertyList, productDetailInterface, popupWindow)
        show(anchor)
    }
}
