package com.sellatro.globalretailer.orderhistory.mdoels

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * One line of an order's price summary; the line with id 1 is the payable total.
 */
@Parcelize
data class OrderSummary(
        @field:Json(name = "id") val id: Int = 0,
        @field:Json(name = "title") val title: String = "",
        @field:Json(name = "value") val value: Double = 0.0,
        @field:Json(name = "sortOrder") val sortOrder: Int = 0
) : Parcelable
