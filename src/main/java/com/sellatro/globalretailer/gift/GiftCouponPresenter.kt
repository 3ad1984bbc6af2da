/*
 * Exposes the gift coupon list as LiveData; the getter calls apiVar.getGiftCoupons() on every read
 * instead of storing a result.
 */
package com.sellatro.globalretailer.gift

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.gift.model.GiftApiModel

class GiftCouponPresenter(private val apiVar: GiftCouponsApi) : ViewModel() {
    val giftCouponsData: LiveData<ApiResponse<ArrayList<GiftApiModel>>>
        get() = apiVar.getGiftCoupons()
}
