/*
 * Shows the options of one product characteristic as rows in a pop-up list, and switches the
 * product when an option is tapped. getItemViewType picks a text row or an image row from each
 * option's value, and onCreateViewHolder inflates the matching binding. onBindViewHolder gives
 * each holder a RowSizeViewModel and a click listener. The listener reads the row position from
 * the view tag, loads the tapped option's product unless that option is already selected, and then
 * closes the pop-up window it was given.
 */
package com.sellatro.globalretailer.productdetail.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowColorBinding
import com.sellatro.globalretailer.databinding.RowSizeBinding
import com.sellatro.globalretailer.productdetail.models.Property
import com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel
import com.sellatro.globalretailer.productlisting.ProductDetailInterface

class PropertyAdapter(private val context: Context, private val propertyList: ArrayList<Property>,
                      private val productDetailInterface: ProductDetailInterface,
                      private val popUpWindow: PopupWindow?) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    // Initialize Properties
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A single Glide request manager is shared by every row view model, so all image rows load
     * through the same context-bound manager.
     */
    private val glideManager: RequestManager = Glide.with(context)
    /**
     * getItemViewType returns one of these two view types, and onCreateViewHolder treats any value
     * other than textViewType as an image row.
     */
    private val textViewType = 1
    private val imageViewType = 2

    override fun getItemCount(): Int
    {
        return propertyList.size
    }

    /**
     * Both holder kinds get the same view model, built from the option's value and selection flag;
     * the holder kind only decides which layout displays it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int)
    {
        holder?.let {
            if (holder is TextHolder)
                holder.bind(RowSizeViewModel(glideManager, propertyList[position].value, propertyList[position].isSelected, context))
            else if (holder is ImageHolder)
                holder.bind(RowSizeViewModel(glideManager, propertyList[position].value, propertyList[position].isSelected, context))
        }
        // The row position is stored on the row view so the listener can look up the option this
        // row was last bound to when it is tapped.
        holder?.itemView?.tag = position
        holder?.itemView?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View)
            {
                val position = v.tag as Int
                // Tapping the option that is already selected loads nothing, but the pop-up is
                // still dismissed on the next line.
                if (!propertyList[position].isSelected)
                    productDetailInterface.loadProductDetail(productId = propertyList[position].productId)
                popUpWindow?.dismiss()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
    {
        val holder: RecyclerView.ViewHolder
        if (viewType == textViewType)
        {
            val binding = DataBindingUtil.inflate<RowSizeBinding>(layoutInflater, R.layout.row_size, parent, false)
            holder = TextHolder(binding)
        }
        else
        {
            val binding = DataBindingUtil.inflate<RowColorBinding>(layoutInflater, R.layout.row_color, parent, false)
            holder = ImageHolder(binding)
        }
        return holder
    }

    /**
     * A value starting with "#" or "http" gives imageViewType (2), and any other value gives
     * textViewType (1), for example "XL" gives 1. The prefix test is case-sensitive.
     */
    override fun getItemViewType(position: Int): Int
    {
        val property = propertyList[position]
        val value: Int = when
        {
            property.value.startsWith("#") -> imageViewType
            property.value.startsWith("http") -> imageViewType
            else -> textViewType
        }
        return value
    }

    class TextHolder(private val binding: RowSizeBinding): RecyclerView.ViewHolder(binding.root)
    {
        fun bind(viewModel: RowSizeViewModel)
        {
            binding.viewModel = viewModel
        }
    }

    /**
     * ImageHolder takes the same RowSizeViewModel type as TextHolder but binds it into the color
     * row layout.
     */
    class ImageHolder(private val binding: RowColorBinding): RecyclerView.ViewHolder(binding.root)
    {
        fun bind(viewModel: RowSizeViewModel)
        {
            binding.viewModel = viewModel
        }
    }
}
