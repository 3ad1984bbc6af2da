/*
 * Groupie row that shows the order reference: bind formats orderId into the strThankyouOrderRef
 * string and writes it to orderIdText in the row_header layout.
 */
package com.sellatro.globalretailer.thankyou.recyclerviewmodels

import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowHeaderBinding

class HeaderRowViewModel(private val orderId: String) : Item<RowHeaderBinding>() {

    override fun bind(binding: RowHeaderBinding?, position: Int) {
        // A null binding skips the write.
        binding?.orderIdText?.text = binding?.root?.context?.getString(R.string.strThankyouOrderRef, orderId)
    }

    override fun getLayout(): Int = R.layout.row_header
}
