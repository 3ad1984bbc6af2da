/*
 * Requests offers from OffersApi once, at construction, and exposes the resulting LiveData, which
 * only this class can reassign.
 */
package com.sellatro.globalretailer.offers.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.offers.OffersApi
import com.sellatro.globalretailer.offers.models.OfferModel

class OffersPresenter(offersApi: OffersApi) : ViewModel() {
    var offers: LiveData<ApiResponse<ArrayList<OfferModel>>> = offersApi.getOffers()
        private set
}
