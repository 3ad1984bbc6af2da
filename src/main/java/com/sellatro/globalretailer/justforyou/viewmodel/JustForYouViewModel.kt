/*
 * Observable state for the just-for-you screen: layout managers for the product and offer lists,
 * an optional product adapter, and loading and empty flags that data binding watches.
 */
package com.sellatro.globalretailer.justforyou.viewmodel

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v7.widget.LinearLayoutManager

import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.productlisting.adapter.ProductListAdapter

class JustForYouViewModel(private val adapter: GroupAdapter, val productLayoutManager: LinearLayoutManager, val offerLayoutManager: LinearLayoutManager) :
        BaseObservable() {

    var productListAdapter: ProductListAdapter? = null

    // Numbers are the generated data binding ids of these properties
    @get:Bindable
    var loading: Boolean = false
        set(value) {
            // The field is set before notifying, because bound views read the getter when they are
            // notified.
            field = value
            notifyPropertyChanged(58)
        }
    @get:Bindable
    var empty: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }
}
