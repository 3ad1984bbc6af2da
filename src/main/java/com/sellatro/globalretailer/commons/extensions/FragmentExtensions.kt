/*
 * Fragment transaction helpers for a FragmentActivity. showFragment puts a fragment in a
 * container, with optional back stack clearing, fade animations and a back stack entry;
 * popBackStackTo returns to a named entry.
 */
package com.sellatro.globalretailer.commons.extensions

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

/**
 * The tag names the fragment and its back stack entry. isClear first pops every entry above the
 * first one (Home in HomeActivity), so back from the new screen returns there; isReplace false adds
 * the fragment over the current one instead of replacing it.
 */
fun FragmentActivity.showFragment(containerId: Int, fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false,
                                  isClear: Boolean = false, isReplace: Boolean = true, animate: Boolean = false) {
    val manager = supportFragmentManager
    // The pop runs immediately, before the new transaction begins. The count check keeps
    // getBackStackEntryAt(0) from being called on an empty stack.
    if (isClear && manager.backStackEntryCount > 0) manager.popBackStackImmediate(manager.getBackStackEntryAt(0).id, 0)
    val transaction = manager.beginTransaction()
    if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
    if (isReplace) transaction.replace(containerId, fragment, tag) else transaction.add(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    // commit runs asynchronously and throws if the activity's state has already been saved.
    transaction.commit()
}

/**
 * Pops every entry above the one added under tag, which stays on screen.
 */
fun FragmentActivity.popBackStackTo(tag: String) {
    // Asynchronous, unlike the immediate pop in showFragment.
    supportFragmentManager.popBackStack(tag, 0)
}
