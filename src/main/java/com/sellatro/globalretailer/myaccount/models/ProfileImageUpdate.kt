/*
 * Holds a profile image's relative and absolute paths, read from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.sellatro.globalretailer.myaccount.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

 data class ProfileImageUpdate(

	@Json(name = "relativePath")
	val relativePath: String="",

	@Json(name = "absolutePath")
	val absolutePath: String=""
) : Parcelable {

	/**
	 * The write order must match the read order in createFromParcel, or the two paths come back
	 * swapped.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(relativePath)
		parcel.writeString(absolutePath)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds a Parcelable's creator by the name CREATOR.
	 */
	companion object CREATOR : Parcelable.Creator<ProfileImageUpdate> {
		override fun createFromParcel(parcel: Parcel): ProfileImageUpdate {
			return ProfileImageUpdate(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<ProfileImageUpdate?> {
			return arrayOfNulls(size)
		}
	}
}
