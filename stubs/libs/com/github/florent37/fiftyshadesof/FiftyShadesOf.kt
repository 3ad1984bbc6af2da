/*
 * Stand-in for FiftyShadesOf (com.github.florent37.fiftyshadesof), written from the app's calls:
 * a grey shade that pulses over the given views while their content loads. with/on/start/stop,
 * also called by the short names a(context), a(views), a() and b().
 */
package com.github.florent37.fiftyshadesof

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import java.util.WeakHashMap

class FiftyShadesOf private constructor() {
    private val views = ArrayList<View>()

    fun on(vararg views: View?) = apply { views.filterNotNullTo(this.views) }

    /** Shades the views; a view already shaded keeps its shade. */
    fun start() = apply { views.forEach { view -> shades.getOrPut(view) { Shade(view) } } }

    /** Takes the shade off the views, whichever FiftyShadesOf put it there. */
    fun stop() = apply { views.forEach { shades.remove(it)?.remove(it) } }

    fun a(vararg views: View?) = on(*views)
    fun a() = start()
    fun b() = stop()

    /** A grey overlay sized to the view, its alpha pulsing until removed (it keeps no reference to the view). */
    private class Shade(view: View) : View.OnLayoutChangeListener {
        private val drawable = ColorDrawable(Color.LTGRAY)
        private val animator = ValueAnimator.ofInt(80, 220).apply {
            duration = 700
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { drawable.alpha = it.animatedValue as Int }
        }

        init {
            drawable.setBounds(0, 0, view.width, view.height)
            view.overlay.add(drawable)
            view.addOnLayoutChangeListener(this)
            animator.start()
        }

        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) =
                drawable.setBounds(0, 0, right - left, bottom - top)

        fun remove(view: View) {
            animator.cancel()
            view.removeOnLayoutChangeListener(this)
            view.overlay.remove(drawable)
        }
    }

    companion object {
        private val shades = WeakHashMap<View, Shade>()

        /** The context is the caller's; the shade needs only the views. */
        fun with(@Suppress("UNUSED_PARAMETER") context: Context?) = FiftyShadesOf()

        fun a(context: Context?) = with(context)
    }
}
