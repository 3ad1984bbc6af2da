/*
 * Holds one order-return record read by Moshi, and each property is mapped by @Json to the JSON
 * key of the same name.
 */
package com.sellatro.globalretailer.orderreturns.model

import com.squareup.moshi.Json

/**
 * The text fields are nullable and the numeric fields are not. ReturnRowViewModel reads
 * productName, requestReturnDate, returnQuantity, totalRefundAmount, returnOrderNumber,
 * returnOrderStatus and thumbImage for display.
 */
data class ReturnRowModel(
		@Json(name = "orderReturnId")
		var orderReturnId: Int,
		@Json(name = "orderId")
		var orderId: Int,
		@Json(name = "displayOrderId")
		var displayOrderId: String?,
		@Json(name = "customerId")
		var customerId: Int,
		@Json(name = "orderPlacedDate")
		var orderPlacedDate: String?,
		@Json(name = "requestReturnDate")
		var requestReturnDate: String?,
		@Json(name = "returnQuantity")
		var returnQuantity: Int,
		@Json(name = "productId")
		var productId: Int,
		@Json(name = "productName")
		var productName: String?,
		@Json(name = "thumbImage")
		var thumbImage: String?,
		@Json(name = "refundAmount")
		var refundAmount: Float,
		@Json(name = "totalRefundAmount")
		var totalRefundAmount: Float,
		@Json(name = "size")
		var size: String?,
		@Json(name = "returnOrderStatus")
		var returnOrderStatus: String?,
		@Json(name = "returnAcceptDate")
		var returnAcceptDate: String?,
		@Json(name = "returnRejectDate")
		var returnRejectDate: String?,
		@Json(name = "returnCompleteDate")
		var returnCompleteDate: String?,
		@Json(name = "returnStatusId")
		var returnStatusId: Int,
		@Json(name = "returnOrderNumber")
		var returnOrderNumber: String?
)
