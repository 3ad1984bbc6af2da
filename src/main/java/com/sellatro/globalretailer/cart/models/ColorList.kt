/*
 * A product colour option decoded from JSON by Moshi and shown through ColorOrSize with its value
 * as title, an empty subtitle and isColor true. Its four fields are parcelled in a fixed order
 * that the Parcel constructor reads back.
 */
package com.sellatro.globalretailer.cart.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ColorList(
        @Json(name = "value") val value: String? = "",
        @Json(name = "productId") private val productId: Int = 0,
        @Json(name = "identifierKey") private val identifierKey: String? = "",
        val select: Boolean = false) : Parcelable, ColorOrSize {

    override val title: String?
        get() = value
    override val subtitle: String
        get() = ""
    override val isSelected: Boolean
        get() = select

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(productId)
        dest.writeString(identifierKey)
        // Select is stored as an int; only 1 reads back as true.
        dest.writeInt((if (select) 1 else 0))
    }

    override fun describeContents() = 0

    override val isColor: Boolean
        get() = true

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorList> = object : Parcelable.Creator<ColorList> {
            override fun createFromParcel(source: Parcel) = ColorList(source)
            override fun newArray(size: Int) = arrayOfNulls<ColorList>(size)
        }
    }

    /**
     * Reads value, productId, identifierKey and then select, mirroring writeToParcel.
     */
    constructor(source: Parcel) : this(source.readString(), source.readInt(), source.readString(), 1 == source.readInt()) {
    }
}
