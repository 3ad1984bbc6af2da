/*
 * Order-history row actions: reorder, cancel with the row's position, or view an order that is not
 * cancellable.
 */
package com.sellatro.globalretailer.orderhistory

import com.sellatro.globalretailer.orderhistory.mdoels.CancelOrder
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory

interface HistoryCancelReOrderListener {
    fun onReOrder(item: OrderHistory)
    fun onCancelOrder(item: CancelOrder, position: Int)
    fun onOrderViewed(item: OrderHistory)
}
