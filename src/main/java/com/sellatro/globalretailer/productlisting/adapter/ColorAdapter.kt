/*
 * Shows color swatches in a RecyclerView, one row per ColorList entry. onCreateViewHolder inflates
 * a data-bound row and wraps it in a ViewHolder. onBindViewHolder builds a RowColorViewModel from
 * that entry and the shared Glide RequestManager and hands it to the binding. The adapter reads
 * colorList but never changes it.
 */
package com.sellatro.globalretailer.productlisting.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.models.ColorList
import com.sellatro.globalretailer.databinding.RowProductListColorBinding
import com.sellatro.globalretailer.productlisting.viewmodel.RowColorViewModel

import java.util.ArrayList

class ColorAdapter(context : Context, private val glide: RequestManager, private val colorList:ArrayList<ColorList>, private val colorCount: Int):RecyclerView.Adapter<ColorAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowProductListColorBinding): RecyclerView.ViewHolder(binding.root){

        fun bindViewModel(viewModel: RowColorViewModel){
            binding.viewModel = viewModel
        }
    }

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun bind(holder: ViewHolder?, position: Int) {
        // A new view model is made on every bind, so nothing carries over when a recycled holder
        // shows another position.
        val model = RowColorViewModel(holder?.binding?.root?.context)
        model.selected = colorList[position].isSelected
        model.glide = glide
        // The last slot shows a "more" icon instead of a color
        if(position==colorCount-1){
            // The comparison uses colorCount, not the list size: with colorCount 4, position 3
            // gets this drawable and no colorName, while positions 0 to 2 get their value as
            // colorName.
            model.colorIndex = R.drawable.ic_more_circle_gray
        }else {
            // A null value is passed on as an empty string rather than null.
            model.colorName = colorList[position].value?:""
        }
        holder?.bindViewModel(model)
    }

    fun inflateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RowProductListColorBinding>(inflater, R.layout.row_product_list_color, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }
}
