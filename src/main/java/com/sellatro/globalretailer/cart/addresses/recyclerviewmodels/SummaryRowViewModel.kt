/*
 * Shows the order total, formatted by formatPrice, and a "view order" text whose click runs the
 * callback given to setViewOrderFunction. setTotal stores the value at once but calls
 * notifyChanged only after 500 ms, so the rebind that displays the new total lags behind it.
 */
package com.sellatro.globalretailer.cart.addresses.recyclerviewmodels

import android.content.Context
import android.os.Handler
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.databinding.LayoutSummarryBinding

class SummaryRowViewModel(private val context: Context) : Item<LayoutSummarryBinding>() {

    private var total: Double = 0.toDouble()
    private var viewOrderFunction: () -> Unit = {}

    fun setTotal(value: Double) {

        total = value

        Handler().postDelayed(
            { notifyChanged() },
            500
        )

    }

    fun setViewOrderFunction(c: () -> Unit) {
        viewOrderFunction = c
    }

    fun getViewOrderFunction(): () -> Unit {
        return viewOrderFunction
    }

    override fun getLayout(): Int = R.layout.layout_summarry

    override fun bind(binding: LayoutSummarryBinding?, position: Int) {

        binding?.viewOrderText?.setOnClickListener {
            // The getter is read at click time, so a callback set after binding is still the one
            // that runs.
            getViewOrderFunction()()
        }

        binding?.orderTotalText?.text = this.total.formatPrice()
    }
}
