package com.sellatro.globalretailer.orderhistory.mdoels

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * A product line of an order; size is empty for products sold without one.
 */
@Parcelize
data class Product(
        @field:Json(name = "productId") val productId: Int = 0,
        @field:Json(name = "productName") val productName: String = "",
        @field:Json(name = "productImage") val productImage: String = "",
        @field:Json(name = "displayPrice") val displayPrice: Double = 0.0,
        @field:Json(name = "orderQuantity") val orderQuantity: Int = 0,
        @field:Json(name = "size") val size: String? = ""
) : Parcelable
