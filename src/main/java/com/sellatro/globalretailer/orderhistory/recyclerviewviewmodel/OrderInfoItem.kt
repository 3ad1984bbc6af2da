/*
 * Groupie row for the order header. On each bind it copies the order's id, date, total and
 * delivery flag into an OrderInfoViewModel and sets that model on the binding.
 */
package com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel

import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowHistoryOrderInfoBinding
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel

class OrderInfoItem(private val orderHistory: OrderHistory) : Item<RowHistoryOrderInfoBinding>() {

    override fun bind(binding: RowHistoryOrderInfoBinding?, position: Int) {
        // Only these four fields reach the info model, which does its date and price formatting
        // later in its own getters.
        val orderInfoVm = OrderInfoViewModel(orderID = orderHistory.orderId,
                orderDate = orderHistory.orderDate,
                orderTotal = orderHistory.orderTotal,
                isDelivery = orderHistory.isDelivery
        )
        binding?.viewModel = orderInfoVm
    }

    override fun getLayout() = R.layout.row_history_order_info
}
