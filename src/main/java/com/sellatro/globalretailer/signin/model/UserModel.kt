/*
 * Holds the signed-in user as parsed from the sign-in response, and lets it be passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * same 24 values in the same order and with the same types, since a Parcel has no keys. Booleans
 * are stored as ints, and walletBalance is the only field that can change after the object is
 * built.
 */
package com.sellatro.globalretailer.signin.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserModel(
    @Json(name = "image") val image: String,
    @Json(name = "customerId") val customerId: Long,
    @Json(name = "deviceId") private val deviceId: String,
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "gender") val gender: String,
    @Json(name = "mobile") val mobile: String,
    @Json(name = "aternateNo") private val aternateNo: String,
    @Json(name = "birthDate") val birthDate: String,
    @Json(name = "anniversaryDate") private val anniversaryDate: String,
    @Json(name = "address") val address: String,
    @Json(name = "area") private val area: String,
    @Json(name = "city") private val city: String,
    @Json(name = "state") private val state: String,
    @Json(name = "country") private val country: String,
    @Json(name = "pincode") private val pincode: String,
    @Json(name = "walletBalance") var walletBalance: Int,
    @Json(name = "lastSession") private val lastSession: String,
    @Json(name = "isGuestUser") val isGuestUser: Boolean,
    @Json(name = "isActive") private val isActive: Boolean,
    @Json(name = "socialId") private val socialId: Int,
    @Json(name = "socialUserId") private val socialUserId: String,
    @Json(name = "socialToken") private val socialToken: String,
    @Json(name = "socialType") private val socialType: String
) : Parcelable {

    /**
     * Writes all constructor properties in declaration order, with customerId as a long and
     * walletBalance and socialId as ints. Any property added, removed or moved must also change
     * the reads in Creator at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeLong(customerId)
        parcel.writeString(deviceId)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(mobile)
        parcel.writeString(aternateNo)
        parcel.writeString(birthDate)
        parcel.writeString(anniversaryDate)
        parcel.writeString(address)
        parcel.writeString(area)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(pincode)
        parcel.writeInt(walletBalance)
        parcel.writeString(lastSession)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (isGuestUser) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(socialId)
        parcel.writeString(socialUserId)
        parcel.writeString(socialToken)
        parcel.writeString(socialType)
    }

    /**
     * Returns 0 because the model holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this through CREATOR to rebuild a UserModel from a Parcel filled by
     * writeToParcel.
     */
    class Creator : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            // The reads are positional constructor arguments and follow the write order exactly.
            // For example, the 19th value read is the int written for isGuestUser, so 1 becomes
            // true because 1 != 0.
            return UserModel(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size whose slots all start as null.
         */
        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
