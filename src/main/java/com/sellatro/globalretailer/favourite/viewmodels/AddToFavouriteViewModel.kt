/*
 * Backs a single-column grid of categories to pick from. Assigning items hands the same list to
 * the adapter and notifies data binding, while selectedCategory rescans that list on every read.
 */
package com.sellatro.globalretailer.favourite.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v7.widget.GridLayoutManager
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.favourite.adapters.AddToFavouriteAdapter
import com.sellatro.globalretailer.favourite.model.FavoriteCategory

data class AddToFavouriteViewModel(private val context: Context) : BaseObservable() {
    @Bindable
    var items: ArrayList<FavoriteCategory> = ArrayList()
        set(value) {
            // Adding to or editing the current list in place does not run this setter, so neither
            // the adapter nor binding hears of it.
            field = value
            adapter.items = value
            notifyPropertyChanged(BR.items)
        }
    val layoutManager = GridLayoutManager(context, 1)
    val adapter = AddToFavouriteAdapter()

    // First category the user has selected, or null when none is selected
    val selectedCategory: FavoriteCategory?
        get() = items.find { it.selected }
}
