/*
 * Describes a whole offer as decoded by Moshi, including its lists of criteria and entity
 * criteria, and flattens it into a Parcel field by field. writeToParcel writes each nested list as
 * a count followed by its elements, using each element's own writeToParcel. The Parcel constructor
 * reverses this by reading the count and calling the element CREATOR that many times, then reads
 * the scalar fields. The whole read sequence must mirror the write sequence exactly.
 */
package com.sellatro.globalretailer.offers.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.sellatro.globalretailer.commons.NullableField

@SuppressLint("ParcelCreator")
data class OfferModel(@field:Json(name = "criateria") val offerCriteria: ArrayList<OfferCriteriaModel>,
                      @field:Json(name = "entityCriateria") val entityCriteria: ArrayList<OfferEntityCriteriaModel>,
                      @Json(name = "offerId") val offerId: Long,
                      @Json(name = "offerTitle") val offerTitle: String,
                      @Json(name = "offerCode") val offerCode: String,
                      @Json(name = "categoryId")@NullableField val categoryId: Long,
                      @Json(name = "productId") val productId: Long,
                      @Json(name = "weekDays") val weekDays: String,
                      @Json(name = "offerBanner") val offerBanner: String,
                      @Json(name = "startTime") val startTime: String,
                      @Json(name = "endTime") val endTime: String,
                      @Json(name = "discountPerc") val discountPerc: Long,
                      @Json(name = "fixedPrice") val fixedPrice: Long,
                      @Json(name = "isCoupon") val isCoupon: Boolean,
                      @Json(name = "isActive") val isActive: Boolean,
                      @Json(name = "endDate") val endDate: String,
                      @Json(name = "offerDesc") val offerDesc: String,
                      @Json(name = "userId") val userId: String,
                      @Json(name = "apiParam") val apiParam: String,
                      @Json(name = "isFlashOffer") val isFlashOffer: Boolean) : Parcelable {

    // For example, a parcel with 2 criteria and 0 entity criteria starts with 2 and two criteria
    // records, then 0. The second loop then runs over the empty range 1..0 and adds nothing before
    // offerId is read.
    constructor(parcel: Parcel) : this(
        arrayListOf<OfferCriteriaModel>().apply {
            val length = parcel.readInt()
            for (index in 1..length) {
                add(OfferCriteriaModel.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<OfferEntityCriteriaModel>().apply {
            val length = parcel.readInt()
            for (index in 1..length) {
                add(OfferEntityCriteriaModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The size is written first so the reader knows how many OfferCriteriaModel records
            // follow, since the elements carry no separator.
            writeInt(offerCriteria.size)
            offerCriteria.forEach {
                it.writeToParcel(parcel, 0)
            }
            // The entity list must come after all criteria records, because the constructor reads
            // the lists in this order.
            writeInt(entityCriteria.size)
            entityCriteria.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeLong(offerId)
            writeString(offerTitle)
            writeString(offerCode)
            writeLong(categoryId)
            writeLong(productId)
            writeString(weekDays)
            writeString(offerBanner)
            writeString(startTime)
            writeString(endTime)
            writeLong(discountPerc)
            writeLong(fixedPrice)
            // Booleans are stored as ints 1 or 0; the constructor treats any nonzero int as true.
            writeInt(if (isCoupon) 1 else 0)
            writeInt(if (isActive) 1 else 0)
            writeString(endDate)
            writeString(offerDesc)
            writeString(userId)
            writeString(apiParam)
            writeInt(if (isFlashOffer) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Builds instances through the Parcel constructor; newArray returns an array of nulls of the
    // requested size for the framework to fill.
    companion object CREATOR : Parcelable.Creator<OfferModel> {
        override fun createFromParcel(parcel: Parcel): OfferModel {
            return OfferModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferModel?> {
            return arrayOfNulls(size)
        }
    }

}
