package com.sellatro.globalretailer.home

/** A proxy [HomeActivity.titleSetter] as a function, so it can be manipulated */

internal class HomeActivityTitleSetter(private val activity: HomeActivity) : Function1<String, Unit> {

    /**
     * Every call forwards the title straight to the activity's titleSetter.
     */
    override fun invoke(title: String) = activity.titleSetter(title)
}
