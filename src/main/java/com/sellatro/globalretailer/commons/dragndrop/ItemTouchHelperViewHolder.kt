package com.sellatro.globalretailer.commons.dragndrop

/**
 * Interface for viewholders that can be dragged and swiped by an
 * [android.support.v7.widget.helper.ItemTouchHelper].
 */
interface ItemTouchHelperViewHolder {

    /**
     * Called when the [android.support.v7.widget.helper.ItemTouchHelper] first registers an
     * item as being moved or swiped.
     * Implementations should update the item view to indicate it's active state.
     */
    fun onItemSelected()


    /**
     * Called when the [android.support.v7.widget.helper.ItemTouchHelper] has completed the
     * move or swipe, and the active item state should be cleared.
     */
    fun onItemClear()
}
