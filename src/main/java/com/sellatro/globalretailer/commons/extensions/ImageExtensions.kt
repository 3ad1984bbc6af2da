/*
 * Helpers for bitmaps and drawables: build a colour Palette in the background and hand it to a
 * callback, draw any Drawable into a Bitmap, and resize a Bitmap. toBitmap can feed its result
 * into getAsyncPallette or scaleBitmap.
 */
package com.sellatro.globalretailer.commons.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v7.graphics.Palette
import android.util.TypedValue


/**
 * paletteFunction runs on the builder before generate, so any builder options it sets apply to the
 * palette that is produced.
 */
fun Bitmap.getAsyncPallette(paletteFunction: Palette.Builder.() -> Any = {}, paletteListener: (Palette) -> Unit = { }) {
    val pallette = Palette.Builder(this)
    pallette.paletteFunction()
    pallette.generate(object : Palette.PaletteAsyncListener {
        override fun onGenerated(palette: Palette?) {
            // A null palette is dropped, so in that case paletteListener is never called.
            palette?.let { paletteListener.invoke(it) }
        }
    })
}

fun Drawable.toBitmap(resources: Resources): Bitmap {
    if (this is BitmapDrawable) {
        // A BitmapDrawable hands back its own bitmap without drawing anything.
        return this.bitmap
    } else {
        // Drawables without an intrinsic size fall back to 56dp
        val dpi = 56f
        // The fallback is the same for both sides. For example, with intrinsicWidth -1 on a
        // display density of 3.0, the width becomes 56 × 3 = 168 px.
        val width = if (this.intrinsicWidth > 0) this.intrinsicWidth else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, resources.displayMetrics).toInt()
        val height = if (this.intrinsicHeight > 0) this.intrinsicHeight else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, resources.displayMetrics).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must cover the whole canvas. Otherwise the drawable renders at whatever
        // bounds it already had.
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return bitmap

    }


}

/**
 * Filtering is on. The aspect ratio is not kept unless the caller passes matching sizes.
 */
fun Bitmap.scaleBitmap(width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(this, width, height, true)
