package com.sellatro.globalretailer.home

import android.view.View

/** Proxies [Function0<Unit>] calls as [onClick] scope */
internal class HomeActivityPopupListener1(private val action: Function0<Unit>) : View.OnClickListener {

    /**
     * The clicked view is ignored, so every click runs the same action.
     */
    override fun onClick(view: View?) = action()
}
