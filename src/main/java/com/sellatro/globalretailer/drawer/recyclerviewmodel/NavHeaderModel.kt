/*
 * Binds a top-level expandable category row. Groupie's ExpandableGroup calls setExpandableGroup
 * when this item becomes its header. bind then builds a NavParentItemViewModel from the category,
 * that group and the activity, so the view model can drive expansion.
 */
package com.sellatro.globalretailer.drawer.recyclerviewmodel

import android.app.Activity
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowParentDrawerListBinding
import com.sellatro.globalretailer.drawer.viewmodel.NavParentItemViewModel
import com.sellatro.globalretailer.splash.models.CategoryModel

class NavHeaderModel(private val category: CategoryModel, private val activity: Activity) : Item<ItemRowParentDrawerListBinding>(), ExpandableItem {
    private var expandableGroup: ExpandableGroup? = null

    override fun bind(viewBinding: ItemRowParentDrawerListBinding, position: Int) {
            // If bind runs before a group has been attached, let is skipped and the binding's view
            // model is set to null.
            viewBinding.viewModel = expandableGroup?.let { NavParentItemViewModel(category, it, activity) }
    }

    override fun getLayout(): Int {
        return R.layout.item_row_parent_drawer_list
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
