/*
 * Backs an expandable category header row with the category's banner and name, a sort order, and a
 * stable id for the list adapter. A selected flag decides whether the child area is shown. Each
 * click either flips that flag and refreshes every binding, or hands the category to the listener,
 * depending on whether the header is expandable and has children.
 */
package com.sellatro.globalretailer.category.viewModel

import android.databinding.BaseObservable
import android.view.View
import com.github.nitrico.lastadapter.StableId
import com.sellatro.globalretailer.category.listeners.CategoryClickListener
import com.sellatro.globalretailer.splash.models.CategoryModel

/**
 * A header with no explicit sort order gets Integer.MAX_VALUE, and a category with a null id gets
 * stable id 0.
 */
class CategoryHeaderViewModel(private val categoryModel: CategoryModel, categoryClickListener: CategoryClickListener,
                              expandable:Boolean, private var sortOrder: Int = Integer.MAX_VALUE, override val stableId: Long = categoryModel.categoryId?:0): BaseObservable(),StableId{


    private var selected: Boolean = false
    private var visibility: Int = View.GONE
    private var clickListener = object:View.OnClickListener{
        override fun onClick(v: View?) {
            // Expandable headers with children toggle open/closed; all others report the click
            if((categoryModel.childCategories?.size?:0)>0 && expandable){
                this@CategoryHeaderViewModel.setSelected(!this@CategoryHeaderViewModel.isSelected())
                // notifyChange refreshes every bound property, so getVisibility is read again and
                // the child area shows or hides to match the new flag.
                this@CategoryHeaderViewModel.notifyChange()

                this@CategoryHeaderViewModel.visibility = View.GONE

            }else{
                categoryClickListener.onCategoryClick(categoryModel)
            }

        }

    }
    fun getCategoryModel()= categoryModel

    fun setSortOrder(sortOrder: Int){
        this.sortOrder = sortOrder
    }

    fun getSortOrder() = sortOrder

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isSelected() = selected

    /**
     * Computed from selected on each read: selected gives VISIBLE, otherwise GONE.
     */
    fun getVisibility() = if(selected) View.VISIBLE else View.GONE

    fun getCategoryTitle() : String{
        return categoryModel.categoryBanner ?: ""
    }

    fun getCategoryImage(): String{
        return categoryModel.categoryName ?: ""
    }

    fun getClickListener() = clickListener

}
