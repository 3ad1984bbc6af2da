/*
 * Groupie row that renders order summary lines in a nested RecyclerView. bind turns each
 * OrderSummary into a PaymentInfoViewModel holding its title and formatted price, then hands that
 * list to a PaymentInfoAdapter.
 */
package com.sellatro.globalretailer.thankyou.recyclerviewmodels

import android.support.v7.widget.LinearLayoutManager
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.toArrayList
import com.sellatro.globalretailer.databinding.RowHisotryPaymentInfoTypageBinding
import com.sellatro.globalretailer.orderhistory.adapter.PaymentInfoAdapter
import com.sellatro.globalretailer.orderhistory.mdoels.OrderSummary
import com.sellatro.globalretailer.orderhistory.viewmodel.PaymentInfoViewModel

class OrderHistoryRowViewModel(private val orderHistory: ArrayList<OrderSummary>) : Item<RowHisotryPaymentInfoTypageBinding>() {

    override fun bind(binding: RowHisotryPaymentInfoTypageBinding?, position: Int) {
        // The mapping keeps the order of orderHistory, and an empty list gives an empty adapter.
        val paymentInfoList = orderHistory.map {
            PaymentInfoViewModel(it.title, it.value.formatPrice())
        }.toArrayList()

        // With no bound recycler nothing is attached. A new layout manager and adapter are built
        // on each bind.
        binding?.paymentItemsRecycler?.let {
            val layoutManager = LinearLayoutManager(it.context)
            val adapter = PaymentInfoAdapter(it.context, paymentInfoList)
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }

    override fun getLayout(): Int = R.layout.row_hisotry_payment_info_typage


}
