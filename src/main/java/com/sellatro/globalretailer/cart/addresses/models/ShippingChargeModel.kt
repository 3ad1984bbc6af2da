/*
 * Shipping option as parsed from the server, plus one field kept on the client.
 */
package com.sellatro.globalretailer.cart.addresses.models

import com.squareup.moshi.Json

/**
 * One shipping option for a pincode. originalShippingDate keeps the first date offered, the
 * earliest the date picker allows; it is not part of copy().
 */
data class ShippingChargeModel(
        @field:Json(name = "shippingChargeId") val shippingChargeId: Long = 0,
        @field:Json(name = "countryId") val countryId: Int = 0,
        @field:Json(name = "shipperName") val shipperName: String = "",
        @field:Json(name = "expectedShippingDate") val expectedShippingDate: String = "",
        @field:Json(name = "shippingCharge") val shippingCharge: Double = 0.0,
        @field:Json(name = "zoneId") val zoneId: Int = 0
) {
    /**
     * Because it is declared in the body, equals, hashCode and toString ignore it, so two options
     * that differ only here compare equal.
     */
    var originalShippingDate: String = ""
}
