package com.sellatro.globalretailer.cart.addresses.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * A saved delivery address. An addressId of 0 saves a new address; saving one with isActive false
 * deletes it.
 */
@Parcelize
data class AddressModel(
        @field:Json(name = "addressId") val addressId: Long = 0,
        @field:Json(name = "fullName") val fullName: String = "",
        @field:Json(name = "email") val email: String = "",
        @field:Json(name = "contactNo") val contactNo: String = "",
        @field:Json(name = "address") val address: String = "",
        @field:Json(name = "locality") val locality: String = "",
        @field:Json(name = "city") val city: String = "",
        @field:Json(name = "state") val state: String = "",
        @field:Json(name = "country") val country: String = "",
        @field:Json(name = "pincode") val pincode: String = "",
        @field:Json(name = "latitude") val latitude: Double = 0.0,
        @field:Json(name = "longitude") val longitude: Double = 0.0,
        @field:Json(name = "isDefault") val isDefault: Boolean = false,
        @field:Json(name = "fullAddress") val fullAddress: String = "",
        @field:Json(name = "isActive") val isActive: Boolean = true
) : Parcelable
