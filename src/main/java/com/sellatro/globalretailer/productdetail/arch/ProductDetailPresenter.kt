/*
 * Exposes product detail operations to the UI as a ViewModel. It fetches one product's detail,
 * posts a time-save record and loads a product list. Each call passes its arguments unchanged to
 * the injected ProductDetailAPI and returns that API's LiveData as is.
 */
package com.sellatro.globalretailer.productdetail.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productdetail.ProductDetailAPI
import com.sellatro.globalretailer.productdetail.models.ProductDetailResponse
import com.sellatro.globalretailer.productdetail.models.TimeSaveModel
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

import java.util.ArrayList

/**
 * Keeps no state besides the API reference, so repeated calls share nothing here.
 */
class ProductDetailPresenter(private val api: ProductDetailAPI) : ViewModel() {

    /**
     * Both productId and identifierKey go to the API together, and neither is checked here first.
     */
    fun loadProductDetail(productId: Int, identifierKey: String): LiveData<ApiResponse<ProductDetailResponse>> =
        api.getProductDetail(productId, identifierKey)

    fun saveProductTime(timeSaveModel: TimeSaveModel): LiveData<ApiResponse<String>> = api.postProductTimeSave(timeSaveModel)

    fun loadProductList(productListRequest: ProductListRequest): LiveData<ApiResponse<ArrayList<ProductListResponse>>> =
        api.getProductList(productListRequest)
}
