/*
 * Binds a non-expandable category row in the drawer. It builds a NavSubItemViewModel with no
 * expandable group and hides its product part. It then sets the sub part's visibility from
 * categoryLevel: 1 hides it, 2 shows it, and any other level leaves the view model's default.
 */
package com.sellatro.globalretailer.drawer.recyclerviewmodel

import android.app.Activity
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowHeaderSubDrawerBinding
import com.sellatro.globalretailer.drawer.viewmodel.HomeProductViewModel
import com.sellatro.globalretailer.drawer.viewmodel.NavSubItemViewModel
import com.sellatro.globalretailer.splash.models.CategoryModel

class NavChildModel(private val category: CategoryModel,
                    private val categoryLevel: Int,
                    private val activity: Activity,
                    private var homeProductViewModel: HomeProductViewModel) : Item<ItemRowHeaderSubDrawerBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_row_header_sub_drawer
    }

    override fun bind(viewBinding: ItemRowHeaderSubDrawerBinding, position: Int) {
        // A null group is passed because this row has no children to toggle.
        val navSubItemViewModel = NavSubItemViewModel(category, null, activity, homeProductViewModel)
        navSubItemViewModel.setProductVisible(false)
        if (categoryLevel == 1) {
            navSubItemViewModel.setSubVisible(false)
        } else if (categoryLevel == 2) {
            navSubItemViewModel.setSubVisible(true)
        }
        viewBinding.viewModel = navSubItemViewModel
    }
}
