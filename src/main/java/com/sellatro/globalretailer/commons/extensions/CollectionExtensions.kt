/*
 * Small helpers for lists, maps and bundles, plus the conversion of quantity lists into spinner
 * text.
 */
package com.sellatro.globalretailer.commons.extensions

import android.os.Bundle

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())

fun <K, V> MutableMap<K, V>.putPair(pair: Pair<K, V>) {
    put(pair.first, pair.second)
}

/**
 * Each value becomes a string through toString, so a null value becomes "null".
 */
fun Bundle.bundleToMap(): Map<String, String> = keySet().associateWith { get(it).toString() }

/**
 * One "key: value" line per entry.
 */
fun Map<String, String>.mapToLogString(): String = entries.joinToString("\n") { "${it.key}: ${it.value}" }

/**
 * The quantity that stands for "more" in a quantity list: a larger quantity than the list shows.
 */
const val MORE_QUANTITY = -1

/**
 * e.g. [1, 2, MORE_QUANTITY] gives ["1", "2", "more"].
 */
fun List<Int>.toSpinnerItems(): List<String> = map { if (it == MORE_QUANTITY) "more" else it.toString() }
