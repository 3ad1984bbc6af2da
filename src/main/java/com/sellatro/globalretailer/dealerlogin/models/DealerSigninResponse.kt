package com.sellatro.globalretailer.dealerlogin.models

import com.squareup.moshi.Json

/**
 * The signed-in dealer and the branch (region) it belongs to.
 */
data class DealerSigninResponse(
        @field:Json(name = "userId") val userId: Long = 0,
        @field:Json(name = "branchId") val branchId: String = ""
)
