/*
 * Shows a fixed list of products in a light row layout, followed by one row per option when
 * productOption has entries. getItemViewType tells the two kinds apart by comparing the position
 * with productList.size, and getItemCount adds the option count to the product count. Product taps
 * reach onProductClick with the product. Option taps reach onOptionClick with the option and the
 * isReleted flag. The adapter has no methods that change its lists and sends no change
 * notifications.
 */
package com.sellatro.globalretailer.productlisting.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowProductLightBinding
import com.sellatro.globalretailer.databinding.RowProductOptionsBinding
import com.sellatro.globalretailer.productdetail.models.ProductOptionModel
import com.sellatro.globalretailer.productlisting.ProductLightClickListener
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import com.sellatro.globalretailer.productlisting.viewmodel.ProductOptionViewModel
import com.sellatro.globalretailer.productlisting.viewmodel.ProductRowViewModel

class ProductListLightAdapter(context: Context,
                              private val glide: RequestManager,
                              val productList: ArrayList<ProductListResponse>,
                              private val productOption:ArrayList<ProductOptionModel>?,
                              private val isReleted:Boolean,
                              val productClickListener:ProductLightClickListener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val inflater = LayoutInflater.from(context)

    private val productViewType = 1
    private val optionViewType = 2



    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The holder class follows viewType, so each kind of row is recycled only into its own
        // kind.
        return         if (viewType==optionViewType) ProductOptionViewHolder(DataBindingUtil.inflate<RowProductOptionsBinding>(inflater, R.layout.row_product_options, parent, false))
        else ProductViewHolder(DataBindingUtil.inflate<RowProductLightBinding>(inflater, R.layout.row_product_light, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        if (holder is ProductViewHolder){
            holder.bind(ProductRowViewModel(holder.itemView.context, productList[position], glide, viewType = 0))
            // The position rides in the tag, and the tap looks the product up by it.
            holder.itemView.tag=position
            holder.itemView.setOnClickListener {
                productClickListener?.onProductClick(productList[(it.tag as Int)])
            }
        }
       else if (holder is ProductOptionViewHolder){
            // options are listed after all products
            val pos=  position - (productList.size - 1) - 1
            // The offset works out to position minus productList.size. With 3 products, position 3
            // is option 0 and position 4 is option 1.
            holder.bind(ProductOptionViewModel(productOption?.get(pos)?.name ?: ""))
            // The tag holds the option index, not the adapter position, and the click uses it to
            // index productOption.
            holder.itemView.tag=pos
            holder.itemView.setOnClickListener {
               productOption?.let {options->
                   productClickListener?.onOptionClick(options[(it.tag as Int)],isReleted)
               }
                }

           }


    }

    override fun getItemViewType(position: Int): Int {
        // With no options every position is a product row. Otherwise every position from
        // productList.size on is an option row.
        return if (productOption.isNullOrEmpty()) productViewType
        else if (productList.size<=position) optionViewType
        else productViewType
    }

    override fun getItemCount(): Int {
         // The !! is reached only after isNullOrEmpty has returned false. Example: 3 products and
         // 2 options give 5 rows.
         return if (productOption.isNullOrEmpty()) productList.size
        else  productList.size+productOption!!.size

    }


    class ProductViewHolder(private val binding:RowProductLightBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(model: ProductRowViewModel) {
            binding.viewModel=model
        }
    }

    class ProductOptionViewHolder(private val binding: RowProductOptionsBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(model: ProductOptionViewModel) {
                binding.viewModel = model
        }
    }
}
