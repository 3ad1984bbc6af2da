package com.sellatro.globalretailer.offers

import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest

/**
 * Called when an offer without a product applies its filters to a product listing, or when an
 * offer with a product opens its detail; the host shows either where it shows its screens.
 */
interface ApplyOfferListener {

    fun onApplyOffer(request: ProductListRequest, offerTitle: String)

    fun onOpenProduct(productDetail: ProductDetailFragment)
}
