/*
 * Adds vertical spacing around RecyclerView rows, taken from a dimension resource, with bottom
 * space under the last row only.
 */
package com.sellatro.globalretailer.productdetail

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View

class InfoItemDecorator(context: Context, orientation: Int, private val spaceRes: Int) : DividerItemDecoration(context,orientation) {


    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        // Adapter position plus one equals the item count only for the last row: with 3 items,
        // position 2 gives 3, so it gets space above and below, while positions 0 and 1 get space
        // above only. The set calls replace the offsets that super just computed.
        val totalCount=(view?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition+1
        val space=view.context?.resources?.getDimensionPixelSize(spaceRes)?:0
        when{
            parent?.adapter?.itemCount==totalCount->outRect?.set(0,space,0,space)
            else->outRect?.set(0,space,0,0)
        }
    }
}
