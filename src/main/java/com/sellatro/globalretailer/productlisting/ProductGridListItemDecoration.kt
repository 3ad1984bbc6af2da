/*
 * Puts horizontal gaps between columns of a product grid. The caller passes the gap as a dimension
 * resource id and the divider as a color resource id, and both are resolved once at construction.
 * Only left offsets are set; top, right and bottom stay 0. onDraw fills the canvas under the items
 * with the color, so the gaps show it.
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

class ProductGridListItemDecoration(context: Context, orientation: Int, space: Int, dividerColor: Int) : DividerItemDecoration(context, orientation) {

    private val dividerColorRes = dividerColor
    private val spacing: Int = context.resources.getDimensionPixelSize(space)
    private val color = ContextCompat.getColor(context, dividerColorRes)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        super.onDraw(c, parent, state)
        c.drawColor(color)
    }

    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        // A 1-based index from the adapter position; the cast needs a non-null view.
        val index = (view?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition + 1
        val layoutManager = parent?.layoutManager

        // With spanCount 2, position 0 gives index 1 and a left of 0, while position 1 gives index
        // 2, and 2 % 2 = 0, so its left is spacing. Layout managers that are not grids get 0.
        val left = if (layoutManager is GridLayoutManager)
            when (index % layoutManager.spanCount) {
                1 -> 0
                else -> spacing
            }
        else
            0
        outRect.set(left, 0, 0, 0)
    }
}
