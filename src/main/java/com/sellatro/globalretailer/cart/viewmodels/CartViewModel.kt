/*
 * Backs the cart screen with a Groupie adapter shown in a grid whose span count and span size
 * lookup come from that adapter, plus a bindable loading flag. Constructing it also creates
 * CartManager's adapter.
 */
package com.sellatro.globalretailer.cart.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter

class CartViewModel(private var context: Context) : BaseObservable() {

    var adapter: GroupAdapter = GroupAdapter()
        private set

    var loading = false
        set(value) {
            field = value
            // 58 is the generated data-binding id of this property
            notifyPropertyChanged(58)
        }

    /**
     * Declared after adapter because property initializers run in order and adapter.spanCount is
     * read here.
     */
    private val layoutManager = GridLayoutManager(context, adapter.spanCount)

    init {
        adapter.spanSizeLookup.also { layoutManager.spanSizeLookup = it }
        CartManager.initAdapter()
    }

    fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    fun addGroup(group: Group) {
        adapter.add(group)
        notifyChange()
    }

}
