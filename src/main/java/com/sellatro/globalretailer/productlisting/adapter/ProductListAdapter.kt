/*
 * Shows products in a RecyclerView as grid or list rows, chosen by typeView, and pages through
 * more of them. While paging has not ended and loadMoreListener is set, one extra loading row
 * follows the products. Binding that row asks the listener for the next page, and the caller
 * passes the result to addProducts, which inserts the rows and then either keeps or removes the
 * loader. Setting productList starts again from a new list. Row taps open the product through
 * productDetailItnterface, and list rows also report cart icon taps to onRemoveClick.
 */
package com.sellatro.globalretailer.productlisting.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestManager
import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.ProductUtilsInterface
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowProductGridBinding
import com.sellatro.globalretailer.databinding.RowProductListBinding
import com.sellatro.globalretailer.productlisting.OnLoadMore
import com.sellatro.globalretailer.productlisting.ProductDetailInterface
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import com.sellatro.globalretailer.productlisting.viewmodel.ProductRowViewModel
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig

class ProductListAdapter(context: Context,
                         private val glide: RequestManager,
                         val productDetailItnterface: ProductDetailInterface,
                         var typeView: Int = listViewType,
                         private val productUtilsInterface: ProductUtilsInterface,
                         private val isRemoveVisible:Boolean = false) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, then handed to every row view model.
     */
    private val isEnable = SettingAPIConfig.getBooleanValue(SettingAPIConfig.getIsLikeEnable())
    var loadMoreListener : OnLoadMore? = null
    /**
     * Becomes true once a page of fewer than 20 arrives. From then on getItemCount drops the
     * loading row, and binding it requests nothing.
     */
    private var endReached: Boolean=false
    /**
     * Does nothing until the caller sets it. It receives the product id and the row position; the
     * adapter itself removes no row.
     */
    var onRemoveClick :((Int,Int)->Unit) ={ _, _ ->  }

    private val inflater = LayoutInflater.from(context)

    private val itemViewType = 1
    private val loadingViewType = 2

    private var page = 1

    /**
     * Replacing the list redraws every row; a first page of fewer than 20 ends paging. The page
     * count is left as it is.
     */
    var productList: ArrayList<ProductListResponse> = ArrayList()
        set(value) {
            field = value
            this.endReached=value.size<20
            notifyDataSetChanged()
        }

    companion object {
        /**
         * These are values for typeView, not results of getItemViewType. gridViewType and
         * itemViewType share the value 1, but the code never compares the two.
         */
        val gridViewType = 1
        val listViewType = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        var binding: RecyclerView.ViewHolder? = null
        // The layout follows typeView and ignores viewType, so the loading row is inflated from
        // the same product row layout.
        when (typeView) {
            gridViewType -> {
                binding = GridViewHolder(DataBindingUtil.inflate<RowProductGridBinding>(inflater, R.layout.row_product_grid, parent, false))
            }
            listViewType -> {
                binding = ListViewHolder(DataBindingUtil.inflate<RowProductListBinding>(inflater, R.layout.row_product_list, parent, false))
            }

        }
        return binding
    }

    override fun getItemViewType(position: Int): Int {

        return if (position == productList.size)
            loadingViewType
        else
            itemViewType

    }

    override fun getItemCount(): Int {
        // Example: 45 products with paging open and a listener set give 46 rows. A list of 20
        // products with no listener gives 20 rows.
        return if (!endReached && loadMoreListener != null) {
            productList.size + 1
        } else {
            productList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // Each bind of the loading row shimmers it and asks for the next page once the pages asked
        // for have come. Page starts at 1, so the first request is page 2. Binding the row again
        // before that page has come, such as after scrolling back, asks for nothing more.
        if (getItemViewType(position) == loadingViewType && !endReached) {
            loadMoreListener?.run {
                FiftyShadesOf.a(holder?.itemView?.context).a(holder?.itemView).a()
                if (page <= productList.size / 20) {
                    page++
                    onLoadMore(page)
                }
            }
        } else {
            FiftyShadesOf.a(holder?.itemView?.context).a(holder?.itemView).b()

            // Each bind builds a new ProductRowViewModel from the current productList entry at
            // this position.
            holder?.let { viewHolder ->
                if (viewHolder is ListViewHolder) {
                    // isRemoveVisible reaches expanded only for list rows, because
                    // GridViewHolder.bind resets expanded.
                    viewHolder.bind(ProductRowViewModel(viewHolder.itemView.context, productList[position], glide, isEnable, productUtilsInterface, position, typeView).apply { expanded=isRemoveVisible })
                    viewHolder.binding.cartIcon.apply {
                        // The click reads the position back from the tag, which each bind
                        // overwrites, so a recycled icon reports the row it shows now.
                        tag=position
                        setOnClickListener {
                            (it.tag as Int).let {position->
                                onRemoveClick(productList[position].productId, position)
                            }
                        }
                    }
                } else if (viewHolder is GridViewHolder) {
                    viewHolder.bind(ProductRowViewModel(viewHolder.itemView.context, productList[position], glide, isEnable, productUtilsInterface, position, typeView))
                }
                // The whole row uses the same tag scheme: a tap looks up productList at the bound
                // position and passes that product to loadProductDetail.
                viewHolder.itemView.tag=position
                viewHolder.itemView.setOnClickListener {
                    productDetailItnterface.loadProductDetail(productList[(it.tag as Int)])
                }
            }

        }


    }

    class GridViewHolder(private val binding: RowProductGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProductRowViewModel) {
            // Grid rows are set collapsed on every bind, whatever isRemoveVisible the adapter was
            // built with.
            model.expanded=false
            binding.viewModel = model
            binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        }
    }

    class ListViewHolder(val binding: RowProductListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProductRowViewModel) {
            binding.viewModel = model
            binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        }
    }

    /**
     * Runs while endReached is still false, so itemCount includes the loading row. Example: 20
     * products plus loader, 20 added: itemCount 41, inserts at 20..39, then rebinds the loader at
     * 40, which requests the next page. A page of fewer than 20 ends paging. For an empty page,
     * endReached is set first, so productList.size is the old loader position.
     */
    fun addProducts(list: ArrayList<ProductListResponse>) {
        if (!list.isEmpty()) {
            val count = list.size
            productList.addAll(list)

            notifyItemRangeInserted(itemCount - count - 1, count)

            if (list.size < 20) {
                endReached = true
                if (loadMoreListener != null)
                    // Example: with 40 products, 5 arrive. They are inserted at 40..44 while
                    // itemCount is 46. Then endReached hides the loader, and the removal is at 45,
                    // the new productList.size.
                    notifyItemRemoved(productList.size)
            } else
                notifyItemChanged(itemCount - 1)
        } else {
            endReached = true
            if (loadMoreListener != null)
                notifyItemRemoved(productList.size)
        }
    }

}
