/*
 * Moshi qualifier that selects the null-to-default adapters in NullJsonAdapterFactory, and runtime
 * retention lets Moshi read it by reflection.
 */
package com.sellatro.globalretailer.commons

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullableField
