/*
 * Turns one wallet history entry into the title, amount, date and colour that the row layout binds
 * to, each getter reading the possibly null model afresh.
 */
package com.sellatro.globalretailer.wallet.history.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.support.v4.content.ContextCompat
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.reformatDate
import com.sellatro.globalretailer.wallet.history.model.WalletHistoryModel

class WalletHistoryViewModel(val context: Context, private val model: WalletHistoryModel?): BaseObservable() {

    fun getTitle(): String {
        // A positive amount titles the entry a transaction, zero or negative an order; a null
        // model counts as 0.
        return if((model?.walletPrice?.toInt() ?: 0) > 0){
            "Transaction #" + model?.displayOrderId
        } else {
            "Order #" + model?.displayOrderId
        }
    }

    fun getPriceText(): String {
        val temp = model?.walletPrice
        return temp.toString()
    }

    fun getFormattedDate(): String? {
        // Yields null when the model or its date is null.
        return model?.walletHistoryDate?.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy")
    }

    fun getPriceColor(): Int {
        // Negative amounts show in crimson; zero, positive and a null model use the other colour.
        return if((model?.walletPrice?.toInt() ?: 0) < 0){
            ContextCompat.getColor(context, R.color.crimson)
        } else {
            ContextCompat.getColor(context, R.color.blackish_blue)
        }
    }
}
