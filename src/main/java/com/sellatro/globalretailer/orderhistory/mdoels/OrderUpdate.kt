package com.sellatro.globalretailer.orderhistory.mdoels

import com.squareup.moshi.Json

/**
 * Body of the order update request: the new quantity of one product of an order.
 */
data class OrderUpdate(
        @field:Json(name = "orderId") val orderId: Int = 0,
        @field:Json(name = "productId") val productId: Int = 0,
        @field:Json(name = "quantity") val quantity: Int = 0
)
