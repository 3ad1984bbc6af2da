/*
 * Groupie row for an order's address section. Each time the row is bound, it wraps the order in a
 * new OrderAddressViewModel and sets that model on the binding.
 */
package com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel

import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowHistoryAddressBinding
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.viewmodel.OrderAddressViewModel

class OrderAddressItem(private val orderHistory: OrderHistory) : Item<RowHistoryAddressBinding>() {

    override fun bind(binding: RowHistoryAddressBinding?, position: Int) {
        // The model is built even when binding is null, but in that case it is never attached.
        val orderAddressViewModel = OrderAddressViewModel(orderHistory)
        binding?.viewModel = orderAddressViewModel
    }

    override fun getLayout() = R.layout.row_history_address
}
