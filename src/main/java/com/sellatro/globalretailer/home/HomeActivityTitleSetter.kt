package com.sellatro.globalretailer.home

/** A proxy [HomeActivity.applyTitle] as a function, so it can be manipulated */

internal class HomeActivityTitleSetter(private val activity: HomeActivity) : Function1<String, Unit> {

    /**
     * Every call forwards the title straight to the activity's applyTitle.
     */
    override fun invoke(title: String) = activity.applyTitle(title)
}
