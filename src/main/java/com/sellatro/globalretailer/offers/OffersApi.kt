package com.sellatro.globalretailer.offers

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.offers.models.OfferModel
import retrofit2.http.GET

/**
 * Interface containing methods to fetch the apis to get offers.
 */
interface OffersApi {

    /**
     * Method to get all the offers for Retailer.
     *
     * @return list of offer models
     */
    @GET("api/Home/GetOffers")
    fun getOffers(): LiveData<ApiResponse<ArrayList<OfferModel>>>
}
