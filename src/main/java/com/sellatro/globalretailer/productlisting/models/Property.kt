/*
 * Holds one product property as a key and value pair that Moshi reads from JSON and that can be
 * passed as a Parcelable.
 */
package com.sellatro.globalretailer.productlisting.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * isFilterProperty has no Json annotation, so it is matched by its own name.
 */
@Parcelize
data class Property(
    @Json(name = "propertyKey")
    var propertyKey: String = "",
    @Json(name = "propertyValue")
    var propertyValue: String = "",
    @Json(name = "isProperty")
    var isProperty: Boolean = false,
    val isFilterProperty: Boolean = false
) : Parcelable
