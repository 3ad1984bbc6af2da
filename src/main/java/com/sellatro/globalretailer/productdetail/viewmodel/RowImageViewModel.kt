/*
 * Derives two sized variants of one image URL by appending width and height query parameters, and
 * exposes Glide for loading them.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import android.databinding.BaseObservable

import com.bumptech.glide.RequestManager

class RowImageViewModel(private val imageURL: String,
                        val glide: RequestManager) : BaseObservable() {

    /**
     * Built again on each read; for example, a base of "a.jpg" gives "a.jpg?w=500&h=500".
     */
    val smallImageUrl
        get() = "$imageURL?w=500&h=500"

    val largeImageUrl
        get() = "$imageURL?w=800&h=800"
}
