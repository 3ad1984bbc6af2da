/*
 * Groupie list row for the add-address card; bind only wires a tap on the root card to
 * clickFunction.
 */
package com.sellatro.globalretailer.cart.addresses.recyclerviewmodels

import android.view.View
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.LayoutAddNewAddressBinding

class AddAddressViewModel: Item<LayoutAddNewAddressBinding>() {


    /**
     * Read when the tap happens, so it can be reassigned after bind; does nothing until set.
     */
    var clickFunction: (View) -> Unit = {}

    override fun bind(viewBinding: LayoutAddNewAddressBinding?, position: Int) {
        viewBinding?.rootCard?.setOnClickListener {
        clickFunction(it)
        }
    }

    override fun getLayout() = R.layout.layout_add_new_address
}
