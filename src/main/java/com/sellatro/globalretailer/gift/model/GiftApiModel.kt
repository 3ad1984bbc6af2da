/*
 * Holds one gift coupon parsed by Moshi from JSON: its id, coupon text and price.
 */
package com.sellatro.globalretailer.gift.model

import com.squareup.moshi.Json

class GiftApiModel {

    @field:Json(name = "giftCouponId")
    val couponId: Long = 0

    @Json(name = "giftCoupon")
    val giftCoupon: String? = null

    @Json(name = "price")
    val price: Double = 0.0
}
