/*
 * One selectable poll option. Moshi fills the id and text, and isChecked is the mutable selection
 * flag that the adapters toggle. It is Parcelable, so options can travel in a Bundle or Intent,
 * and writeToParcel and createFromParcel must keep the same field order.
 */
package com.sellatro.globalretailer.opinionpoll.express.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class OpinionPollOptionExpressModel(
        @field:Json(name = "pollOptionId")
        val pollOptionId: String,
        @field:Json(name = "optionText")
        val optionText: String,
        var isChecked: Boolean) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pollOptionId)
        parcel.writeString(optionText)
        // The flag is written as int 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpinionPollOptionExpressModel> {
        override fun createFromParcel(parcel: Parcel): OpinionPollOptionExpressModel {
            return OpinionPollOptionExpressModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OpinionPollOptionExpressModel?> {
            return arrayOfNulls(size)
        }
    }
}
