/*
 * Wraps a Groupie GroupAdapter and a grid layout manager for binding a product list, plus an
 * observable visibility flag. Groups enter through addGroup or updateGroup, which differ in whom
 * they notify: addGroup tells data-binding observers, updateGroup tells the RecyclerView adapter.
 */
package com.sellatro.globalretailer.drawer.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter

class HomeProductViewModel(context:Context) : BaseObservable() {

    val adapter= GroupAdapter()

     var visibility: Int = 0
         private set

    /**
     * The span count is read once here, and the lookup lets each Groupie item set how many columns
     * it covers.
     */
    private val gridLayoutManager = GridLayoutManager(context, adapter.spanCount).apply {
        spanSizeLookup = adapter.spanSizeLookup
    }

    val layoutManager: RecyclerView.LayoutManager
        get() = gridLayoutManager


    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        // generated binding id of the visibility property
        notifyPropertyChanged(38)
    }


    fun addGroup(group: Group) {
        adapter.add(group)
        notifyChange()
    }

    fun updateGroup(group: Group){
        adapter.add(group)
        adapter.notifyDataSetChanged()
    }


    fun clearGroups() {
        adapter.clear()
    }

    fun getItemCount(): Int {
        return adapter.itemCount
    }
}
