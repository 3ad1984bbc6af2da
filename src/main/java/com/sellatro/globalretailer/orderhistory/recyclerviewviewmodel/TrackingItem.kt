/*
 * Groupie row for an order's tracking section. On bind it builds a TrackViewModel from the row
 * view's context and the order.
 */
package com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel

import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowHistoryTrackingBinding
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel

class TrackingItem(private val orderHistory: OrderHistory) : Item<RowHistoryTrackingBinding>() {

    override fun bind(binding: RowHistoryTrackingBinding?, position: Int) {
        binding?.let {
            val context = it.root?.context
            // If the root view or its context is missing, viewModel is still assigned, as null.
            // This clears any model left from an earlier bind of the recycled row.
            val trackViewModel = if (it.root != null && context != null)
                                     TrackViewModel(context, orderHistory)
                                 else null
            it.viewModel = trackViewModel
        }
    }

    override fun getLayout() = R.layout.row_history_tracking
}
