package com.sellatro.globalretailer.commons.dragndrop

/**
 * Interface for adapters to be notified when an item is moved or dismissed through an
 * [android.support.v7.widget.helper.ItemTouchHelper].
 */
interface ItemTouchHelperAdapter {
    /**
     * Returns whether the move was applied; the caller may ignore it.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
