/*
 * Read-only name and value pair for data binding, both defaulting to empty strings.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import android.databinding.BaseObservable

class InfoViewModel(private val name: String = "", private val value: String = ""): BaseObservable() {

    fun getName() : String {
        return this.name
    }

    fun getValue() : String {
        return this.value
    }
}
