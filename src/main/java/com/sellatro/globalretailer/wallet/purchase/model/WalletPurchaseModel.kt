package com.sellatro.globalretailer.wallet.purchase.model

import com.squareup.moshi.Json

/**
 * A wallet top-up offer: pay amount to buy buyAmount points and receive receiveAmount points.
 */
data class WalletPurchaseModel(
        @field:Json(name = "id") val id: String = "",
        @field:Json(name = "amount") val amount: Double = 0.0,
        @field:Json(name = "buyAmount") val buyAmount: Long = 0,
        @field:Json(name = "receiveAmount") val receiveAmount: Long = 0
)
