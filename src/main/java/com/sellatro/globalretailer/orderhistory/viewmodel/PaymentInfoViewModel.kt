/*
 * Read-only pair holding a payment summary's title and its already formatted value.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable

class PaymentInfoViewModel(
        val title: String,
        val value: String
) : BaseObservable()
