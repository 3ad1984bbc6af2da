/*
 * Request body for a cart operation, with product, quantity and a flag that defaults to
 * "CartSave". Moshi maps it to JSON under the same field names, and it can travel between Android
 * components as a Parcelable.
 */
package com.sellatro.globalretailer.cart.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CartRequest(
        @Json(name = "productId") var productId: Int = 0,
        @Json(name = "quantity") var quantity: Int = 0,
        @Json(name = "flag") var flag: String = "CartSave"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written order productId, quantity, flag must match the order createFromParcel reads in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(quantity)
        parcel.writeString(flag)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<CartRequest> {
        override fun createFromParcel(parcel: Parcel): CartRequest {
            return CartRequest(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartRequest?> {
            return arrayOfNulls(size)
        }
    }

}
