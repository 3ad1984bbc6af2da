/*
 * Carries the details of an order being placed. Moshi `@field:Json` annotations set each JSON key,
 * and a hand-written Parcelable implementation lets the object travel between Android components.
 * `writeToParcel` writes all twenty properties in declaration order, and the private Parcel
 * constructor reads them back in that same order, so adding, removing or reordering a property
 * means changing both in step. Callers building one in code may leave out the pickup flag,
 * platform, OS version and payment gateway, since those have defaults.
 */
package com.sellatro.globalretailer.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.celites.kutils.PlatformUtils
import com.squareup.moshi.Json

data class PlaceOrderObject(

        @field:Json(name = "isDeliveryPickup")
        val isDeliveryPickup: Boolean = false,

        @field:Json(name = "deliveryPickupDate")
        val deliveryPickupDate: String,

        @field:Json(name = "price")
        val price: Double,

        @field:Json(name = "branchId")
        val branchId: Long,

        @field:Json(name = "deliveryCharge")
        val deliveryCharge: Long,

        @field:Json(name = "giftWarpPrice")
        val giftWrapPrice: Double,

        @field:Json(name = "walletPrice")
        val walletPrice: Double,

        @field:Json(name = "shippingFullname")
        val shippingFullname: String,

        @field:Json(name = "shippingEmail")
        val shippingEmail: String,

        @field:Json(name = "shippingContactNo")
        val shippingContactNo: String,

        @field:Json(name = "shippingAddress")
        val shippingAddress: String,

        @field:Json(name = "shippingCity")
        val shippingCity: String,

        @field:Json(name = "shippingState")
        val shippingState: String,

        @field:Json(name = "shippingPincode")
        val shippingPincode: String,

        @field:Json(name = "userComment")
        val userComment: String,

        @field:Json(name = "platform")
        val platform: String = "Android",

        @field:Json(name = "osVersion")
        val osVersion: String = "${PlatformUtils.a("")}",

        @field:Json(name = "paymentGateway")
        val paymentGateway: String = "",

        @field:Json(name = "paymentType")
        val paymentType: String,

        @field:Json(name = "paymentStatus")
        val paymentStatus: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Any> {

            // Delegates to the private Parcel constructor; if any string slot in the parcel is
            // null, that constructor's `!!` throws NullPointerException.
            override fun createFromParcel(source: Parcel) : Any? {
                return PlaceOrderObject(source)
            }

            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<Any?> {
                return arrayOfNulls(size)
            }
        }
    }
    // Reads the fields in the same order writeToParcel writes them
    private constructor(source: android.os.Parcel) : this(
            source.readInt() != 0,
            source.readString()!!,
            source.readDouble(),
            source.readLong(),
            source.readLong(),
            source.readDouble(),
            source.readDouble(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt()
    ) {
    }
    // Zero reports that the parcel holds no file descriptors.
    override fun describeContents() : Int {
        return 0
    }
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The boolean goes out as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isDeliveryPickup) 1 else 0)
        // Strings that are null in the parcel cannot be read back, because the reading constructor
        // applies `!!` to every string.
        dest.writeString(deliveryPickupDate)
        dest.writeDouble(price)
        dest.writeLong(branchId)
        dest.writeLong(deliveryCharge)
        dest.writeDouble(giftWrapPrice)
        dest.writeDouble(walletPrice)
        dest.writeString(shippingFullname)
        dest.writeString(shippingEmail)
        dest.writeString(shippingContactNo)
        dest.writeString(shippingAddress)
        dest.writeString(shippingCity)
        dest.writeString(shippingState)
        dest.writeString(shippingPincode)
        dest.writeString(userComment)
        dest.writeString(platform)
        dest.writeString(osVersion)
        dest.writeString(paymentGateway)
        dest.writeString(paymentType)
        // Must stay the last value written so it lines up with the final `readInt` in the reading
        // constructor.
        dest.writeInt(paymentStatus)
    }
}
