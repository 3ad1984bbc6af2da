/*
 * Pairs a product id with a boolean flag for JSON through Moshi.
 */
package com.sellatro.globalretailer.productdetail.models

import com.squareup.moshi.Json

data class TimeSaveModel(
        @field:Json(name = "productId") val productId: Long,
        @field:Json(name = "flag") val flag: Boolean
)
