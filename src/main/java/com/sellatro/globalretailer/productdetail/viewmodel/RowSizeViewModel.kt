/*
 * Observable model for one size option, whose text color and dimension come from resources and are
 * chosen by whether the option is selected.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.support.v4.content.ContextCompat

import com.bumptech.glide.RequestManager
import com.celites.kutils.ResourceUtils

class RowSizeViewModel(val glide: RequestManager,
                       val textSize: String?,
                       val isSelected: Boolean,
                       private val context: Context) : BaseObservable() {

    /**
     * Both values are fixed at construction, so a change of selection needs a new instance rather
     * than an update.
     */
    val textColor: Int = ContextCompat.getColor(context, if (isSelected) 2131099767 else 2131099697)
    val sizeDimension: Float = ResourceUtils.b(context, if (isSelected) 2131165387 else 2131165378)

}
