package com.sellatro.globalretailer.productlisting

import com.sellatro.globalretailer.productlisting.models.FilterOption

/**
 * Callback fired when the user picks one filter criterion.
 */
interface FilterCriteriaSelectListener {
    fun onCriteriaSelected(filterOption: FilterOption)
}
