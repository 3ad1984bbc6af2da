package com.sellatro.globalretailer.category.viewModel

import android.databinding.BaseObservable
import android.view.View
import com.sellatro.globalretailer.category.listeners.CategoryClickListener
import com.sellatro.globalretailer.splash.models.CategoryModel

/**
 * Both lateinit fields are never assigned in this class, so reading the name or clicking before
 * they are set throws UninitializedPropertyAccessException.
 */
class CategoryChildViewModel : BaseObservable(){

    private lateinit var categoryModel: CategoryModel
    private lateinit var clickListener: CategoryClickListener


    fun getCategoryName(): String = categoryModel.categoryName ?: ""

    /**
     * A new listener object is built on every call; each one reads the current model when clicked.
     */
    fun getOnClickListener() = object : View.OnClickListener {
        override fun onClick(v: View?) {
            clickListener.onCategoryClick(categoryModel)
        }

    }
}
