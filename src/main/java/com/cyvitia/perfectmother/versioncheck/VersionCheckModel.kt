/*
 * Holds a remote version code and a force-update flag, and makes them Parcelable.
 */
package com.cyvitia.perfectmother.versioncheck

import android.os.Parcel
import android.os.Parcelable

data class VersionCheckModel(val versionCode: Long, val forceUpdate: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(versionCode)
        // The Boolean is written as Int 1 or 0, and createFromParcel reads fields in the same
        // order, treating any non-zero value as true.
        parcel.writeInt(if (forceUpdate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionCheckModel> {
        override fun createFromParcel(parcel: Parcel): VersionCheckModel {
            return VersionCheckModel(parcel.readLong(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VersionCheckModel?> {
            return arrayOfNulls(size)
        }
    }
}
