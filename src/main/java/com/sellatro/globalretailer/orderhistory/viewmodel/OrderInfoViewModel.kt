/*
 * Formats the order header for binding. The stored timestamp is reparsed and shown as day, short
 * month and year, and the total goes through formatPrice(true); both getters recompute on every
 * read.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable

import com.sellatro.globalretailer.commons.extensions.formatDate
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.parseDate

class OrderInfoViewModel(
        val orderID: String,
        private val orderDate: String,
        private val orderTotal: Double,
        val isDelivery: Boolean
) : BaseObservable() {

    /**
     * orderDate must match the pattern, including the literal T and the seconds, because the parse
     * is redone on each read.
     */
    val formattedDate: String
        get() = orderDate.parseDate("yyyy-MM-dd'T'HH:mm:ss")
                .formatDate("dd-MMM-yyyy")

    val formattedTotal: String
        get() = orderTotal.formatPrice(true)
}
