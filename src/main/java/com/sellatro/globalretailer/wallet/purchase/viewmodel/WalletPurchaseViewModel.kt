/*
 * Exposes one wallet purchase offer to a data-bound row: the buy and receive labels, each with a
 * currency string resource in front of the amount, and a click handler that passes the model to
 * the ClickListener.
 */
package com.sellatro.globalretailer.wallet.purchase.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.view.View

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.wallet.purchase.model.WalletPurchaseModel

class WalletPurchaseViewModel(private val context: Context,
                              private val walletPurchaseModel: WalletPurchaseModel,
                              private val clickListener: ClickListener) : BaseObservable() {

    interface ClickListener {
        fun onPurchaseClick(walletPurchaseModel: WalletPurchaseModel)
    }

    /**
     * Only the currency label comes from resources; the words around it are fixed English.
     */
    fun getBuyText():String = "Buy ${context.getString(R.string.lion)} ${walletPurchaseModel.buyAmount}"
    fun getReceiveText():String = "Get ${context.getString(R.string.lion)} ${walletPurchaseModel.receiveAmount}"

    /**
     * Created once per view model, so every binding gets the same listener object.
     */
    val clickHandler =
            View.OnClickListener {
                clickListener.onPurchaseClick(walletPurchaseModel)
            }
}
