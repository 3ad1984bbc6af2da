package com.sellatro.globalretailer.productlisting

import com.sellatro.globalretailer.productlisting.models.ProductListResponse

/**
 * Both arguments have defaults, so callers may omit the product and position.
 */
interface ProductDetailInterface {
    fun loadProductDetail(response: ProductListResponse? = null, position: Int = 0)
}
