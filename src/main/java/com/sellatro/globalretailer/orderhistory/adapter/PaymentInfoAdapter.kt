/*
 * Shows a list of payment-info view models, one data-bound row per item. Each row hands its item
 * to the row layout's viewModel variable, and every row uses the same layout.
 */
package com.sellatro.globalretailer.orderhistory.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowPaymentInfoBinding
import com.sellatro.globalretailer.orderhistory.viewmodel.PaymentInfoViewModel

class PaymentInfoAdapter(context: Context, private val items: ArrayList<PaymentInfoViewModel>)
    : RecyclerView.Adapter<PaymentInfoAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) = bindRow(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder = createRow(parent, viewType)

    fun bindRow(holder: ViewHolder?, position: Int) {
        holder?.bind(items[position])
    }

    /**
     * viewType is ignored, since every row uses row_payment_info.
     */
    fun createRow(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding: RowPaymentInfoBinding = DataBindingUtil.inflate(inflater,
                R.layout.row_payment_info, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * bind only swaps the view model; the layout's bindings draw the row.
     */
    class ViewHolder(private val binding: RowPaymentInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(any: PaymentInfoViewModel) {
            binding.viewModel = any
        }
    }

}
