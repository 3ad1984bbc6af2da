package com.sellatro.globalretailer.thankyou.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter

class ThankYouViewModel(private val context: Context) : BaseObservable() {

    /**
     * Adapter which takes groups
     */
    val adapter = GroupAdapter()

    /**
     * [GridLayoutManager] that determines how many items are in a row.
     */
    val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, adapter.spanCount)

    /**
     * Add a group into the adapter and notify that the view model has changed.
     */
    fun addGroup(group: Group) {
        // notifyChange tells every bound property to refresh after the group is added.
        adapter.add(group)
        notifyChange()
    }
}
