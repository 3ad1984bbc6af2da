/*
 * Pairs a named characteristic with its list of Property values, decoded from JSON and sent
 * through a Parcel. The name is written before the list and must be read back in that same order.
 */
package com.sellatro.globalretailer.productdetail.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PropertyCharacter(
        @field:Json(name = "characteristicName") val characteristicName: String = "",
        @field:Json(name = "list") val list: ArrayList<Property> = arrayListOf()
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.createTypedArrayList(Property.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(characteristicName)
        // Each element is written by Property.writeToParcel, so the parcel constructor rebuilds
        // the list with Property.CREATOR.
        writeTypedList(list)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyCharacter> = object : Parcelable.Creator<PropertyCharacter> {
            override fun createFromParcel(source: Parcel): PropertyCharacter = PropertyCharacter(source)
            override fun newArray(size: Int): Array<PropertyCharacter?> = arrayOfNulls(size)
        }
    }
}
