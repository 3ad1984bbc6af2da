/*
 * Joins each key and value of a Bundle with the given separators, with the entry separator after
 * every entry, last included.
 */
@file:JvmName("Product360ActivityKt")

package com.sellatro.globalretailer.product360

import android.os.Bundle

fun bundleToString(bundle: Bundle, keyValueSeparator: String = ": ",
                   entrySeparator: String = "\n"): String {
    val keyvals = StringBuilder()
    val keys = bundle.keySet()
    for (key in keys) {
        keyvals.append(key).append(keyValueSeparator).append(bundle[key]).append(entrySeparator)
    }
    return keyvals.toString()
}
