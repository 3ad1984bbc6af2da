/*
 * Spaces a filter-value grid using the GridLayoutManager's own span count instead of a fixed
 * column count. Items in the first row get no top gap, and every other item gets a spacing gap
 * above it. Each grid item also gets a left gap of spacing. onDraw paints one color under the
 * items, so that color fills the gaps.
 */
package com.sellatro.globalretailer.productlisting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class FilterValueItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    private val spacing: Int = context.resources.getDimensionPixelSize(2131165335)
    private val color = ContextCompat.getColor(context, 2131099856)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        super.onDraw(c, parent, state)
        c.drawColor(color)
    }

    /**
     * If the RecyclerView has no layout manager, outRect keeps whatever offsets super set.
     */
    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent?.layoutManager
        if (layoutManager != null) {
            // The 1-based index comes from the adapter position; the cast needs a non-null view.
            val childIndex = (view?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition + 1
            if (layoutManager is GridLayoutManager) {
                // With spanCount 3, position 2 gives index 3 and a top of 0, while position 3
                // gives index 4 and a top of spacing.
                val top = when (childIndex <= layoutManager.spanCount) {
                    true -> 0
                    false -> spacing
                }
                val left = when (childIndex % layoutManager.spanCount) {
                    1 -> spacing
                    else -> spacing
                }
                outRect.set(left, top, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }
}
