/*
 * Chooses which address fields an order row shows. Delivery orders take the full address,
 * recipient name and contact number. Other orders take the shipping address and phone number, hide
 * the full-address block and record whether an address was given.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable

import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory

class OrderAddressViewModel(orderHistory: OrderHistory) : BaseObservable() {
    var showFullAddress: Boolean = true
        private set
    var address: String = ""
        private set
    var recipientName: String = ""
        private set
    var contact: String = ""
        private set

    var addressFilled: Boolean = true
        private set

    init {
        if (orderHistory.isDelivery) {
            address = orderHistory.fullAddress
            recipientName = orderHistory.recipientName
            contact = orderHistory.contactNumber
        } else {
            // addressFilled is false only when shippingAddress is null or empty, and it stays true
            // for delivery orders. On this branch recipientName keeps its empty initial value.
            addressFilled = !orderHistory.shippingAddress.isNullOrEmpty()
            address = orderHistory.shippingAddress
            showFullAddress = false
            contact = orderHistory.phoneNumber
        }
    }

}
