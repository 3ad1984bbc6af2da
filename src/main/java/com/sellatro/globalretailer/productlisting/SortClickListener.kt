/*
 * Callback that receives the SortModel chosen from the sort list.
 */
package com.sellatro.globalretailer.productlisting

import com.sellatro.globalretailer.productlisting.models.SortModel

interface SortClickListener {
    fun onSortSelected(sortModel: SortModel)
}
