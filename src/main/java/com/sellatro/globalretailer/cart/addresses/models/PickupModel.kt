package com.sellatro.globalretailer.cart.addresses.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * A branch where an order can be picked up, from pickupDate ("yyyy-MM-dd'T'HH:mm:ss") on.
 */
@Parcelize
data class PickupModel(
        @field:Json(name = "branchId") val branchId: Long = 0,
        @field:Json(name = "branchName") val branchName: String = "",
        @field:Json(name = "address") val address: String = "",
        @field:Json(name = "area") val area: String = "",
        @field:Json(name = "city") val city: String = "",
        @field:Json(name = "state") val state: String = "",
        @field:Json(name = "country") val country: String = "",
        @field:Json(name = "pincode") val pincode: String = "",
        @field:Json(name = "fullAddress") val fullAddress: String = "",
        @field:Json(name = "mobile") val mobile: String = "",
        @field:Json(name = "pickupDate") val pickupDate: String = ""
) : Parcelable
