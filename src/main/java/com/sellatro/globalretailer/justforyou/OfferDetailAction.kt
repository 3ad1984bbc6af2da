/*
 * Function object given to each offer row; it forwards an offer to the fragment's OfferActions to
 * show its detail dialog.
 */
package com.sellatro.globalretailer.justforyou

import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.offers.models.OfferModel

class OfferDetailAction(val manager: RequestManager, val fragment: JustForYouFragment) : (OfferModel) -> Unit {
    override fun invoke(offerModel: OfferModel) {
        fragment.offerListener.showOfferDetail(offerModel)

    }
}
