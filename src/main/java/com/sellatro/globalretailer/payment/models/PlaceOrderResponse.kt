/*
 * Holds the order id and display order id returned after an order is placed. Moshi reads them from
 * JSON keys of the same names, and they are parcelled as an int followed by a string.
 */
package com.sellatro.globalretailer.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PlaceOrderResponse(
        @field:Json(name = "orderId")
        val orderId: Int = 0,

        @field:Json(name = "displayOrderId")
        val displayOrderId: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Any> {

            // Rebuilds through the private constructor, which reads the int and then the string,
            // throwing on a null string via `!!`.
            override fun createFromParcel(source: Parcel) = PlaceOrderResponse(source)

            override fun newArray(size: Int): Array<Any?> {
                return arrayOfNulls(size)
            }
        }
    }
    private constructor(source: android.os.Parcel) : this(
            source.readInt(),
            source.readString()!!
    ) {
    }
    override fun describeContents() : Int {
        return 0
    }
    /**
     * Write order must match the constructor's read order: `orderId` first, then `displayOrderId`.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(orderId)
        dest.writeString(displayOrderId)
    }
}
