/*
 * Converts dp to pixels, scaling by a density taken from the screen's horizontal physical DPI.
 */
package com.sellatro.globalretailer.seekbar

import android.content.Context
import android.util.DisplayMetrics

internal object PixelUtil {

    fun toPixels(context: Context, dp: Int): Int {
        return Math.round(dp * getDensity(context))
    }

    private fun getDensity(context: Context): Float {
        // DENSITY_DEFAULT is 160, so an xdpi of 320 gives 2.0, and toPixels(10) returns 20.
        return context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT
    }

}
