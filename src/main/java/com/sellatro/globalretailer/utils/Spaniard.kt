/*
 * Wraps a string in a SpannableStringBuilder and attaches character styles at the first occurrence
 * of given substrings, found by searching the original string; callers read the styled text from
 * spannable.
 */
package com.sellatro.globalretailer.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle

class Spaniard(private val originalString: String) {
    val spannable = SpannableStringBuilder(originalString)

    fun applySpan(text: String, span: CharacterStyle, flags: Int) {
        val index = originalString.indexOf(text)
        // Only the first match is styled, and a substring that is absent leaves the text unstyled.
        if (index != -1) {
            // The end offset is capped at the builder's length, so setSpan never gets an end past
            // the text.
            spannable.setSpan(span, index, minOf((index + text.length) + 1, spannable.length), flags)
        }
    }

    fun applySpanReplacing(
        text: String,
        textToReplace: String = "",
        span: CharacterStyle,
        flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ) {
        if (originalString.indexOf(text) != -1) {
            originalString.replace(text, textToReplace)
        }
        applySpan(textToReplace, span, flags)
    }
}
