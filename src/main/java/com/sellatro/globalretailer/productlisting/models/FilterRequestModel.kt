/*
 * Filter request body; filterCriteria is sent under the JSON name propertyDetail.
 */
package com.sellatro.globalretailer.productlisting.models

import com.squareup.moshi.Json

data class FilterRequestModel (
	@field:Json(name = "filterType") var filterType: String = "",
	@field:Json(name = "propertyDetail") val filterCriteria: ArrayList<Property>? = arrayListOf()
)
