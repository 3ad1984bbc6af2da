/*
 * Turns one ReturnRowModel into the text and image URLs that a returns row binds to. The getters
 * read the model on every call, while the two image URLs are fixed when the object is built.
 */
package com.sellatro.globalretailer.orderreturns.viewmodel

import android.databinding.BaseObservable
import com.bumptech.glide.RequestManager
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.orderreturns.model.ReturnRowModel
import java.util.Locale

class ReturnRowViewModel(val requestManager: RequestManager, private val returnRow: ReturnRowModel) : BaseObservable() {
	var smallImageUrl: String
	var largeImageUrl: String

	/**
	 * A null thumbImage is passed to TextUtils.a as an empty string. When that call is true, both
	 * URLs are empty. Otherwise a size query is appended, so img.jpg becomes img.jpg?w=200&h=200
	 * and img.jpg?w=500&h=500.
	 */
	init {
		smallImageUrl = if (TextUtils.a(returnRow.thumbImage ?: "")) "" else returnRow.thumbImage + "?w=200&h=200"
		largeImageUrl = if (TextUtils.a(returnRow.thumbImage ?: "")) "" else returnRow.thumbImage + "?w=500&h=500"
	}

	fun getProductName(): String? {
		return returnRow.productName
	}

	fun getOrderTitle(): String {
		return "Returns Order on ${returnRow.requestReturnDate}"
	}

	fun getRefundAmountText(): String {
		return formatAmount(returnRow.totalRefundAmount)
	}

	fun getQuantityText(): String {
		return "Qty: ${returnRow.returnQuantity}"
	}

	fun getReturnOrderText(): String {
		return "Return order : #${returnRow.returnOrderNumber}"
	}

	/**
	 * The image shown is the 500-pixel URL, not smallImageUrl.
	 */
	fun getDisplayImageUrl(): String = largeImageUrl

	fun getReturnOrderStatus():String ?{
		return returnRow.returnOrderStatus
	}

	/**
	 * This rounds to whole units with ASCII digits whatever the device locale, so 149.6 gives
	 * "150".
	 */
	private fun formatAmount(amount: Float): String {
		return String.format(Locale.ENGLISH, "%.0f", amount)
	}
}
