/*
 * Observable binding model for one filter row, holding its title text and whether it is selected.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import android.databinding.BaseObservable

class ProductFilterViewModel(val textTitle: String = "",
                             val isSelected: Boolean = false) : BaseObservable()
