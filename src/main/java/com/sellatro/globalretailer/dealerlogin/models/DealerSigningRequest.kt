package com.sellatro.globalretailer.dealerlogin.models

import com.squareup.moshi.Json

/**
 * Body of the dealer sign-in request.
 */
data class DealerSigningRequest(
        @field:Json(name = "userName") val userName: String = "",
        @field:Json(name = "password") val password: String = ""
)
