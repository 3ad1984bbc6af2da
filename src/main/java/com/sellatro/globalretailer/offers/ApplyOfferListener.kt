package com.sellatro.globalretailer.offers

import com.sellatro.globalretailer.productlisting.models.ProductListRequest

/**
 * Called when an offer without a product applies its filters to a product listing.
 */
interface ApplyOfferListener {

    fun onApplyOffer(request: ProductListRequest, offerTitle: String)
}
