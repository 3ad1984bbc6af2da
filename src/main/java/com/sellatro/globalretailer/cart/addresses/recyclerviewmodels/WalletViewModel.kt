/*
 * Wallet-redemption row for a Groupie list. It holds the available points and the order total as
 * strings, fills the amount field with the smaller of the two, and then watches that field. Each
 * edit within the limit is stored in redeemedAmount and reported through priceChangedCallback. An
 * amount above the limit only shows an error on the field.
 */
package com.sellatro.globalretailer.cart.addresses.recyclerviewmodels

import android.content.Context
import com.celites.kutils.TextUtils
import com.celites.kutils.ViewUtils
import com.jakewharton.rxbinding2.widget.textChanges
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.toSafeDouble
import com.sellatro.globalretailer.databinding.LayoutWalletBinding
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.math.min

class WalletViewModel(val context: Context) : Item<LayoutWalletBinding>() {
    private var availablePoints: String = ""
    private var orderTotal: String = ""
    private var binding: LayoutWalletBinding? = null
    private var textChangesDisposable: Disposable? = null
    private var removeCallback: (Group) -> Unit = {}
    var priceChangedCallback: (amount: Double) -> Unit = {}

    var redeemedAmount: Double = 0.0

    /**
     * When TextUtils.a reports true for the input, the stored points stay unchanged and
     * removeCallback receives this item; otherwise the value is kept and notifyChanged asks the
     * adapter to rebind.
     */
    fun setAvailablePoints(availablePoints: String) {
        if (!TextUtils.a(availablePoints)) {
            this.availablePoints = availablePoints
            notifyChanged()
        } else
            removeCallback(this)
    }

    fun setOrderTotal(orderTotal: String) {
        this.orderTotal = orderTotal
        notifyChanged()
    }

    /**
     * The limit is the lower of the two parsed strings, e.g. points "150" and total "99.50" give
     * 99.5.
     */
    fun getMaxRedeemable(): Double = (min(availablePoints.toSafeDouble(), orderTotal.toSafeDouble()))

    override fun getLayout(): Int = com.sellatro.globalretailer.R.layout.layout_wallet

    override fun bind(viewBinding: LayoutWalletBinding, position: Int) {
        binding = viewBinding
        viewBinding?.walletMoneyText?.setText(availablePoints)
        viewBinding?.walletEditText?.setText((getMaxRedeemable().formatPrice()))

        viewBinding?.walletEditText?.let {
            // Groupie can bind the same item again, so the previous subscription is disposed first
            // to keep a single listener on the field.
            textChangesDisposable?.dispose()
            // RxBinding's textChanges emits the current text on subscribe, so the prefilled
            // maximum is reported straight away. An over-limit value leaves redeemedAmount at its
            // last accepted value.
            textChangesDisposable = it.textChanges()
                    .subscribe(Consumer {
                        val value = it.toSafeDouble()
                        ViewUtils.a(viewBinding.txtRedeem, value != 0.0)
                        if (value > getMaxRedeemable()) {
                            val error = "You can use maximum ${getMaxRedeemable().formatPrice()} wallet points"
                            viewBinding.walletEditText.error = error
                        } else {
                            priceChangedCallback(value)
                            redeemedAmount = value
                            viewBinding.walletEditText.error = null
                        }
                    })
        }
        viewBinding?.txtRedeem?.setOnClickListener {
            // Setting "0.00" also passes through the text watcher above, which reports 0.0 to
            // priceChangedCallback.
            viewBinding?.walletEditText?.setText("0.00")
            redeemedAmount = 0.0
        }
    }
}
