package com.sellatro.globalretailer.zoomimage

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

class ExtendedViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Here we override the canScroll method which is inherited from the [ViewPager]. A [TouchImageView]
     * decides itself whether it can still scroll in the swipe direction; any other view falls back to
     * the default check.
     */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        val touchImageView = v as? TouchImageView
        return if (touchImageView != null) {
            touchImageView.canScrollImage(-dx)
        } else {
            super.canScroll(v, checkV, dx, x, y)
        }
    }
}
