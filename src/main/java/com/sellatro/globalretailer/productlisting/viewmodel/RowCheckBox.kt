/*
 * Observable label and checked state for one checkbox row; only checked is marked bindable.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

import android.databinding.BaseObservable
import android.databinding.Bindable

class RowCheckBox : BaseObservable() {
    var label: String = ""

    @Bindable
    var checked: Boolean = false
}
