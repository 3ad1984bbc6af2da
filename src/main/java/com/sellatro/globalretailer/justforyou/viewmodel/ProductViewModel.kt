/*
 * Observable holder for a product list adapter and layout manager; both are read-only and stay
 * null.
 */
package com.sellatro.globalretailer.justforyou.viewmodel

import android.databinding.BaseObservable
import android.support.v7.widget.LinearLayoutManager

import com.sellatro.globalretailer.productlisting.adapter.ProductListAdapter

class ProductViewModel : BaseObservable() {

    val productListAdapter: ProductListAdapter? = null

    val layoutManager: LinearLayoutManager? = null
}
