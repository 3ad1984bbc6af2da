/*
 * Price text formatting and shortcut properties for Calendar fields.
 */
package com.sellatro.globalretailer.commons.extensions

import com.sellatro.globalretailer.commons.AppUtils
import java.util.Calendar
import java.util.Date

/**
 * Two decimals, e.g. 1234.5 gives "1234.50", or "\u20B91234.50" with the currency symbol.
 */
fun Number.formatPrice(showSymbol: Boolean = false): String {
    // Any Number works, e.g. an Int 5 gives "5.00".
    val amount = "%.2f".format(toDouble())
    return if (showSymbol) AppUtils.currencySymbol + amount else amount
}

/**
 * A maximum above this price shows as a range, e.g. "\u20B9100.00 - \u20B9150.00".
 */
fun Double.formatPriceRange(maxPrice: Int): String =
        if (maxPrice > this) formatPrice(true) + " - " + maxPrice.formatPrice(true) else formatPrice(true)

/**
 * Reads and writes go straight to the calendar's fields.
 */
var Calendar.year: Int
    get() = get(Calendar.YEAR)
    set(value) = set(Calendar.YEAR, value)

/**
 * MONTH is zero-based, so January reads as 0.
 */
var Calendar.month: Int
    get() = get(Calendar.MONTH)
    set(value) = set(Calendar.MONTH, value)

var Calendar.day: Int
    get() = get(Calendar.DAY_OF_MONTH)
    set(value) = set(Calendar.DAY_OF_MONTH, value)

/**
 * A new Calendar in the default time zone and locale, set to this instant.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
