/*
 * Lists the user's favourite categories as data-bound rows, each with two actions. Assigning items
 * replaces the list and redraws everything. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the category at that position to the holder. Each bind sets the category
 * on the binding, gives the count label a background from MyUtils.randomResourceId(), sends row
 * clicks to onItemClick and sends edit-icon clicks to onEditClicked.
 */
package com.sellatro.globalretailer.favourite.adapters

import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowFavouriteBinding
import com.sellatro.globalretailer.favourite.model.FavoriteCategory
import com.sellatro.globalretailer.utils.MyUtils
import java.util.ArrayList

/**
 * Both callbacks are var and the listeners read them only when clicked, so reassigning one also
 * affects rows already bound.
 */
class MyFavouriteRecyclerViewAdapter(
        var onItemClick: (FavoriteCategory) -> Unit = {},
        var onEditClicked: (FavoriteCategory) -> Unit = {})
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var items = ArrayList<FavoriteCategory>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRowViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRow(holder as ViewHolder, position)
    }

    fun createRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil
                .inflate<RowFavouriteBinding>(LayoutInflater.from(parent.context),
                        R.layout.row_favourite,
                        parent,
                        false)
        binding.executePendingBindings()
        return ViewHolder(binding)
    }

    fun bindRow(holder: ViewHolder, position: Int) {
        // The position must be below items.size, which is what getItemCount reports.
        val category = items[position]
        holder.bind(category)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder constructor(private val binding: RowFavouriteBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: FavoriteCategory) {
            binding.favoriteCategory = category
            // A background is picked on every bind, so a row that scrolls away and is bound again
            // may show a different one.
            binding.countText.background = ContextCompat.getDrawable(binding.root.context, MyUtils.randomResourceId())
            binding.root.setOnClickListener { onItemClick(category) }
            binding.editIcon.setOnClickListener { onEditClicked(category) }
        }
    }
}
