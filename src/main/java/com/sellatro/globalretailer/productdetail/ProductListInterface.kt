/*
 * Callback receiving a product option and whether it is now selected.
 */
package com.sellatro.globalretailer.productdetail

import com.sellatro.globalretailer.productdetail.models.ProductOptionModel

interface ProductListInterface {
    fun onOptionSelected(option: ProductOptionModel, selection:Boolean)
}
