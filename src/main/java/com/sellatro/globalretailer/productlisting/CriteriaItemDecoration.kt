/*
 * Spaces a four-column criteria grid. getItemOffsets leaves a gap above every item after the first
 * row and to the left of every item that does not start a row. onDraw fills the canvas beneath the
 * items with one color, so that color shows through those gaps.
 */
package com.sellatro.globalretailer.productlisting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View

class CriteriaItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    private val spacing: Int = context.resources.getDimensionPixelSize(2131165336)
    private val color = ContextCompat.getColor(context, 2131099856)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        super.onDraw(c, parent, state)
        c.drawColor(color)
    }

    /**
     * The offsets set by super are replaced by outRect.set below, so only these gaps apply.
     */
    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        // Turns the 0-based adapter position into a 1-based index; the cast needs a non-null view.
        // For example, position 5 gives 6: it is past the first four, so top is spacing, and 6 % 4
        // = 2, so left is spacing.
        val childIndex = (view?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition + 1
        val top = when (childIndex <= 4) {
            true -> 0
            false -> spacing
        }
        // An index of 1, 5, 9 and so on starts a row and gets no left gap.
        val left = when (childIndex % 4) {
            1 -> 0
            else -> spacing
        }
        outRect.set(left, top, 0, 0)
    }
}
