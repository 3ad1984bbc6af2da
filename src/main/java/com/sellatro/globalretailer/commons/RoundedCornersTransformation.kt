/*
 * Glide transformation that paints the source through a shader into a same-sized bitmap, filling
 * only a rounded rectangle. Only that rectangle receives image pixels.
 */
package com.sellatro.globalretailer.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Glide bitmap transformation that rounds the corners by radius pixels, drawing the image inset by
 * margin pixels on every side.
 */
class RoundedCornersTransformation(context: Context, pool: BitmapPool, private val radius: Float, private val margin: Int)
    : BitmapTransformation(pool) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source size and does not use outWidth or outHeight. A pooled bitmap
        // of that size is reused when there is one; otherwise a new one is created.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLAMP with no matrix maps each source pixel to the same position, so the image is
        // neither scaled nor moved.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // With width 200 and margin 8, the rectangle spans 8 to 192, leaving out an 8 pixel strip
        // on each side.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius, radius, paint)
        return bitmap
    }

    /**
     * Glide cache key. It includes both settings so images rounded with different values are
     * cached separately.
     */
    override fun getId(): String = "RoundedCornersTransformation(radius=$radius, margin=$margin)"
}
