/*
 * Carries one named property value with its group and a sort order, decoded from JSON by Moshi and
 * made Parcelable so it can pass between Android components.
 */
package com.sellatro.globalretailer.productdetail.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PropertyDetail(
        @field:Json(name = "groupName") val groupName: String = "",
        @field:Json(name = "propertyName") val propertyName: String = "",
        @field:Json(name = "propertyValue") val propertyValue: String = "",
        @field:Json(name = "sortOrder") private val sortOrder: Int = 0
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt()
    )

    /**
     * Writes three strings and then one int, and the parcel constructor reads them in exactly this
     * order; reordering either side would shift every field into the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(groupName)
        writeString(propertyName)
        writeString(propertyValue)
        writeInt(sortOrder)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyDetail> = object : Parcelable.Creator<PropertyDetail> {
            override fun createFromParcel(source: Parcel): PropertyDetail = PropertyDetail(source)
            override fun newArray(size: Int): Array<PropertyDetail?> = arrayOfNulls(size)
        }
    }
}
