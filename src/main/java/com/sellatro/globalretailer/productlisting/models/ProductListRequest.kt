package com.sellatro.globalretailer.productlisting.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * Body of a product list request. filterCriteria holds the category's own properties and, marked
 * isFilterProperty, those the user picked in the filter; page counts from 1.
 */
@Parcelize
data class ProductListRequest(
        @field:Json(name = "propertyDetail") val filterCriteria: ArrayList<Property> = arrayListOf(),
        @field:Json(name = "type") val type: String = "",
        @field:Json(name = "propertySource") val propertySource: String = "",
        @field:Json(name = "catId") val catId: Int = 0,
        @field:Json(name = "sortBy") val sortBy: String = "",
        @field:Json(name = "page") var page: Int = 1
) : Parcelable
