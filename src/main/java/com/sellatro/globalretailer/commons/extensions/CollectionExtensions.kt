package com.sellatro.globalretailer.commons.extensions

import android.os.Bundle

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())

fun <K, V> MutableMap<K, V>.putPair(pair: Pair<K, V>) {
    put(pair.first, pair.second)
}

fun Bundle.bundleToMap(): Map<String, String> = keySet().associateWith { get(it).toString() }

/**
 * One "key: value" line per entry.
 */
fun Map<String, String>.mapToLogString(): String = entries.joinToString("\n") { "${it.key}: ${it.value}" }

fun List<Int>.toSpinnerItems(): List<String> = map { it.toString() }
