/*
 * Keeps one app-wide list of favourite categories and the two-column grid adapter showing it.
 * initLayoutManager must be called with a Context before layoutManager is read, or the lateinit
 * access throws. Each edit changes the list in place and then notifies the adapter.
 */
package com.sellatro.globalretailer.favourite.viewmodels

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import com.sellatro.globalretailer.favourite.adapters.MyFavouriteRecyclerViewAdapter
import com.sellatro.globalretailer.favourite.model.FavoriteCategory

object FavoriteManager {
    private var itemCount: Int = 0
    private var empty = false
    var items: ArrayList<FavoriteCategory> = ArrayList()
        set(value) {
            field = value
            itemCount = value.size
            adapter.items = value
            empty = itemCount == 0
        }
    val adapter = MyFavouriteRecyclerViewAdapter()
    lateinit var layoutManager: GridLayoutManager

    init {
        itemCount = items.size
    }

    fun initLayoutManager(context: Context) {
        layoutManager = GridLayoutManager(context, 2)
    }

    fun addItem(item: FavoriteCategory) {
        items.add(item)
        adapter.notifyItemInserted(items.size - 1)
    }

    // Replaces every entry with the same category id by the given item
    fun updateItem(item: FavoriteCategory) {
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            val replacement = if (current.categoryId == item.categoryId) item
            else current
            // Example: with ids [1, 2, 1] and an item with id 1, positions 0 and 2 are replaced
            // and 2 is left alone.
            if (replacement !== current) {
                iterator.set(replacement)
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun removeItem(item: FavoriteCategory) {
        val iterator = items.listIterator()
        // withIndex advances this same ListIterator, so remove drops the element just returned,
        // and every entry with a matching id is removed.
        for ((_, category) in iterator.withIndex()) {
            if (category.categoryId == item.categoryId) {
                iterator.remove()
            }
        }
        adapter.notifyDataSetChanged()
    }
}
