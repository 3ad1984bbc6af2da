package com.sellatro.globalretailer.orderhistory.mdoels

/**
 * An order changed on the detail screen and its row in the history list.
 */
data class DataShareModel(val orderHistory: OrderHistory, val position: Int)
