/*
 * Holds a payment title, value and visibility flag, compared by value: equals and hashCode use all
 * three fields.
 */
package com.sellatro.globalretailer.thankyou.viewmodels

class Payment {
    /**
     * Setters are private, so code outside this class can only read these fields.
     */
    var title: String? = null
        private set
    var value: String? = null
        private set
    var visibility = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Payment) return false

        return title == other.title && value == other.value && visibility == other.visibility
    }

    override fun hashCode(): Int {
        // Example: a null title and value with visibility 1 give 31 * 0 + 1 = 1.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return 31 * result + visibility
    }


    override fun toString(): String {
        return "Payment(title=$title, value=$value, visiblity=$visibility)"
    }


}
