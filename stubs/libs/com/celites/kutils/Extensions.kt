/*
 * Stand-in for the kutils library (com.celites.kutils): the top-level extensions the app imports,
 * written from its calls. `a` is the name several of them are imported under.
 */
package com.celites.kutils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.support.v4.widget.ImageViewCompat
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import kotlin.text.split as splitText

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean) = setVisible(visible)
fun View.visibility(visible: Boolean) = setVisible(visible)
fun View.showView(visible: Boolean) = setVisible(visible)
fun View.a(visible: Boolean) = setVisible(visible)

/** Hides the view: GONE when [gone], else INVISIBLE (it keeps its space). */
fun View.hide(gone: Boolean) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

/** Null, empty or only whitespace. */
fun CharSequence?.isEmptyString(): Boolean = this == null || isBlank()

fun CharSequence?.a(): Boolean = isEmptyString()
fun isEmpty(text: CharSequence?): Boolean = text.isEmptyString()

/** The parts between the delimiters, or null for an empty text. */
fun String?.split(delimiter: String): List<String>? = if (isEmptyString()) null else this!!.splitText(delimiter)

fun String?.a(delimiter: String): List<String>? = split(delimiter)

/** The number the text holds, or 0 when it holds none. */
fun String.toSafeInt(): Int = toIntOrNull() ?: 0

/** Stores a string (applied in the background). */
fun SharedPreferences.a(key: String, value: String) = edit().putString(key, value).apply()

fun SharedPreferences.remove(key: String) = edit().remove(key).apply()

fun ImageView.tint(color: Int) = ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))

/** Reads a bool resource that differs by screen size. */
fun Context.isTablet(boolRes: Int): Boolean = resources.getBoolean(boolRes)

fun Any.logIt(message: String) = LogUtils.c(this, message)

/** Opens the dialer with the number filled in. */
fun Context.makeCall(number: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

/** Opens a mail app addressed to [address]. */
fun Context.sendEmail(address: String) = startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))

/** Shows [message] in a short toast and logs it under [tag]. */
fun Context.showToast(tag: String, message: String) {
    Log.d(tag, message)
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
