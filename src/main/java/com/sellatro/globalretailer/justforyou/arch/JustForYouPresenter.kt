/*
 * A ViewModel that passes each request straight to JustForYouApi and returns its LiveData
 * unchanged, with no caching or transformation. Because its only constructor takes the api,
 * obtaining it through a ViewModelProvider needs a factory that supplies one.
 */
package com.sellatro.globalretailer.justforyou.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.justforyou.JustForYouApi
import com.sellatro.globalretailer.justforyou.models.JustForYouResponse
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import com.sellatro.globalretailer.productlisting.models.ProductListRequest

class JustForYouPresenter(private val justForYouApi: JustForYouApi) : ViewModel() {

    fun fetchProductList(request: ProductListRequest): LiveData<ApiResponse<JustForYouResponse>> =
            justForYouApi.getProductList(request)


    fun removeNotifyProduct(request: ProductLikeModel): LiveData<ApiResponse<String>> =
            justForYouApi.removeNotifyProduct(request)

}
