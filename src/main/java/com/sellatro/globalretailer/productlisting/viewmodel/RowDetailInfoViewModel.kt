/*
 * Holds a title and a Spanned body for one detail row; the body is private.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

import android.databinding.BaseObservable
import android.text.Spanned

class RowDetailInfoViewModel(
    val title: String,
    private val body: Spanned) : BaseObservable() {

}
