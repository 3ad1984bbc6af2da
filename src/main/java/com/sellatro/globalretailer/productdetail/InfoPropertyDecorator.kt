/*
 * Pads RecyclerView rows on the left, top and right, gives bottom padding to the last row only,
 * and paints a color over the canvas while drawing. Spacing and color come from resource ids
 * resolved once at construction.
 */
package com.sellatro.globalretailer.productdetail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View

class InfoPropertyDecorator(context: Context, orientation: Int, space: Int, dividerColor: Int) : DividerItemDecoration(context, orientation) {
    private var color:Int=0
    private var dividerColorRes:Int=0
    private var spacing:Int=0
    /**
     * space must be a dimension resource id and dividerColor a color resource id; both are
     * resolved only here.
     */
    init {
        spacing=context.resources.getDimensionPixelSize(space)
        dividerColorRes=dividerColor
        color=ContextCompat.getColor(context,dividerColorRes)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        super.onDraw(c, parent, state)
        // drawColor fills the whole current clip, after super has drawn its dividers.
        c.drawColor(color)
    }

    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the last row matches itemCount, so only it gets bottom spacing; with 4 items,
        // positions 0 to 2 get left, top and right spacing only.
        val total=(view?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition+1
        when{
            parent?.adapter?.itemCount==total->outRect?.set(spacing,spacing,spacing,spacing)
            else->outRect?.set(spacing,spacing,spacing,0)
        }
    }
}
