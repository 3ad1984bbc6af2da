/*
 * One related product option from JSON, holding a name, its count and an API parameter.
 */
package com.sellatro.globalretailer.productdetail.models

import com.squareup.moshi.Json

data class ProductOptionModel(
    @field:Json(name = "name") val name: String,
    @field:Json(name = "counts") val counts: Long,
    @field:Json(name = "apiParam") val apiParam: String
)
