package com.sellatro.globalretailer.productlisting

import com.sellatro.globalretailer.productlisting.models.ProductListResponse

/**
 * Both arguments have defaults, so callers may omit the product and product id.
 */
interface ProductDetailInterface {
    fun loadProductDetail(response: ProductListResponse? = null, productId: Int = 0)
}
