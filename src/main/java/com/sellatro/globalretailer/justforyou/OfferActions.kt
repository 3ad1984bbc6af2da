/*
 * Opens offer screens for the Just For You fragment. showOfferDetail opens an offer detail dialog
 * that reports back to the fragment's ApplyOfferClickListener. openOfferProducts opens either a
 * single product or a listing filtered by the offer, in the fragment's container.
 */
package com.sellatro.globalretailer.justforyou

import android.os.Bundle
import com.sellatro.globalretailer.commons.extensions.parseProperties
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.offers.OfferDetailDialogFragment
import com.sellatro.globalretailer.offers.models.OfferModel
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest

class OfferActions(private val fragment: JustForYouFragment) {
    fun showOfferDetail(offerModel: OfferModel) {
        val dialogFragment = OfferDetailDialogFragment()
        dialogFragment.setApplyOfferListener(fragment.applyOfferClick)
        val bundle = Bundle()
        bundle.putParcelable("Offer", offerModel)

        dialogFragment.arguments = bundle
        // The tag includes the offer id, so dialogs for different offers get different tags.
        dialogFragment.show(fragment.fragmentManager,"Offer${offerModel.offerId}")
    }

    fun openOfferProducts(offerModel: OfferModel) {
        val offerModelProductId = offerModel.productId
        // A non-zero productId opens that product's detail; otherwise a listing filtered by the
        // properties parsed from the offer's apiParam opens.
        if (offerModelProductId != 0L) {
            val detailFragment = ProductDetailFragment()
            val bundle = Bundle()
            // toInt keeps only the low 32 bits of the Long id.
            bundle.putInt("productId",offerModelProductId.toInt())
            detailFragment.arguments = bundle
            fragment.activity?.let {
                it.showFragment(fragment.containerId, detailFragment, addToBackStack = true, isReplace = false)
            }

        } else {
            val listingRequest = ProductListRequest(filterCriteria = offerModel.apiParam.parseProperties())
            val bundle = Bundle()
            bundle.putParcelable("productListRequest", listingRequest)
            fragment.activity?.let {
                // This listing gets no title setter and no title, unlike the one opened from
                // ApplyOfferClickListener.
                it.showFragment(fragment.containerId, ProductListFragment.newInstance(bundle), addToBackStack = true, isReplace = false)
            }
        }

    }
}
