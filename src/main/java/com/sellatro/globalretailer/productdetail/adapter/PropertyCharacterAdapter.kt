/*
 * Lists a product's characteristics, each shown as a text row or, when its name starts with "#" or
 * "http", as an image row. Tapping a row whose characteristic has options first resets the
 * isSelected flags on those options. It then opens a PropertyPopUpView listing them, which is
 * given the same ProductDetailInterface. While that pop-up is open, the tapped view is highlighted
 * white with a black foreground. A dismiss listener placed on the pop-up window restores the light
 * grey background with a white foreground.
 */
package com.sellatro.globalretailer.productdetail.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.bumptech.glide.Glide
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowProductDetailPropertyBinding
import com.sellatro.globalretailer.databinding.RowProductDetailPropertyColorBinding
import com.sellatro.globalretailer.productdetail.models.PropertyCharacter
import com.sellatro.globalretailer.productdetail.popupview.PropertyPopUpView
import com.sellatro.globalretailer.productdetail.viewmodel.PropertyCharViewModel
import com.sellatro.globalretailer.productlisting.ProductDetailInterface

/**
 * Adapter which sets the property list in recyclerView
 */
class PropertyCharacterAdapter(context: Context, val characterList: ArrayList<PropertyCharacter>,
                               val productId: Int, private val productDetailInterface: ProductDetailInterface)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    // Initialize Properties
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * One Glide manager is shared by all row view models.
     */
    private val glideManager = Glide.with(context)
    /**
     * getItemViewType returns one of these two view types, and onCreateViewHolder inflates the
     * color layout for any value other than textViewType.
     */
    private val textViewType = 1
    private val imageViewType = 2

    override fun getItemCount(): Int
    {
        return characterList.size
    }

    /**
     * Both holder kinds are bound with a PropertyCharViewModel built only from the characteristic
     * name; the holder kind only decides which layout shows it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int)
    {
        holder?.let {
            if (holder is TextViewHolder)
                holder.bind(PropertyCharViewModel(glideManager, characterList[position].characteristicName))
            else if (holder is ImageViewHolder)
                holder.bind(PropertyCharViewModel(glideManager, characterList[position].characteristicName))
        }
        // The tag holds the position this row was bound for, so the listener reads the matching
        // characteristic when the row is tapped.
        holder?.itemView?.tag = position
        holder?.itemView?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View)
            {
                val position = v.tag as Int
                // Each option is flagged as selected exactly when its productId equals this
                // adapter's productId. For example, options with productIds 10, 11 and 12 and a
                // current productId of 11 become false, true and false.
                characterList[position].list.takeIf { it.isNotEmpty() }?.forEach {
                    it.isSelected = it.productId == productId
                }
                // A characteristic with no options does nothing on tap: no pop-up opens and no
                // highlight is applied.
                if (characterList[position].list.isNotEmpty())
                {
                    // A new pop-up view is built on every tap, from the option list whose flags
                    // were just set.
                    val popUpView = PropertyPopUpView(v.context, characterList[position].list,
                            productDetailInterface)
                    popUpView.setupRecyclerView(v)
                    // The holder captured from onBindViewHolder is the tapped row's holder, and
                    // its binding type picks which changeBackGround overload highlights it.
                    when(holder)
                    {
                        is TextViewHolder -> changeBackGround(holder.binding.propertyText, popUpView.popupWindow)
                        is ImageViewHolder -> changeBackGround(holder.binding.colorImage, popUpView.popupWindow)
                    }
                }
            }
        })
    }

    /**
     * A name starting with "#" or "http" gives imageViewType (2), and any other name gives
     * textViewType (1), for example "Size" gives 1. The prefix test is case-sensitive.
     */
    override fun getItemViewType(position: Int): Int
    {
        val character = characterList[position]
        val value: Int = when
        {
            character.characteristicName.startsWith("#") -> imageViewType
            character.characteristicName.startsWith("http") -> imageViewType
            else -> textViewType
        }
        return value
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
    {
        val holder: RecyclerView.ViewHolder
        if (viewType == textViewType)
        {
            val binding = DataBindingUtil.inflate<RowProductDetailPropertyBinding>(layoutInflater, R.layout
                    .row_product_detail_property, parent, false)
            holder = TextViewHolder(binding)
        }
        else
        {
            val binding = DataBindingUtil.inflate<RowProductDetailPropertyColorBinding>(layoutInflater, R.layout
                    .row_product_detail_property_color, parent, false)
            holder = ImageViewHolder(binding)
        }
        return holder
    }

    /**
     * Method to change background of TextView on Property PopUpView Click
     */
    private fun changeBackGround(view: TextView, popUpWindow: PopupWindow?)
    {
        // The highlight is applied immediately, and only the dismiss listener below resets it, so
        // the view stays white with black text while the pop-up is open.
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        view.setTextColor(ContextCompat.getColor(view.context, R.color.black))
        popUpWindow?.let {
            // A PopupWindow holds one dismiss listener, so this call replaces any listener already
            // set on the window.
            it.setOnDismissListener {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.lightGrey))
                view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            }
        }
    }

    /**
     * Method to change background of ImageView on Property PopUpView Click
     */
    private fun changeBackGround(view: ImageView, popUpWindow: PopupWindow?)
    {
        // The image version tints the image with a color filter where the text version changes the
        // text colour; the dismiss listener reverses both the background and the tint.
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        view.setColorFilter(ContextCompat.getColor(view.context, R.color.black))
        popUpWindow?.let {
            it.setOnDismissListener {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.lightGrey))
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.white))
            }
        }
    }

    /**
     * ViewHolder for text characteristics
     */
    class TextViewHolder(val binding: RowProductDetailPropertyBinding): RecyclerView.ViewHolder(binding.root)
    {
        /**
         * The binding is public so the click listener can reach propertyText for the highlight;
         * bind only swaps in the view model.
         */
        fun bind(model: PropertyCharViewModel)
        {
            binding.viewModel = model
        }
    }

    /**
     * ViewHolder for color and image characteristics
     */
    class ImageViewHolder(val binding: RowProductDetailPropertyColorBinding): RecyclerView.ViewHolder(binding.root)
    {
        /**
         * The binding is public so the click listener can reach colorImage for the highlight; bind
         * only swaps in the view model.
         */
        fun bind(model: PropertyCharViewModel)
        {
            binding.viewModel = model
        }
    }
}
