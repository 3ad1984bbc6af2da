/*
 * Builds a popup that holds a sorting list and shows it below an anchor view. The init block
 * inflates the layout, creates the popup around it, and only then sets up the RecyclerView,
 * because the adapter needs the popup in order to dismiss it after a choice. showPopup can be
 * called again on the same instance, since the popup and adapter are made once.
 */
package com.sellatro.globalretailer.productlisting

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.productlisting.models.SortModel

import java.util.ArrayList

class SortView(private val context: Context, private val sortList: ArrayList<SortModel>, private val sortClickListener: SortClickListener) {

    private var popupWindow: PopupWindow? = null

    init {
        // Inflated with no parent, so the popup's own wrap-content size governs the layout.
        val view = LayoutInflater.from(context).inflate(2131493021, null)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupRecyclerView(recyclerView)
    }

    fun showPopup(ancherView: View) {
        // Touches outside dismiss the popup, and focusable lets it take key events.
        popupWindow?.let {
            it.elevation = 5.0f
            it.isOutsideTouchable = true
            it.isFocusable = true
            it.showAsDropDown(ancherView)
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // If popupWindow were null, no adapter would be set and the list would stay empty.
        recyclerView.adapter = popupWindow?.let { SortAdapter(context, it, sortList, sortClickListener) }
    }
}
