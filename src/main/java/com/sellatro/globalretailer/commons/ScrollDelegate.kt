/*
 * Keeps two arrow views in step with a RecyclerView's scroll position and makes them scroll to
 * either end. The caller sets itemCount, then calls attachScrollListener.
 */
package com.sellatro.globalretailer.commons

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Shows the up arrow while the list can scroll up and the down arrow while it can scroll down; the
 * arrows jump to the first and the last of itemCount items.
 */
class ScrollDelegate(private val recyclerView: RecyclerView, private val upArrow: View, private val downArrow: View) {

    /**
     * Set this before attachScrollListener. At 0 the down arrow stays hidden, and a click on it
     * does nothing.
     */
    var itemCount = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Every scroll event updates both arrows.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateArrows()
    }

    init {
        upArrow.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
        downArrow.setOnClickListener { if (itemCount > 0) recyclerView.smoothScrollToPosition(itemCount - 1) }
    }

    /**
     * Safe to call again after the items change: the listener is attached once and the arrows are
     * updated now.
     */
    fun attachScrollListener() {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        updateArrows()
    }

    private fun updateArrows() {
        // -1 asks whether the list can scroll toward the top, and 1 toward the bottom.
        upArrow.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
        downArrow.visibility = if (itemCount > 0 && recyclerView.canScrollVertically(1)) View.VISIBLE else View.GONE
    }
}
