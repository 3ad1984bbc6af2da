/*
 * Groupie row that shows how an order was paid. Each bind wraps the order's payment method string
 * in a PaymentMethodViewModel and sets it on the binding.
 */
package com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel

import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowHistoryPaymentMethodBinding
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel

class PaymentMethodItem(private val orderHistory: OrderHistory) : Item<RowHistoryPaymentMethodBinding>() {

    override fun bind(binding: RowHistoryPaymentMethodBinding?, position: Int) {
        // Only the method string is carried over, and a null binding means the model is never
        // attached.
        val vm = PaymentMethodViewModel(method = orderHistory.paymentMethod)
        binding?.viewModel = vm
    }

    override fun getLayout(): Int = R.layout.row_history_payment_method
}
