/*
 * Wraps one GiftApiModel for data binding in a coupon row. Setting selected switches textColor
 * between the accent and primary colours and selectionState between 1 and 0. It then notifies
 * binding of both properties so the row redraws. formattedPrice is computed from the model's price
 * on each read.
 */
package com.sellatro.globalretailer.gift.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v4.content.ContextCompat
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.gift.model.GiftApiModel

class GiftCouponViewModel(private val context: Context, val model: GiftApiModel) : BaseObservable() {

    /**
     * The adapter assigns this on every bind, so the colour and state follow the adapter's
     * selectedPosition.
     */
    var selected: Boolean = false
        set(value) {
            field = value
            if (value) {
                textColor = ContextCompat.getColor(context, R.color.colorAccent)
                ContextCompat.getDrawable(context, R.drawable.round_button_filled)
                selectionState = 1
            } else {
                textColor = ContextCompat.getColor(context, R.color.colorPrimary)
                ContextCompat.getDrawable(context, R.drawable.round_button)
                selectionState = 0
            }
            notifyPropertyChanged(BR.textColor)
            notifyPropertyChanged(BR.selectionState)
        }

    /**
     * Starts at the primary colour to match the unselected default of selected.
     */
    var textColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)

    var selectionState = 0

    val formattedPrice: String
        @Bindable
        get() = model.price.formatPrice()


}
