/*
 * Bindable state for an error display: a title readable from outside, a message callers can
 * change, and a fixed warning icon.
 */
package com.sellatro.globalretailer.commons.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.sellatro.globalretailer.R

class ErrorViewModel(private val context: Context) : BaseObservable() {
    var title: String = ""
        private set
    var message: String = ""

  /**
   * Loaded once, when the model is built, from the given context's resources.
   */
  val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_warning_yellow_24dp)


}
