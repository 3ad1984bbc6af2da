/*
 * Hands a dealer sign-in request to DealerLoginApi and returns its LiveData unchanged, with
 * nothing cached; as a ViewModel, it lasts as long as its owner's ViewModelStore.
 */
package com.sellatro.globalretailer.dealerlogin.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.dealerlogin.DealerLoginApi
import com.sellatro.globalretailer.dealerlogin.models.DealerSigninResponse
import com.sellatro.globalretailer.dealerlogin.models.DealerSigningRequest

/**
 * Passes the dealer sign-in straight to DealerLoginApi.
 */
class DealerPresenter(private val dealerLoginApi: DealerLoginApi) : ViewModel() {

    fun signIn(request: DealerSigningRequest): LiveData<ApiResponse<DealerSigninResponse>> = dealerLoginApi.dealerSignin(request)
}
