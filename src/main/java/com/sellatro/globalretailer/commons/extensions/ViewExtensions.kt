/*
 * View helpers for snackbars, bitmap capture, count labels and RecyclerView setup.
 */
package com.sellatro.globalretailer.commons.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.support.design.widget.Snackbar
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

/**
 * Snackbar finds the screen's root (a CoordinatorLayout or the content view) from this view.
 */
fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Draws the view as laid out now; a view not measured yet has no size and gives null.
 */
fun View.captureView(): Bitmap? {
    if (width == 0 || height == 0) return null
    // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 view takes about 8.3 MB.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

fun TextView.setCountText(label: String, count: Int) {
    // Count 3 and label "items" give "3 items".
    text = "$count $label"
}

fun RecyclerView.setupRecyclerView(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
    // The layout manager is set before the adapter.
    this.layoutManager = layoutManager
    this.adapter = adapter
}
