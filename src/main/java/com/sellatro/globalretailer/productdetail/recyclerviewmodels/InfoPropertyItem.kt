/*
 * Binds a product-detail row that lists property entries in a nested list under a title. Each bind
 * hands a new layout manager and adapter to the row's view model.
 */
package com.sellatro.globalretailer.productdetail.recyclerviewmodels

import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowDetailInfoPropertyBinding
import com.sellatro.globalretailer.productdetail.InfoPropertyDecorator
import com.sellatro.globalretailer.productdetail.adapter.InfoPropertyAdapter
import com.sellatro.globalretailer.productdetail.models.PropertyDetail
import com.sellatro.globalretailer.productdetail.viewmodel.PropertyViewModel

class InfoPropertyItem(private val title: String, private val propertyList: ArrayList<PropertyDetail>): Item<RowDetailInfoPropertyBinding>() {

    override fun bind(binding: RowDetailInfoPropertyBinding?, position: Int) {
        // The block runs only when the binding and its root context exist, and inside it the
        // binding is treated as non-null.
        binding?.root?.context?.let { context ->
            if (binding.propertyList.itemDecorationCount == 0) {
                binding.propertyList.addItemDecoration(InfoPropertyDecorator(context, DividerItemDecoration.VERTICAL, R.drawable.divider, R.color.grey_divider))
            }
            val layoutmgr = LinearLayoutManager(context)
            val propertyAdapter = InfoPropertyAdapter(context, propertyList)
            val viewModel = PropertyViewModel(title, layoutmgr, propertyAdapter)
            binding.propertyViewModel = viewModel
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_detail_info_property
    }
}
