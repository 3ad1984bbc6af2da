/*
 * Single callback that receives the CategoryModel that was clicked.
 */
package com.sellatro.globalretailer.category.listeners

import com.sellatro.globalretailer.splash.models.CategoryModel

interface CategoryClickListener {

    fun onCategoryClick(category: CategoryModel)
}
