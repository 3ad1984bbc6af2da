/*
 * Callback that passes on a changed filter request, which may be null, or a reset.
 */
package com.sellatro.globalretailer

import com.sellatro.globalretailer.productlisting.models.FilterRequestModel

interface FilterListener {
    fun onFilterChanged(filterRequestModel: FilterRequestModel?)
    fun onFilterReset()
}
