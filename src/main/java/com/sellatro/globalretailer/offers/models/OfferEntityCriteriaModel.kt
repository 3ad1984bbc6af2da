/*
 * Holds an entity type and value pair for an offer, read from JSON by Moshi and parcelled as two
 * strings written and read in the same order.
 */
package com.sellatro.globalretailer.offers.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OfferEntityCriteriaModel(@Json(name = "entityType") val entityType: String,
                                    @Json(name = "entityValue") val entityValue: String) : Parcelable {

    /**
     * Reads entityType then entityValue, matching writeToParcel; swapping either side would
     * silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(entityType)
        writeString(entityValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferEntityCriteriaModel> {
        override fun createFromParcel(parcel: Parcel): OfferEntityCriteriaModel {
            return OfferEntityCriteriaModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferEntityCriteriaModel?> {
            return arrayOfNulls(size)
        }
    }

}
