/*
 * Lets a list screen ask its host to open one order's detail view.
 */
package com.sellatro.globalretailer.orderhistory

import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory

interface FragmentChangeListener {
    fun loadHistoryDetail(item: OrderHistory, position: Int, addToBackStack: Boolean = true)
}
