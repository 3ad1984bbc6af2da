/*
 * Connects ItemTouchHelper gestures, through groupie's TouchCallback, to an ItemTouchHelperAdapter
 * and to view holders that implement ItemTouchHelperViewHolder. A long press starts a drag whose
 * allowed directions depend on the layout manager. Each move is forwarded to the adapter by
 * adapter position. While an item is dragged, its drawn offset is clamped so it stays inside the
 * RecyclerView. Holders are told when a gesture starts and ends, and their alpha is reset to
 * opaque afterwards.
 */
package com.sellatro.globalretailer.commons.dragndrop

import android.graphics.Canvas
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

import com.xwray.groupie.TouchCallback

class SimpleItemTouchHelperCallback internal constructor(mAdapter: ItemTouchHelperAdapter) : TouchCallback() {
    private var adapter: ItemTouchHelperAdapter = mAdapter

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        // Swiping is off, so the swipe flags from getMovementFlags have no effect on user
        // gestures.
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags: Int
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be checked first;
        // grids drag in all four directions and never swipe.
        if (recyclerView.layoutManager is GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
        } else {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Horizontal lists drag along start/end and would swipe up or down.
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    dragFlags = ItemTouchHelper.START or ItemTouchHelper.END
                    // swipe vertical
                    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                }
            }
        }
        // Vertical lists and any other layout manager drag up/down and would swipe start/end.
        dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // swipe horizontal
        val swipeFlagsHorizontal = ItemTouchHelper.START or ItemTouchHelper.END
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlagsHorizontal)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returns true whatever the adapter reports, so ItemTouchHelper treats every move as done.
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        var actDY = dY
        var actDX = dX
        // keep the dragged item inside the bounds of the RecyclerView.
        val top = viewHolder.itemView.top + actDY
        val left = viewHolder.itemView.left + actDX
        val bottom = top + viewHolder.itemView.height
        val right = left + viewHolder.itemView.width
        // Example: with top 100, height 50, RecyclerView height 400 and dY 300, the bottom would
        // be 450, so actDY becomes 400-50-100 = 250 and the bottom edge rests at 400. A negative
        // top resets actDY to 0, which draws the item at its laid-out place.
        if (top < 0f)
            actDY = 0f
        else if (bottom > recyclerView.height)
            actDY = (recyclerView.height - viewHolder.itemView.height - viewHolder.itemView.top).toFloat()

        // Applies the same clamping horizontally against the RecyclerView's width.
        if (left < 0f)
            actDX = 0f
        else if (right > recyclerView.width) {
            actDX = (recyclerView.width - viewHolder.itemView.width - viewHolder.itemView.left).toFloat()
        }
        super.onChildDraw(c, recyclerView, viewHolder, actDX, actDY, actionState, isCurrentlyActive)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Holders are notified only when a drag or swipe starts, not when the state returns to
        // idle.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            if (viewHolder is ItemTouchHelperViewHolder)
                viewHolder.onItemSelected()

        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Restores full opacity after the gesture, then lets the holder clear its active look.
        viewHolder.itemView.alpha = defaultAlpha
        if (viewHolder is ItemTouchHelperViewHolder)
            viewHolder.onItemClear()
    }


    companion object {
        val defaultAlpha = 1.0f
    }
}
