/*
 * A single value inside a FilterOption's options list, parsed by Moshi and parcelable; isChecked
 * has no Json name and starts false.
 */
package com.sellatro.globalretailer.productlisting.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Option (
    @field:Json(name = "optionName") var optionName: String = "",
    @field:Json(name = "optionNameValue") var optionNameValue: String = "",
    @field:Json(name = "totalCount") var totalCount: Int = 0,
    var isChecked: Boolean = false
): Parcelable
