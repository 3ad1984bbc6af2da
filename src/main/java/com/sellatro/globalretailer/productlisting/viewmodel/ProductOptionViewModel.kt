/*
 * Wraps a single option label for binding and holds no other state.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

import android.databinding.BaseObservable

class ProductOptionViewModel(val textName :String): BaseObservable(){

}
