/*
 * Callback that receives the changes for one order update.
 */
package com.sellatro.globalretailer.orderhistory

import com.sellatro.globalretailer.orderhistory.mdoels.OrderUpdate

interface UpdateOrderListener {
    fun onOrderUpdate(item: OrderUpdate)
}
