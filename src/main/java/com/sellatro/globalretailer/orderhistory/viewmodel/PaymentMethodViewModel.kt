/*
 * Read-only holder of an order's payment method text, for data binding.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable

class PaymentMethodViewModel(val method: String) : BaseObservable()
