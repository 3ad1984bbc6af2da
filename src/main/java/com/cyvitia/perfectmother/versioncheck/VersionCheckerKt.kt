/*
 * Builds and shows a themed AlertDialog. The caller's builder block runs before create(), and the
 * cancel behaviour is set on the created dialog.
 */
package com.cyvitia.perfectmother.versioncheck

import android.content.Context
import android.support.annotation.StyleRes
import android.support.v7.app.AlertDialog

fun Context.showDialog(
    @StyleRes theme: Int,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean,
    builderAction: AlertDialog.Builder.() -> Unit
) {
    // This public entry point requires both cancel flags, while showAlertDialog is internal and
    // defaults them to false.
    showAlertDialog(theme, cancelable, canceledOnTouchOutside, builderAction)
}

internal fun Context.showAlertDialog(
    @StyleRes
    theme: Int,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false,
    builderAction: AlertDialog.Builder.() -> Unit
) {
    val builder = AlertDialog.Builder(this, theme)
    builder.builderAction()
    val dialog = builder.create()
    // These flags are set after create(), so any setCancelable call in builderAction is overridden
    // here.
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    dialog.show()
}
