/*
 * Shows favourite categories as data-bound rows and lets the user pick one. Assigning items swaps
 * in a new list and redraws every row. RecyclerView then calls onCreateViewHolder, which inflates
 * a row binding, and onBindViewHolder, which hands the category at that position to the holder. A
 * row click marks that category selected, clears the flag on the other entries in items, and then
 * passes the category to onItemClick.
 */
package com.sellatro.globalretailer.favourite.adapters

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowAddToMyFavBinding
import com.sellatro.globalretailer.favourite.model.FavoriteCategory
import java.util.ArrayList

class AddToFavouriteAdapter(val onItemClick: (FavoriteCategory) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The setter keeps the given list itself, not a copy, so later edits to that list show only
    // after a notify call.
    var items = ArrayList<FavoriteCategory>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindRow(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRowViewHolder(parent, viewType)
    }

    fun createRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil
                .inflate<RowAddToMyFavBinding>(LayoutInflater.from(parent.context),
                        R.layout.row_add_to_my_fav,
                        parent,
                        false)
        binding.executePendingBindings()
        return ViewHolder(binding)
    }

    fun bindRow(holder: ViewHolder, position: Int) {
        val category = items[position]
        holder.bind(category)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder constructor(private val binding: RowAddToMyFavBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: FavoriteCategory) {
            binding.category = category
            binding.root.setOnClickListener {
                // Only the clicked category stays selected
                category.selected = true
                items.forEach {
                    // Clearing compares categoryId, so any other entry with the clicked id keeps
                    // its flag unchanged.
                    if (it.categoryId != category.categoryId) {
                        it.selected = false
                    }
                }
                onItemClick(category)
            }
        }
    }
}
