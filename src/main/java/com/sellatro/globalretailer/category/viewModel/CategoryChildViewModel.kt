/*
 * Binds one child category to a row layout through data binding. It exposes the category's name as
 * display text and a click handler that passes that same category to the supplied listener.
 */
package com.sellatro.globalretailer.category.viewModel

import android.databinding.BaseObservable
import android.view.View
import com.sellatro.globalretailer.category.listeners.CategoryClickListener
import com.sellatro.globalretailer.splash.models.CategoryModel

class CategoryChildViewModel(private val categoryModel: CategoryModel,
                             private val clickListener: CategoryClickListener) : BaseObservable(){

    /**
     * A null category name shows as empty text rather than failing.
     */
    fun getCategoryName(): String = categoryModel.categoryName ?: ""

    fun getOnClickListener() = object : View.OnClickListener {
        override fun onClick(v: View?) {
            clickListener.onCategoryClick(categoryModel)
        }

    }
}
