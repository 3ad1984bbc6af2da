/*
 * Holds one favourite category as Moshi parses it from the JSON keys named in each @field:Json,
 * and passes it between Android components as a Parcelable. writeToParcel and createFromParcel
 * handle the eight constructor values in one fixed order. Any constructor field that is added must
 * go at the same position in both. The selection flag sits outside the constructor and notifies
 * data binding whenever it is set.
 */
package com.sellatro.globalretailer.favourite.model

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.sellatro.globalretailer.BR

data class FavoriteCategory(
    @field:Json(name = "wishlistCategoryId")
    var categoryId: Int = 0,

    @field:Json(name = "wishlistCategoryName")
    var categoryName: String? = "",

    @field:Json(name = "productId")
    var productId: Int = 0,

    @field:Json(name = "wishlistSaveCount")
    var saveCount: Int = 0,

    @field:Json(name = "wishlistSaves")
    var saves: String? = "0 Saves",

    @field:Json(name = "categoryImage")
    var categoryImage: String? = "",

    @field:Json(name = "apiParam")
    var apiParam: String? = "",

    var image: Int = 0
) : BaseObservable(), Parcelable {

    /**
     * Because it is declared in the body, it is not written to the parcel, comes back false after
     * unparcelling, and is left out of the data-class equals, hashCode and copy.
     */
    @get:Bindable
    var selected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteCategory> {
            override fun createFromParcel(parcel: Parcel) =
                FavoriteCategory(parcel.readInt()
                    , parcel.readString()
                    , parcel.readInt()
                    , parcel.readInt()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readInt())

            override fun newArray(size: Int): Array<FavoriteCategory?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeInt(productId)
        parcel.writeInt(saveCount)
        parcel.writeString(saves)
        parcel.writeString(categoryImage)
        parcel.writeString(apiParam)
        parcel.writeInt(image)
    }

}
