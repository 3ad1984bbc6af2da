/*
 * Holds one selectable value of a product property. Moshi reads it from JSON, and it is passed
 * between Android components as a Parcelable. The parcel constructor reads the fields in the same
 * order that writeToParcel writes them.
 */
package com.sellatro.globalretailer.productdetail.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class Property(
        @field:Json(name = "productId") val productId: Int = 0,
        @field:Json(name = "identifierKey") private val identifierKey: String = "",
        @field:Json(name = "value") val value: String = "",
        var isSelected: Boolean = false
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(productId)
        writeString(identifierKey)
        writeString(value)
        // The boolean travels as an int, 1 when selected and 0 otherwise, and the parcel
        // constructor turns it back by comparing with 1.
        writeInt((if (isSelected) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Property> = object : Parcelable.Creator<Property> {
            override fun createFromParcel(source: Parcel): Property = Property(source)
            override fun newArray(size: Int): Array<Property?> = arrayOfNulls(size)
        }
    }
}
