/*
 * Carries the outcome of a payment attempt (order id, gateway, type, status code, error details,
 * checksum, and gateway transaction id and amount) for Moshi JSON and for passing between Android
 * components as a Parcelable. The defaults let a model be built from only the known fields;
 * errorCode starts at -1 while the other numbers start at zero.
 */
package com.sellatro.globalretailer.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaymentStatusModel(
    @Json(name = "orderId")
    val orderId: Long = 0,
    @Json(name="paymentGateway")
    val paymentGateway: String = "",
    @Json(name= "paymentType")
    val paymentType: String = "",
    @Json(name= "paymentStatus")
    val paymentStatus: Int = 0,
    @Json(name = "errorCode")
    val errorCode: Int = -1,
    @field:Json(name= "errorMsg")
    val errorMessage: String = "",
    @field:Json(name = "checksum")
    val checkSum: String = "",
    @field:Json(name = "txnid")
    val gatewayTransactionId: Long = 0,
    @field:Json(name = "txnamount")
    val gatewayTransactionAmount: Double = 0.0
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the contract with createFromParcel: each long, int, string and the
     * double must be read back in exactly this sequence and type, or later fields get misaligned
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeString(paymentGateway)
        parcel.writeString(paymentType)
        parcel.writeInt(paymentStatus)
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
        parcel.writeString(checkSum)
        parcel.writeLong(gatewayTransactionId)
        parcel.writeDouble(gatewayTransactionAmount)
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusModel> {
        /**
         * Arguments are positional and follow the constructor's parameter order, which matches the
         * write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PaymentStatusModel {
            return PaymentStatusModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
