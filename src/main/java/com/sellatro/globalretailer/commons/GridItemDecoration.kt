/*
 * RecyclerView decoration that spaces grid items evenly, working out each item's column from its
 * adapter position modulo spanCount. With includeEdge the outer edges and the first row's top also
 * get space. Without it, only the gaps between items do.
 */
package com.sellatro.globalretailer.commons

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class GridItemDecoration(private val space: Int, private val spanCount: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Example with space 12 and spanCount 3: column 0 gets left 12 and right 4, column 1
            // gets 8 and 8, and column 2 gets 4 and 12, so every gap and both edges total 12.
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount

            if (position < spanCount) {
                outRect.top = space
            }
            outRect.bottom = space
        } else {
            // With the same numbers, column 0 gets left 0 and right 8, column 1 gets 4 and 4, and
            // column 2 gets 8 and 0: inner gaps still total 12 and the outer edges get none.
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
            if (position >= spanCount) {
                outRect.top = space
            }
        }
    }


}
