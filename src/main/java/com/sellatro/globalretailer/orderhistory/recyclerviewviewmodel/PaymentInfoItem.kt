/*
 * Groupie row that holds a nested list of payment summary lines. On bind, each summary's title and
 * price-formatted value become a PaymentInfoViewModel. The resulting list feeds a
 * PaymentInfoAdapter on the row's inner RecyclerView, which uses a vertical LinearLayoutManager.
 */
package com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel

import android.support.v7.widget.LinearLayoutManager

import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.toArrayList
import com.sellatro.globalretailer.databinding.RowHisotryPaymentInfoBinding
import com.sellatro.globalretailer.orderhistory.adapter.PaymentInfoAdapter
import com.sellatro.globalretailer.orderhistory.mdoels.OrderSummary
import com.sellatro.globalretailer.orderhistory.viewmodel.PaymentInfoViewModel

class PaymentInfoItem(private val orderHistory: ArrayList<OrderSummary>) : Item<RowHisotryPaymentInfoBinding>() {

    override fun bind(binding: RowHisotryPaymentInfoBinding?, position: Int) {
        // The summaries keep the order they were given in; HistoryDetailViewModel sorts them by
        // sortOrder before it creates this item.
        val viewModels = orderHistory.map { it ->
            PaymentInfoViewModel(it.title, it.value.formatPrice())
        }.toArrayList()
        binding?.let {
            it.paymentItemsRecycler?.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                recycler.adapter = PaymentInfoAdapter(recycler.context, viewModels)
            }
        }
    }

    override fun getLayout(): Int = R.layout.row_hisotry_payment_info
}
