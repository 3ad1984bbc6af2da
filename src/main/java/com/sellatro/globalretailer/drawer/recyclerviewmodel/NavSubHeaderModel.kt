/*
 * Binds a second-level category header that can expand to show its children. The ExpandableGroup
 * stored through setExpandableGroup is passed into a NavSubItemViewModel on each bind. That view
 * model also gets the shared HomeProductViewModel and a reference to this item. The product part
 * is shown and the sub part hidden, the reverse of what NavChildModel sets for level 1.
 */
package com.sellatro.globalretailer.drawer.recyclerviewmodel

import android.app.Activity
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowHeaderSubDrawerBinding
import com.sellatro.globalretailer.drawer.viewmodel.HomeProductViewModel
import com.sellatro.globalretailer.drawer.viewmodel.NavSubItemViewModel
import com.sellatro.globalretailer.splash.models.CategoryModel

class NavSubHeaderModel(private val category: CategoryModel,
                        private val activity: Activity,
                        private var homeProductViewModel: HomeProductViewModel) : Item<ItemRowHeaderSubDrawerBinding>(), ExpandableItem {
    private var expandableGroup: ExpandableGroup? = null

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: ItemRowHeaderSubDrawerBinding, position: Int) {
        // The expandableGroup field is null until Groupie attaches this item to a group, so the
        // order of setExpandableGroup and bind matters.
        val navSubItemViewModel = NavSubItemViewModel(category, expandableGroup, activity, homeProductViewModel)
        navSubItemViewModel.setProductVisible(true)
        navSubItemViewModel.setSubVisible(false)
        // The view model receives this item itself, so it can refer back to the header row it
        // belongs to.
        navSubItemViewModel.setHeader(this)
        viewBinding.viewModel = navSubItemViewModel
    }

    override fun getLayout(): Int {
        return R.layout.item_row_header_sub_drawer
    }
}
