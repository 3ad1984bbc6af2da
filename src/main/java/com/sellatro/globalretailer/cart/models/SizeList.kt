/*
 * A product size option decoded from JSON by Moshi, carrying price, stock, discount and
 * quantity-limit fields plus its own list of colours. Through ColorOrSize it shows an empty title,
 * its value as subtitle and isColor false, the reverse of ColorList. It is parcelled field by
 * field. writeToParcel and the Parcel constructor must list all thirteen fields in the same order
 * and types, since parcel reads are positional and one mismatch shifts every later value.
 */
package com.sellatro.globalretailer.cart.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SizeList(@Json(name = "productName") private val productName: String? = "",
                    @Json(name = "price") private val price: Int = 0,
                    @Json(name = "stockQuantity") private val stockQuantity: Int = 0,
                    @Json(name = "discount") private val discount: Long = 0,
                    @Json(name = "displayPrice") private val displayPrice: Long = 0,
                    @Json(name = "colorList") private val colorList: ArrayList<ColorList> = arrayListOf(),
                    @Json(name = "productId") private val productId: Int = 0,
                    @Json(name = "identifierKey") private val identifierKey: String? = "",
                    @Json(name = "value") val value: String? = "",
                    private val select: Boolean = false,
                    @Json(name = "isWishList") private val isWishList: Boolean = false,
                    @Json(name = "maxPrice") private val maxPrice: Int = 0,
                    @Json(name = "allowedQty") private val allowedQty: Int = 0) : Parcelable, ColorOrSize {

    /**
     * Empty title, so a size option's text appears in the subtitle slot.
     */
    override val title: String
        get() = ""
    override val subtitle: String?
        get() = value

    override val isSelected: Boolean
        get() = select
    override val isColor: Boolean
        get() = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeInt(price)
        dest.writeInt(stockQuantity)
        dest.writeLong(discount)
        dest.writeLong(displayPrice)
        // Each ColorList is written with its own writeToParcel and rebuilt with
        // createTypedArrayList and ColorList.CREATOR.
        dest.writeTypedList(colorList)
        dest.writeInt(productId)
        dest.writeString(identifierKey)
        dest.writeString(value)
        // Both booleans go out as 1 or 0 ints, matching the comparisons with 1 in the Parcel
        // constructor.
        dest.writeInt((if (select) 1 else 0))
        dest.writeInt((if (isWishList) 1 else 0))
        dest.writeInt(maxPrice)
        dest.writeInt(allowedQty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SizeList> = object : Parcelable.Creator<SizeList> {
            override fun createFromParcel(source: Parcel): SizeList {
                return SizeList(source)
            }

            override fun newArray(size: Int): Array<SizeList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in writeToParcel order; the two booleans become true only when the int is
     * exactly 1, so 0 or any other value gives false.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readLong(),
        source.readLong(),
        source.createTypedArrayList(ColorList.CREATOR),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt().equals(1), source.readInt().equals(1),
        source.readInt(),
        source.readInt()
    )
}
