/*
 * Carries one offer criterion that Moshi decodes from JSON keys such as buyQty and getDiscPerc,
 * and that can be passed through a Parcel. The Parcel constructor reads the six fields in exactly
 * the order writeToParcel writes them. Adding or reordering a property therefore means changing
 * both together.
 */
package com.sellatro.globalretailer.offers.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OfferCriteriaModel(@field:Json(name = "buyQty") val buyQuantity: Int,
                              @field:Json(name = "getQty") val getQuantity: Int,
                              @field:Json(name = "getDiscPrice") val getDiscountPrice: Int,
                              @Json(name = "offercriteriaId") val offercriteriaId: Long,
                              @Json(name = "message") val message: String,
                              @field:Json(name = "getDiscPerc") val getDiscountPercentage: Int) : Parcelable {

    /**
     * Reads int, int, int, long, string, int; any mismatch with writeToParcel shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(buyQuantity)
        writeInt(getQuantity)
        writeInt(getDiscountPrice)
        writeLong(offercriteriaId)
        writeString(message)
        writeInt(getDiscountPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when unparcelling; OfferModel also calls it directly for
     * nested criteria.
     */
    companion object CREATOR : Parcelable.Creator<OfferCriteriaModel> {
        override fun createFromParcel(parcel: Parcel): OfferCriteriaModel {
            return OfferCriteriaModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferCriteriaModel?> {
            return arrayOfNulls(size)
        }
    }

}
