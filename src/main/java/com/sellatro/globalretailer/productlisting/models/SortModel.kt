/*
 * A plain sort option with a name, value and id, plus a mutable selected flag.
 */
package com.sellatro.globalretailer.productlisting.models

data class SortModel(
    val name: String,
    val value: String,
    val id: Int,
    var isSelected:Boolean
)
