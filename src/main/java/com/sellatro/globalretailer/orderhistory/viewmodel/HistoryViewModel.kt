/*
 * Bindable state for the order history list: loading, empty and visible flags, plus the list's
 * adapter and layout manager.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable
import android.support.v7.widget.RecyclerView

import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.orderhistory.adapter.HistoryAdapter

class HistoryViewModel : BaseObservable() {
    var loading: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Of these properties only empty notifies bindings, through BR.empty; changes to loading,
     * visible, adapter or layoutManager are not announced by this class.
     */
    var empty: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.empty)
        }

    var visible: Boolean = true

    var adapter: HistoryAdapter? = null
    var layoutManager: RecyclerView.LayoutManager? = null
}
