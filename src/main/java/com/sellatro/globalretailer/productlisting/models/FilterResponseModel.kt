/*
 * Filter criteria response holding price bounds and filter groups; private setters leave other
 * Kotlin code read-only access.
 */
package com.sellatro.globalretailer.productlisting.models

import com.squareup.moshi.Json

class FilterResponseModel {

	@field:Json(name = "minPrice") var minPrice = 0.0
		private set
	@field:Json(name = "maxPrice") var maxPrice = 0.0
		private set
	@field:Json(name = "filterOptions") var filterOptions: ArrayList<FilterOption> = arrayListOf()
		private set


}
