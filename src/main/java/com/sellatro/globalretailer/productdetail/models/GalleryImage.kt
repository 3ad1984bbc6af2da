/*
 * Parcelable gallery image entry for a product, read from JSON; the defaults allow construction
 * without arguments.
 */
package com.sellatro.globalretailer.productdetail.models

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GalleryImage(
    @field:Json(name = "productId") var productId: Int = 0,
    @field:Json(name = "imagePath") var imagePath: String = "",
    @field:Json(name = "isDefaultImage") var isDefaultImage: Boolean = false
) : Parcelable
