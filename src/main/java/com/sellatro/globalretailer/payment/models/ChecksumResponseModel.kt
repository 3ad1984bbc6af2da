/*
 * Holds the checksum hash, status and order id that Moshi reads from a checksum response, and
 * makes them Parcelable so they can pass between Android components.
 */
package com.sellatro.globalretailer.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ChecksumResponseModel(
	@field:Json(name = "CHECKSUMHASH")
	val checksum: String,
	@field:Json(name = "payt_STATUS")
	val status: String,
	@field:Json(name = "ORDER_ID")
	val orderId: String

):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes the three strings in constructor order; createFromParcel reads them back in that same
	 * order, so both must change together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(checksum)
		parcel.writeString(status)
		parcel.writeString(orderId)
	}

	companion object CREATOR : Parcelable.Creator<ChecksumResponseModel> {
		override fun createFromParcel(parcel: Parcel): ChecksumResponseModel {
			return ChecksumResponseModel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ChecksumResponseModel?> {
			return arrayOfNulls(size)
		}
	}
}
