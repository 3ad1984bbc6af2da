/*
 * A Groupie Item that shows a list of OrderSummary entries as a nested vertical list of title and
 * value rows inside the row_order_summary_cartpayment layout. On bind it turns each entry into a
 * PaymentInfoViewModel with a price-formatted value and gives the list to a PaymentInfoAdapter on
 * the binding's paymentItems view.
 */
package com.sellatro.globalretailer.payment.models

import android.support.v7.widget.LinearLayoutManager
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.toArrayList
import com.sellatro.globalretailer.databinding.RowOrderSummaryCartpaymentBinding
import com.sellatro.globalretailer.orderhistory.adapter.PaymentInfoAdapter
import com.sellatro.globalretailer.orderhistory.mdoels.OrderSummary
import com.sellatro.globalretailer.orderhistory.viewmodel.PaymentInfoViewModel

class OrderSummaryRowViewModel(private val orderHistory: ArrayList<OrderSummary>) :
    Item<RowOrderSummaryCartpaymentBinding>() {

    override fun bind(binding: RowOrderSummaryCartpaymentBinding?, position: Int) {
        // Each summary row becomes a title plus a value formatted through formatPrice, in list
        // order.
        val childList: ArrayList<PaymentInfoViewModel> = orderHistory.map { child ->
            PaymentInfoViewModel(
                title = child.title,
                value = child.value.formatPrice()
            )
        }.toArrayList()

        // When binding is null the mapping above still runs but nothing is attached. A new layout
        // manager and adapter are set on every bind, so a recycled row shows this item's list, not
        // the previous one's.
        binding?.paymentItems?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PaymentInfoAdapter(context, childList)
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_order_summary_cartpayment
    }
}
