/*
 * A ViewModel that forwards product-list and filter-criteria requests unchanged to the injected
 * ProductListAPI. It returns the LiveData that API produces, with no mapping of its own.
 */
package com.sellatro.globalretailer.productlisting.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productlisting.ProductListAPI
import com.sellatro.globalretailer.productlisting.models.FilterRequestModel
import com.sellatro.globalretailer.productlisting.models.FilterResponseModel
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

/**
 * Holds no state, so each call asks the API again rather than reusing an earlier LiveData.
 */
class ProductListPresenter (private val productListApi: ProductListAPI): ViewModel() {
    fun loadProductList(request: ProductListRequest): LiveData<ApiResponse<ArrayList<ProductListResponse>>> {
        return productListApi.getProductList(request)
    }

    fun loadFilterCriteria(request: FilterRequestModel): LiveData<ApiResponse<FilterResponseModel>> {
        return productListApi.getFilterCriteria(request)
    }
}
