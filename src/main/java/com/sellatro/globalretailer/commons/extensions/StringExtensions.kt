/*
 * String and CharSequence helpers for app data. They convert between date formats, turn numeric
 * text into doubles, build readable day labels, and read properties or numbers from JSON object
 * strings. reformatDate depends on isValidDate, parseDate and formatDate in turn. Most helpers
 * return a fallback value instead of throwing, except the JSON parsers.
 */
package com.sellatro.globalretailer.commons.extensions

import android.support.v4.text.HtmlCompat
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.productlisting.models.Property
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The receiver comes back unchanged when it does not strictly match fromFormat, or when the
 * conversion throws.
 */
fun String.reformatDate(fromFormat: String, toFormat: String): String {
    var dateString = this
    // The strict check comes first because parseDate on bad input would return the current date,
    // which would then be reformatted as if it were valid.
    if (this.isValidDate(fromFormat)) {
        try {
            dateString = this.parseDate(fromFormat).formatDate(toFormat)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return dateString
}

/**
 * Every failure, and every case where TextUtils.b returns false, gives 0.0.
 */
fun CharSequence.toSafeDouble(): Double {
    return try {
        if (TextUtils.b(this)) {
            // Text containing a dot is parsed directly. Any other text goes through TextUtils.c
            // first.
            if (this.contains(".")) this.toString().toDouble()
            else TextUtils.c(this).toDouble()
        } else 0.0
    } catch (e: Exception) { 0.0 }
}

fun String.isValidDate(dateFormat: String): Boolean {
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    // Non-lenient parsing makes out-of-range fields, such as month 13, fail instead of rolling
    // over into the next year.
    sdf.isLenient = false
    return try {
        // parse(String) only needs a matching prefix, so extra characters after a valid date still
        // return true.
        sdf.parse(this)
        true
    } catch (e: ParseException) {
        false
    }
}

fun Date.formatDate(parseFormat: String): String {
    return try {
        val sdf = SimpleDateFormat(parseFormat, Locale.getDefault())
        sdf.format(this)
    } catch (e: Exception) {
        // An invalid pattern throws from the SimpleDateFormat constructor and ends up here,
        // returning an empty string.
        e.printStackTrace()
        ""
    }
}

/**
 * Any failure returns the current time, so callers cannot tell bad input from a real date.
 */
fun String.parseDate(currentFormat: String): Date {
    return try {
        if (TextUtils.a(this as CharSequence)) Date()
        else {
            val simpleDateFormat = SimpleDateFormat(currentFormat, Locale.getDefault())
            simpleDateFormat.parse(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Date()
    }
}


fun String.formatDaysLabel(groupWeekdays: Boolean = false,
                           allDaysLabel: Boolean = true): String {
    // An empty string always gives "All Days", whatever allDaysLabel is set to.
    if (this.isNotEmpty()) {
        if (this == "0,1,2,3,4,5,6" && allDaysLabel)
            return "All Days"
        else if (this == "0,6" && groupWeekdays) return "Weekends"
        else if (this == "1,2,3,4,5" && groupWeekdays) return "Weekdays"
        else {
            // Maps comma separated day indexes (0 = Sunday) to day names
            return TextUtils.a(this, ",")
                    ?.map { it ->
                        when (it) {
                            "0" -> "Sunday"
                            "1" -> "Monday"
                            "2" -> "Tuesday"
                            "3" -> "Wednesday"
                            "4" -> "Thursday"
                            "5" -> "Friday"
                            else -> "Saturday"
                        }
                    }?.joinToString(",") ?: this
        }
    } else return "All Days"
}

/**
 * Each top-level key becomes a Property holding its value as a string. Malformed JSON throws
 * JSONException to the caller.
 */
fun String.parseProperties(): ArrayList<Property> {
    var arrayList = ArrayList<Property>()
    if (!TextUtils.a(this as CharSequence)) {
        val json = JSONObject(this)

        for (k in json.keys()) {
            val value = json.getString(k)
            arrayList.add(Property(k, value))
        }
    }
    return arrayList
}
/**
 * Returns the first value the key iterator yields. A non-numeric value throws
 * NumberFormatException.
 */
fun String.parseFirstInt(): Int {
    if (!TextUtils.a(this as CharSequence)) {
        val json = JSONObject(this)

        for (k in json.keys()) {
            val value = json.getString(k)
            return value.toInt()
        }
    }
    return 0
}
fun String.capitalize(): String {
    return when (length) {
        0 -> ""
        // Only the first character is uppercased. The rest stays as it is.
        1 -> toUpperCase()
        else -> this[0].toUpperCase() + substring(1)
    }
}

fun String.htmlToStr(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

fun String?.toIntSafely(): Int = this?.toIntOrNull() ?: 0

fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this

/**
 * Unlike orDefault, a null fallback still yields an empty string rather than null.
 */
fun String?.valueOrFallback(fallback: String?): String = if (isNullOrEmpty()) fallback ?: "" else this
