/*
 * Holds one wallet history entry read by Moshi, each property tied to the JSON key of the same
 * name; both amounts are non-null Long, the text fields nullable.
 */
package com.sellatro.globalretailer.wallet.history.model

import com.squareup.moshi.Json

data class WalletHistoryModel (

        @Json(name = "displayOrderId")
        var displayOrderId: String?,

        @Json(name = "walletPrice")
        var walletPrice: Long,

        @Json(name = "walletHistoryDate")
        var walletHistoryDate: String?,

        @Json(name = "availableWalletBalance")
        var availableWalletBalance: Long,

        @Json(name = "walletType")
        var walletType: String?,

        @Json(name = "loyaltyBalance")
        var loyaltyBalance: String?
)
