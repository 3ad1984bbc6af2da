/*
 * Holds one home-screen item read from JSON and writes it to a Parcel field by field. Creator
 * rebuilds it in the same order. HomeMainModel writes and reads these records inline, one for each
 * entry in its groupData list.
 */
package com.sellatro.globalretailer.splash.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GroupItemModel(
    @Json(name = "homeGroupId")
    val homeGroupId: Int,
    @Json(name = "homeDataId")
    val homeDataId: Int,
    @Json(name = "dataName")
    val dataName: String,
    @Json(name = "dataImage")
    val dataImage: String,
    @Json(name = "openOfferScreen")
    val openOfferScreen: Boolean,
    @Json(name = "openCategoryScreen")
    val openCategoryScreen: Boolean,
    @Json(name = "apiParam")
    val apiParam: String):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(homeGroupId)
        dest.writeInt(homeDataId)
        dest.writeString(dataName)
        dest.writeString(dataImage)
        // Booleans are stored as 1 or 0 and decoded as "not zero".
        dest.writeInt(if (openOfferScreen) 1 else 0)
        dest.writeInt(if (openCategoryScreen) 1 else 0)
        dest.writeString(apiParam)
    }

    class Creator : Parcelable.Creator<GroupItemModel> {
        override fun createFromParcel(source: Parcel): GroupItemModel {
            // The !! assertions depend on writeToParcel having written non-null strings, which the
            // non-null properties ensure. A null string in the parcel would throw here.
            return GroupItemModel(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
