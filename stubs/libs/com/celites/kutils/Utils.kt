/*
 * Stand-in for the kutils library (com.celites.kutils): the utility objects the app calls, each
 * member under the name the app calls it by (short names included), written from those calls.
 */
package com.celites.kutils

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

object ViewUtils {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
    fun a(view: View, visible: Boolean) = view.setVisible(visible)

    /** The same padding on all four sides, in pixels. */
    fun setPadding(view: View, padding: Int) = view.setPadding(padding, padding, padding, padding)

    /** The same margin on all four sides, in pixels, for views whose parent takes margins. */
    fun setMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(margin, margin, margin, margin)
        view.layoutParams = params
    }
}

object TextUtils {
    fun a(text: CharSequence?): Boolean = text.isEmptyString()
    fun isEmpty(text: CharSequence?): Boolean = text.isEmptyString()
    fun a(text: String?, delimiter: String): List<String>? = text.split(delimiter)

    /** Whether the text holds a digit (so "12.5" counts). */
    fun b(text: CharSequence): Boolean = text.any { it.isDigit() }

    fun c(text: CharSequence): Int = text.toString().toSafeInt()
    fun toInt(text: String): Int = text.toSafeInt()
}

object PreferenceUtils {
    fun a(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    fun putValues(preferences: SharedPreferences, key: String, value: String) = preferences.a(key, value)
    fun a(preferences: SharedPreferences, key: String, value: String) = preferences.a(key, value)
    fun a(preferences: SharedPreferences, key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}

/** Logs under the caller's class name: a at info, b at verbose, c at debug level. */
object LogUtils {
    fun a(caller: Any, message: String) = log(Log.INFO, caller, message)
    fun b(caller: Any, message: String) = log(Log.VERBOSE, caller, message)
    fun c(caller: Any, message: String) = log(Log.DEBUG, caller, message)
    private fun log(priority: Int, caller: Any, message: String) = Log.println(priority, caller.javaClass.simpleName, message)
}

object ContextUtils {
    /** The installed version code of the app. */
    @Suppress("DEPRECATION")
    fun a(context: Context): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}

object ResourceUtils {
    /** A dimension resource in pixels. */
    fun b(context: Context, dimenRes: Int): Float = context.resources.getDimension(dimenRes)
}

object DrawableUtils {
    fun a(imageView: ImageView, color: Int) = imageView.tint(color)
}

object PlatformUtils {
    /** The Android version name, or [fallback] when the platform gives none. */
    fun a(fallback: String): String = Build.VERSION.RELEASE ?: fallback
}

object ServiceUtils {
    fun a(context: Context): DownloadManager? = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
}
