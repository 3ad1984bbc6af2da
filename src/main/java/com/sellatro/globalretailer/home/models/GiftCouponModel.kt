/*
 * Moshi-mapped gift coupon that also implements Parcelable, so it can be put into a Bundle or
 * Intent. The parcel constructor rebuilds it by reading the fields in exactly the order
 * writeToParcel writes them.
 */
package com.sellatro.globalretailer.home.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GiftCouponModel(
        @Json(name="giftCouponId")
        private val giftCouponId: Int,
        @Json(name="giftCoupon")
        private  val giftCoupon: String,
        @Json(name="price")
        private val price: Double,
        @Json(name="startDate")
        private val startDate: String?,
        @Json(name="endDate")
        val endDate: String?,
        @Json(name="createdDate")
        private val createdDate: String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: an int, a string, a double, then three strings.
     * giftCoupon and createdDate are non-null, so this throws if the parcel holds null for either
     * of them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftCouponId)
        parcel.writeString(giftCoupon)
        parcel.writeDouble(price)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(createdDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to unparcel the type.
     */
    companion object CREATOR : Parcelable.Creator<GiftCouponModel> {
        override fun createFromParcel(parcel: Parcel): GiftCouponModel {
            return GiftCouponModel(parcel)
        }

        override fun newArray(size: Int): Array<GiftCouponModel?> {
            return arrayOfNulls(size)
        }
    }
}
