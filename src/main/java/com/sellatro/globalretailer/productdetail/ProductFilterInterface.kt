/*
 * Callback that ProductFilterAdapter fires only for a filter not already selected.
 */
package com.sellatro.globalretailer.productdetail

import com.sellatro.globalretailer.productdetail.models.ProductFilter

interface ProductFilterInterface {
    fun onFilterSelected(filter: ProductFilter)
}
