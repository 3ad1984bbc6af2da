/*
 * Groupie row for one ordered product. The item only stores the image loader, product, order id,
 * listener, cancel flag and fragment manager. On each bind it hands all six to a new
 * ProductItemViewModel, which builds the row text and opens the update dialog on click.
 */
package com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel

import android.support.v4.app.FragmentManager

import com.bumptech.glide.RequestManager
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowHistoryProductListBinding
import com.sellatro.globalretailer.orderhistory.UpdateOrderListener
import com.sellatro.globalretailer.orderhistory.mdoels.Product
import com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel

/**
 * HistoryDetailViewModel passes the order's orderKey as orderId here, not its orderId.
 */
class ProductItem(private val glide: RequestManager,
                  private val product: Product,
                  private val orderId: Int,
                  private val updateOrderListener: UpdateOrderListener,
                  private val isCancel: Boolean,
                  private val fragmentManager: FragmentManager) : Item<RowHistoryProductListBinding>() {

    override fun bind(binding: RowHistoryProductListBinding?, position: Int) {
        // Arguments are positional and must follow the view model constructor order; isCancel
        // arrives there as isCancelable.
        val productItemViewModel = ProductItemViewModel(glide, product, orderId, updateOrderListener, isCancel, fragmentManager)
        binding?.viewModel = productItemViewModel
    }

    override fun getLayout() = R.layout.row_history_product_list
}
