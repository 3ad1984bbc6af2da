/*
 * Moshi-mapped holder for a customer's gift coupons, wallet balance and loyalty balance; only
 * walletBalance can be read from outside the class.
 */
package com.sellatro.globalretailer.home.models

import com.squareup.moshi.Json

data class CustomerBalanceModel(


        @field:Json(name="giftCoupons")
        private var giftCouponList :ArrayList<GiftCouponModel>,
        @Json(name="walletBalance")
        var walletBalance:Int,
        @Json(name="loyaltyBalance")
        private var loyaltyBalance:Int
)
