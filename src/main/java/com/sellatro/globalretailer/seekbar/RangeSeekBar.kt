package com.sellatro.globalretailer.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar with two thumbs that select a range between the values given to setRangeValues. The
 * selected values come back as the type of the range's minimum, e.g. Int for an Int range; a new
 * range selects all of it.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private var absoluteMinValue: Number = 0
    private var absoluteMaxValue: Number = 100
    // Thumb positions as fractions of the bar, 0 for the left end and 1 for the right end.
    private var normalizedMin = 0.0
    private var normalizedMax = 1.0
    private var draggingMin = true

    private val thumbRadius = PixelUtil.toPixels(context, 10).toFloat()
    private val textOffset = PixelUtil.toPixels(context, 24).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = PixelUtil.toPixels(context, 12).toFloat() }

    val selectedMinValue: Number get() = valueOf(normalizedMin)

    val selectedMaxValue: Number get() = valueOf(normalizedMax)

    fun setRangeValues(minValue: Number, maxValue: Number) {
        absoluteMinValue = minValue
        absoluteMaxValue = maxValue
        normalizedMin = 0.0
        normalizedMax = 1.0
        invalidate()
    }

    private fun valueOf(normalized: Double): Number {
        val min = absoluteMinValue.toDouble()
        val value = min + normalized * (absoluteMaxValue.toDouble() - min)
        return when (absoluteMinValue) {
            is Int -> Math.round(value).toInt()
            is Long -> Math.round(value)
            is Float -> value.toFloat()
            else -> value
        }
    }

    private fun xOf(normalized: Double) = (thumbRadius + normalized * (width - 2 * thumbRadius)).toFloat()

    private fun normalizedOf(x: Float) = ((x - thumbRadius) / (width - 2 * thumbRadius)).toDouble().coerceIn(0.0, 1.0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (textOffset + 2 * thumbRadius + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = paddingTop + textOffset + thumbRadius
        val minX = xOf(normalizedMin)
        val maxX = xOf(normalizedMax)
        paint.strokeWidth = thumbRadius / 2
        paint.color = Color.LTGRAY
        canvas.drawLine(thumbRadius, y, width - thumbRadius, y, paint)
        paint.color = Color.DKGRAY
        canvas.drawLine(minX, y, maxX, y, paint)
        canvas.drawCircle(minX, y, thumbRadius, paint)
        canvas.drawCircle(maxX, y, thumbRadius, paint)
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(selectedMinValue.toString(), minX, paddingTop + paint.textSize, paint)
        canvas.drawText(selectedMaxValue.toString(), maxX, paddingTop + paint.textSize, paint)
    }

    /**
     * A touch moves the nearer thumb; a thumb never passes the other one.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val touched = normalizedOf(event.x)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                draggingMin = Math.abs(touched - normalizedMin) <= Math.abs(touched - normalizedMax) && touched <= normalizedMax
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (draggingMin) normalizedMin = Math.min(touched, normalizedMax) else normalizedMax = Math.max(touched, normalizedMin)
                invalidate()
            }
        }
        return true
    }
}
