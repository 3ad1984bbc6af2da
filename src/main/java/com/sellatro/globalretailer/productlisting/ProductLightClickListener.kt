/*
 * Callbacks for a product being tapped and for a product option being checked or unchecked.
 */
package com.sellatro.globalretailer.productlisting

import com.sellatro.globalretailer.productdetail.models.ProductOptionModel
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

interface ProductLightClickListener {
    fun onProductClick(product: ProductListResponse)
    fun onOptionClick(option: ProductOptionModel, checked: Boolean)
}
