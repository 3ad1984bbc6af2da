/*
 * Callback that asks for the next page, given the current page number.
 */
package com.sellatro.globalretailer.productlisting

interface OnLoadMore {
    fun onLoadMore(currentPage: Int)
}
