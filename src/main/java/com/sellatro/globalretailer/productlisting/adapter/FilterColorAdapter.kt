/*
 * Shows filter color options as toggleable swatches and writes the user's choices straight back
 * into the options list it was given. Each bind builds a RowColorViewModel from one Option's name
 * and checked flag. A click flips that flag and rebinds only that row, which then reads the new
 * state. Code holding the same list sees the toggled isChecked values afterwards.
 */
package com.sellatro.globalretailer.productlisting.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowFilterColorBinding
import com.sellatro.globalretailer.productlisting.models.Option
import com.sellatro.globalretailer.productlisting.viewmodel.RowColorViewModel

import java.util.ArrayList

class FilterColorAdapter(context:Context, val options: ArrayList<Option>, private val glide: RequestManager) :RecyclerView.Adapter<FilterColorAdapter.View>() {

    class View(val binding: RowFilterColorBinding):RecyclerView.ViewHolder(binding.root){
        fun bindViewModel(viewModel: RowColorViewModel){
            binding.viewModel = viewModel
        }
    }

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: View?, position: Int) {
        bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): View {
        return inflateViewHolder(parent, viewType)
    }

    fun bind(holder: View?, position: Int) {
        val model = RowColorViewModel(holder?.binding?.root?.context)
        model.glide = glide
        model.colorName = options.get(position).optionNameValue
        model.selected = options.get(position).isChecked
        holder?.bindViewModel(model)
        // The position is stored as the view's tag and read back in the click handler, so a
        // recycled view toggles the option it was last bound to.
        holder?.itemView?.tag = position
        holder?.itemView?.setOnClickListener { v->
            val position = v.tag as Int
            // The flag is flipped on the Option itself, so the choice survives later rebinds of
            // this row.
            options.get(position).isChecked = !options.get(position).isChecked
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    fun inflateViewHolder(parent: ViewGroup?, viewType: Int): View {
       val binding = DataBindingUtil.inflate<RowFilterColorBinding>(inflater, R.layout.row_filter_color, parent, false)
       return View(binding)
    }

}
