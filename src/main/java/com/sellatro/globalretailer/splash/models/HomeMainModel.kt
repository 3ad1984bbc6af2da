/*
 * Holds one home-screen group: its items and display settings such as orientation, vertical count
 * and banner rotation. writeToParcel writes the item count, then each GroupItemModel inline, then
 * the scalar fields. Creator reads the count, rebuilds that many items through
 * GroupItemModel.CREATOR, and then reads the scalars in the same order.
 */
package com.sellatro.globalretailer.splash.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

 data class HomeMainModel(
    @Json(name = "groupData")
    val groupData: ArrayList<GroupItemModel>,
    @Json(name = "homeGroupId")
    val homeGroupId: Int,
    @Json(name = "groupName")
    val groupName: String,
    @Json(name = "isHorizontal")
    val isHorizontal: Boolean,
    @Json(name = "verticalCount")
    val verticalCount: Int,
    @Json(name = "isRotateBanner")
    val isRotateBanner: Boolean,
    @Json(name = "isAutoRotate")
    val isAutoRotate: Boolean,
    @Json(name = "autoRotateInterval")
    val autoRotateInterval: Int
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // groupData is non-null, so the count alone frames the list with no presence flag. Three
        // items write 3, then three item records, then homeGroupId.
        dest.writeInt(this.groupData.size)
        for(subModel in this.groupData){
            subModel.writeToParcel(dest, 0)
        }
        dest.writeInt(homeGroupId)
        dest.writeString(groupName)
        dest.writeInt(if (isHorizontal) 1 else 0)
        dest.writeInt(verticalCount)
        dest.writeInt(if (isRotateBanner) 1 else 0)
        dest.writeInt(if (isAutoRotate) 1 else 0)
        dest.writeInt(autoRotateInterval)
    }

    class Creator : Parcelable.Creator<HomeMainModel> {
        override fun createFromParcel(source: Parcel): HomeMainModel {

            // A count of 0 yields an empty list, never null.
            val groupData = ArrayList<GroupItemModel>()
            val groupDataSize = source.readInt()
            for(i in 0 until groupDataSize){
                groupData.add(GroupItemModel.CREATOR.createFromParcel(source))
            }
            // The argument order mirrors the write order, starting with homeGroupId right after
            // the last item record.
            return HomeMainModel(
                groupData,
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeMainModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
