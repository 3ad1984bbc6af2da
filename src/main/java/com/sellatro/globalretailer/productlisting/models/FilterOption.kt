/*
 * One filter group parsed by Moshi from a filterOptions list, holding its Option entries;
 * Parcelize lets it travel through Bundles.
 */
package com.sellatro.globalretailer.productlisting.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterOption (
	@field:Json(name = "groupName") var groupName: String = "",
	@field:Json(name = "priority") var priority: Int = 0,
	@field:Json(name = "groupNameDisplay") var groupNameDisplay: String = "",
	@field:Json(name = "optionType") var optionType: String = "",
    @field:Json(name = "options") var options: ArrayList<Option>? = null,
    var isSelected: Boolean = false,
    @field:Json(name = "isProperty") val isProperty: Boolean = false
): Parcelable
