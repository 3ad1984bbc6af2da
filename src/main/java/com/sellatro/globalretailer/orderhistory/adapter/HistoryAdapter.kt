/*
 * Binds order-history rows and pages in more orders. While more may remain, an extra loading row
 * sits after the last order; binding it starts a shimmer and asks onLoadMoreListener for the next
 * page. appendOrderHistory then adds that page and keeps or removes the loading row. A page with
 * fewer than 20 orders marks the list complete. Taps on an order row open its detail, reorder it,
 * or open a cancel dialog.
 */
package com.sellatro.globalretailer.orderhistory.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.RowOrderHistoryBinding
import com.sellatro.globalretailer.orderhistory.FragmentChangeListener
import com.sellatro.globalretailer.orderhistory.HistoryCancelReOrderListener
import com.sellatro.globalretailer.orderhistory.fragments.CancelOrderFragment
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.viewmodel.RowHistoryViewModel
import com.sellatro.globalretailer.productlisting.OnLoadMore

class HistoryAdapter(context: Context, val historyList: MutableList<OrderHistory>, private var onLoadMoreListener: OnLoadMore?,
                     private val fragmentChangeListener: FragmentChangeListener?,
                     private val fragmentManager: FragmentManager,
                     private val historyCancelReOrderListener: HistoryCancelReOrderListener)
    : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    private val viewTypeItem = 1
    private val viewTypeLoading = 2
    /**
     * A first batch under 20 orders means no further page is expected, so no loading row is shown.
     */
    private var allLoaded = historyList.size < 20
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder = createRow(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) = bindRow(holder, position)

    override fun getItemCount(): Int {
        return when {
            allLoaded -> historyList.size
            // Without a listener there is no way to fetch more, so the loading row is left out.
            onLoadMoreListener == null -> historyList.size
            else -> historyList.size + 1
        }
    }

    fun bindRow(holder: ViewHolder?, position: Int) {
        if (getItemViewType(position) == viewTypeLoading && !allLoaded) {
            val context = holder?.binding?.root?.context
            if (context != null)
                if (context.isNetworkAvailable()) {
                    FiftyShadesOf.with(context).on(holder?.itemView).start()
                    onLoadMoreListener?.onLoadMore(0)
                } else {
                    // Offline, only a snackbar is shown and no page is requested.
                    holder?.binding?.root?.showSnackbar(context.getString(R.string.msg_no_internet))
                }
        } else {
            // Rows are recycled, so a shimmer started on a former loading row is stopped before
            // order data is shown.
            FiftyShadesOf.with(holder?.itemView?.context).on(holder?.itemView).stop()
            val historyItem = historyList[position]
            val viewModel = RowHistoryViewModel(historyItem)
            // The status colour is stored in the view model's position property.
            holder?.itemView?.context?.let { viewModel.position = it.getStatusColor(historyItem) }
            holder?.bind(viewModel)
            holder?.binding?.itemCountText?.tag = position
            holder?.binding?.itemCountText?.setOnClickListener { viewOrder ->
                val index = viewOrder.tag as Int
                // Cancellable orders open a dialog with the order and its position, and the
                // listener is attached after show; other orders just report the view.
                if (historyItem.isCancellable) {
                    val bundle = Bundle()
                    bundle.putParcelable("orderHistory", historyItem)
                    bundle.putInt("position", index)
                    val cancelOrderFragment = CancelOrderFragment.newInstance(bundle)
                    cancelOrderFragment.show(fragmentManager, "cancelOrder")
                    cancelOrderFragment.listener = historyCancelReOrderListener
                } else {
                    historyCancelReOrderListener.onOrderViewed(historyItem)
                }
            }
            holder?.binding?.detailsButton?.setOnClickListener {
                historyCancelReOrderListener.onReOrder(historyItem)
            }
            holder?.itemView?.setOnClickListener {
                fragmentChangeListener?.loadHistoryDetail(historyItem, position)
            }
        }
    }

    fun createRow(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding: RowOrderHistoryBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.row_order_history, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int = if (position == historyList.size) viewTypeLoading else viewTypeItem

    fun appendOrderHistory(list: List<OrderHistory>) {
        if (!list.isEmpty()) {
            // oldSize holds the new page's size, not the old list size.
            val oldSize = list.size
            historyList.addAll(list)
            // itemCount still includes the loading row here, so the start is the old list size: 20
            // orders plus 20 new gives 41 - 20 - 1 = 20, inserting 20 rows from index 20.
            notifyItemRangeInserted(itemCount - oldSize - 1, oldSize)
            if (list.size < 20) {
                allLoaded = true
                // A short page removes the loading row, now at index historyList.size; with 7 new
                // orders after 20 that is index 27.
                notifyItemRemoved(historyList.size)
            } else {
                // A full page rebinds the loading row at the new end, which requests the next
                // page.
                notifyItemChanged(itemCount - 1)
            }
        } else {
            allLoaded = true
            // An empty page ends paging and removes the loading row that followed the last order.
            notifyItemRemoved(historyList.size)
        }
    }

    private fun Context.getStatusColor(historyItem: OrderHistory): Int {
        return when (historyItem.orderStatus) {
            3 -> ContextCompat.getColor(this, R.color.green)
            4 -> ContextCompat.getColor(this, R.color.yellow)
            else -> ContextCompat.getColor(this, R.color.black)
        }
    }


    class ViewHolder(val binding: RowOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(any: RowHistoryViewModel) {
            binding.viewModel = any
            binding.itemCountText.paintFlags = binding.itemCountText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
