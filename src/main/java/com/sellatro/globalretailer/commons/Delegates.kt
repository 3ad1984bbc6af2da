/*
 * Bundle extensions that read arguments by key, mostly as read-only property delegates. Each
 * delegate uses the given key or, when none is given, the property's own name. When the bundle
 * lacks that key it returns its default. The lookup runs on every property read, not once.
 */
package com.sellatro.globalretailer.commons

import android.os.Bundle
import android.os.Parcelable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : Parcelable> Bundle.parcelableArrayListDelegate(key: String? = null): ReadOnlyProperty<Any?, ArrayList<T>> {
    // One empty list is created per delegate and returned on every read while the key is absent,
    // so changes made to it carry over between reads.
    val default: ArrayList<T> = ArrayList()
    return object : ReadOnlyProperty<Any?, ArrayList<T>> {
        override fun getValue(thisRef: Any?,
                              property: KProperty<*>): ArrayList<T> =
                (key ?: property.name).let { key ->
                    if (containsKey(key)) getParcelableArrayListOrEmpty(key)
                    else default
                }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Bundle.getParcelableArrayListOrEmpty(key: String)
        : ArrayList<T> {
    // The safe cast turns a missing or mismatched value into null. Null and empty both yield a
    // fresh empty list, so callers never receive null.
    val list = (this.getParcelableArrayList<Parcelable>(key) as? ArrayList<T>?)
    return if (list.isNullOrEmpty()) arrayListOf() else list!!
}

/**
 * A missing key reads as false.
 */
fun Bundle.getBooleanValue(key: String): Boolean = this.getBoolean(key, false)


/**
 * The containsKey check lets the caller's default, for example true, apply to an absent key
 * instead of getBoolean's false.
 */
fun Bundle.booleanDelegate(key: String? = null,
                           default: Boolean = false): ReadOnlyProperty<Any?, Boolean> {
    return object : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
                (key ?: property.name).let { key ->
                    if (containsKey(key)) getBooleanValue(key)
                    else default
                }
    }
}

/**
 * getDouble alone would give 0.0 for a missing key; the containsKey check substitutes the caller's
 * default instead.
 */
fun Bundle.doubleDelegate(key: String? = null,
                          default: Double = 0.toDouble()): ReadOnlyProperty<Any?, Double> {
    return object : ReadOnlyProperty<Any?, Double> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Double =
                (key ?: property.name).let { key ->
                    if (containsKey(key)) getDouble(key)
                    else default
                }
    }
}

/**
 * With no default supplied, an absent key reads as null.
 */
fun <T : Parcelable?> Bundle.parcelableDelegate(key: String? = null,
                                                default: T? = null
): ReadOnlyProperty<Any?, T?> {
    return object : ReadOnlyProperty<Any?, T?> {
        override fun getValue(thisRef: Any?,
                              property: KProperty<*>): T? =
                (key ?: property.name).let { key ->
                    if (containsKey(key)) getParcelable(key)
                    else default
                }
    }
}
