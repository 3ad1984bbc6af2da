/*
 * Display values for one row of the order list. Order number, total, date and status are getters
 * over the wrapped order and are recomputed on each read. cancellable and cancelText are fixed
 * from isCancellable at construction.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable

import com.sellatro.globalretailer.commons.extensions.formatDate
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.parseDate
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory

class RowHistoryViewModel(private val orderHistory: OrderHistory) : BaseObservable() {

    var position: Int = 0

    private var title: String = ""
    private var subtitle: String = ""
    private var note: String = ""
    private var footer: String = ""

    var cancellable: Boolean = orderHistory.isCancellable
        private set

    /**
     * For example, an orderId of A1 produces the text Order # A1.
     */
    val orderNumberText get() = "Order # ${orderHistory.orderId}"
    val totalText get() = orderHistory.orderTotal.formatPrice(true)
    val dateText get() = orderHistory.orderDate
            .parseDate("yyyy-MM-dd'T'HH:mm:ss")
            .formatDate("dd-MMM-yyyy")

    val status get() = orderHistory.status
    /**
     * A cancellable order gets the text Cancel order; any other order gets an empty string, so the
     * layout can show nothing.
     */
    var cancelText: String = if (orderHistory.isCancellable) "Cancel order" else ""
        private set

}
