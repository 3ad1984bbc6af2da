/*
 * Timber tree that drops verbose and debug logs and forwards every other priority to Crashlytics.
 * A throwable is recorded as a logged exception, and the message is added to the crash log unless
 * TextUtils.a returns true for it.
 */
package com.sellatro.globalretailer.commons

import android.util.Log
import com.celites.kutils.TextUtils
import com.crashlytics.android.Crashlytics
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {


    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.VERBOSE, Log.DEBUG -> {
            }
            else -> {
                if (t != null) {
                    // This tree itself discards this debug line, since DEBUG is dropped above;
                    // only other planted trees can show it.
                    Timber.d("Crashreporting Call")
                    Crashlytics.logException(t)
                }
                if (!TextUtils.a(message?:"")) {
                    Crashlytics.log(message)
                }
            }
        }
    }
}
