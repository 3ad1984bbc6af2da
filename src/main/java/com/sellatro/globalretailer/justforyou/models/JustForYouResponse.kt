/*
 * Moshi-mapped response holding a product list and an offer list; each list defaults to a fresh
 * empty ArrayList when none is passed.
 */
package com.sellatro.globalretailer.justforyou.models

import com.squareup.moshi.Json
import com.sellatro.globalretailer.offers.models.OfferModel
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

import java.util.ArrayList

data class JustForYouResponse(
        @Json(name = "justforYoulist") val justforYoulist: ArrayList<ProductListResponse> = arrayListOf(),
        @Json(name = "offerList") val offerList: ArrayList<OfferModel> = arrayListOf()
)
