package com.sellatro.globalretailer.orderhistory.mdoels

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * One order of the history list and its detail screen. Dates come as "yyyy-MM-dd'T'HH:mm:ss" and
 * stay empty until the order reaches that step; orderStatus 3 is completed and 4 cancelled.
 */
@Parcelize
data class OrderHistory(
        @field:Json(name = "id") val id: Int = 0,
        @field:Json(name = "orderId") val orderId: String = "",
        @field:Json(name = "orderKey") val orderKey: Int = 0,
        @field:Json(name = "orderStatus") val orderStatus: Int = 0,
        @field:Json(name = "status") val status: String = "",
        @field:Json(name = "orderDate") val orderDate: String = "",
        @field:Json(name = "shippedDate") val shippedDate: String? = "",
        @field:Json(name = "readyToPickupDate") val readyToPickupDate: String? = "",
        @field:Json(name = "completedDate") val completedDate: String? = "",
        @field:Json(name = "cancelledDate") val cancelledDate: String? = "",
        @field:Json(name = "orderTotal") val orderTotal: Double = 0.0,
        @field:Json(name = "products") val products: ArrayList<Product> = arrayListOf(),
        @field:Json(name = "orderSummaries") val orderSummaries: ArrayList<OrderSummary> = arrayListOf(),
        @field:Json(name = "paymentMethod") val paymentMethod: String = "",
        @field:Json(name = "shippingAddress") val shippingAddress: String = "",
        @field:Json(name = "fullAddress") val fullAddress: String = "",
        @field:Json(name = "recipientName") val recipientName: String = "",
        @field:Json(name = "phoneNumber") val phoneNumber: String = "",
        @field:Json(name = "contactNumber") val contactNumber: String = "",
        @field:Json(name = "isShipping") val isShipping: Boolean = false,
        @field:Json(name = "isDelivery") val isDelivery: Boolean = false,
        @field:Json(name = "isCancellable") val isCancellable: Boolean = false
) : Parcelable
