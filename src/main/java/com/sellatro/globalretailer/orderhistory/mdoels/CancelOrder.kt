package com.sellatro.globalretailer.orderhistory.mdoels

import com.squareup.moshi.Json

/**
 * Body of the order cancel request.
 */
data class CancelOrder(
        @field:Json(name = "orderId") val orderId: String = "",
        @field:Json(name = "reasonId") val reasonId: Int = 0,
        @field:Json(name = "reason") val reason: String = ""
)
