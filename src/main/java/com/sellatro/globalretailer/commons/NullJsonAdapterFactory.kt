/*
 * Moshi adapter methods for values qualified with @NullableField that turn a JSON null into 0,
 * false, 0.0, 0L or an empty string, while non-null values pass through unchanged.
 */
package com.sellatro.globalretailer.commons

import com.squareup.moshi.FromJson

class NullJsonAdapterFactory {

    @FromJson
    @NullableField
    fun intFromJson(value: Int?): Int = value ?: 0

    @FromJson
    @NullableField
    fun booleanFromJson(value: Boolean?): Boolean = value ?: false

    @FromJson
    @NullableField
    fun doubleFromJson(value: Double?): Double = value ?: 0.0

    @FromJson
    @NullableField
    fun longFromJson(value: Long?): Long = value ?: 0

    @FromJson
    @NullableField
    fun stringFromJson(value: String?): String = value ?: ""
}
