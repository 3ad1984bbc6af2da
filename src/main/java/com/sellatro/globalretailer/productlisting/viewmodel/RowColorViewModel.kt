/*
 * Display state for one color swatch: its name, an optional Glide loader, its index and its
 * selection, plus derived visibility and text color.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v4.content.ContextCompat
import android.view.View
import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.R

class RowColorViewModel(private val context: Context?) : BaseObservable() {
    var colorName = ""
    var glide : RequestManager? = null
    @Bindable
    var selected = false

    var colorIndex = 0

    /**
     * Recomputed from selected on every read.
     */
    val selectedVisibility: Int
        get() = if (selected) View.VISIBLE else View.GONE


    // without a context only the resource id can be returned
    val textColor: Int
        get() = if (context == null) R.color.textGray else if(colorIndex!=0)  ContextCompat.getColor(context, R.color.textGray) else when (selected) {
            // Only the swatch at index 0 changes color with selection, using grey_normal when
            // selected; every other index always uses textGray.
            true ->  ContextCompat.getColor(context, R.color.grey_normal)
            false ->  ContextCompat.getColor(context, R.color.textGray)
        }
}
