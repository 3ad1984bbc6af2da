/*
 * Context helpers that accept a null context: a connectivity check and an error toast.
 */
package com.sellatro.globalretailer.commons.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import com.sellatro.globalretailer.R

fun Context?.isNetworkAvailable(): Boolean {
    val connectivityManager = this?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // A null context, a missing service or no active network all give false.
    return connectivityManager?.activeNetworkInfo?.isConnected == true
}

/**
 * Toasts the server's message, or the generic server error when it sent none.
 */
fun Context?.showServerBusyError(throwable: Throwable) {
    this ?: return
    Toast.makeText(this, throwable.message ?: getString(R.string.msg_server_error), Toast.LENGTH_LONG).show()
}
