/*
 * Read-only data-binding holder for a header: a title, a nullable PropertyAdapter and a layout
 * manager, all fixed at construction because no setters exist.
 */
package com.sellatro.globalretailer.cart.viewmodels

import android.databinding.BaseObservable
import android.support.v7.widget.RecyclerView
import com.sellatro.globalretailer.productdetail.adapter.PropertyAdapter

class PropertyHeaderViewModel(private var title: String, private var adapter: PropertyAdapter?,
                              private var layoutManager: RecyclerView.LayoutManager) : BaseObservable() {


    fun getTitle() = title

    fun getAdapter() = adapter

    fun getLayoutManager() = layoutManager

}
