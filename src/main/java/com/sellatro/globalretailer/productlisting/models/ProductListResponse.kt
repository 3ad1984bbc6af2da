/*
 * Models one product entry that Moshi reads from JSON and that can be passed between Android
 * components as a Parcelable. Every field has a default, so a key missing from the JSON leaves a
 * zero, empty or false value. isWishList and isLike are vars, so their flags can be toggled on the
 * same instance. isWithinMaxPrice is worked out again on every read from a remote setting and is
 * not written into the parcel.
 */
package com.sellatro.globalretailer.productlisting.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Private properties such as rating, stockQuantity and promotionId are still filled from JSON and
 * written to the parcel, but code outside this class cannot read them.
 */
@Parcelize
data class ProductListResponse(

    @Json(name = "productId")
    val productId: Int = 0,

    @Json(name = "productName")
    val productName: String = "",

    @Json(name = "productSubTitle")
    private val productSubTitle: String = "",

    @Json(name = "productPrice")
    val productPrice: Double = 0.0,

    @Json(name = "displayPrice")
    val displayPrice: Double = 0.0,

    @Json(name = "brandName")
    val brandName: String = "",

    @field:Json(name = "discountPerc")
    val discountPercentage: Int = 0,

    @Json(name = "productImagePath")
    val productImagePath: String = "",

    @Json(name = "isSponsored")
    private val isSponsored: Boolean = false,

    @Json(name = "isNewArrival")
    val isNewArrival: Boolean = false,

    @field:Json(name = "isWishlist")
    var isWishList: Boolean = false,

    @Json(name = "rating")
    private val rating: Double = 0.0,

    @Json(name = "review")
    private val review: Int = 0,

    @Json(name = "identifierKey")
    private val identifierKey: String = "",

    @Json(name = "promotionId")
    private val promotionId: String = "",

    @Json(name = "stockQuantity")
    private val stockQuantity: Int = 0,

    @Json(name = "allowedQuantity")
    val allowedQuantity: Int = 0,

    @Json(name = "multipleSize")
    val multipleSize: String? = "",

    @Json(name = "multipleColor")
    val multipleColor: String? = "",

    @Json(name = "maxPrice")
    val maxPrice: Int = 0,

    @Json(name = "size")
    val size: String? = "",

    @Json(name = "color")
    val color: String = "",

    @Json(name = "isLike")
    var isLike: Boolean = false

) : Parcelable {
    // True only when getMcomType() returns 1 and maxPrice is either 0 or equal to displayPrice cut
    // down to an Int. For example, maxPrice 499 with displayPrice 499.99 gives true, and with
    // displayPrice 498.0 gives false.
    @IgnoredOnParcel
    val isWithinMaxPrice: Boolean
        get() = SettingAPIConfig.getMcomType() == 1 && (maxPrice == 0 || maxPrice == displayPrice.toInt())
}
