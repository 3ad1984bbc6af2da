/*
 * Holds the clear and apply click listeners that a bound filter view invokes.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

import android.databinding.BaseObservable
import android.view.View

class FilterViewModel(val clearClick : View.OnClickListener, val applyClick : View.OnClickListener): BaseObservable(){

}
