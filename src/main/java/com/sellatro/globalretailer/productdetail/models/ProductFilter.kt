/*
 * Describes one similar-product filter option from the server, with a priority, an API parameter
 * and a local selection flag.
 */
package com.sellatro.globalretailer.productdetail.models

import com.squareup.moshi.Json

data class ProductFilter(
    @field:Json(name = "id") var id: Int,
    @field:Json(name = "similarBy") var similarBy:String?,
    @field:Json(name = "priority") var priority: Int,
    @field:Json(name = "isPropertyData") var isPropertyData: Boolean,
    @field:Json(name = "apiParam") var apiParam: String?,
    var isSelected: Boolean
)
