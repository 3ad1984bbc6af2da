/*
 * Immutable drawer row data; only title is required, the rest default to null or false.
 */
package com.sellatro.globalretailer.drawer.model

data class DrawerListModel (
    val title: String,
    val textAmount: String? = null,
    val textAmountVisible: Boolean = false,
    val notification: Boolean = false,
    val requireLogin: Boolean = false
)
