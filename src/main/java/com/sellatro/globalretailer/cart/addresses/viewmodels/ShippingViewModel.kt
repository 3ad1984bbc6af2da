/*
 * Wraps one shipping charge for display, deriving charge text, an expected-date description and
 * delivery-or-pickup labels from the model and a numeric delivery type. Equality and hash come
 * only from the wrapped model, so two wrappers for equal models match whatever their isSelected or
 * delivery type.
 */
package com.sellatro.globalretailer.cart.addresses.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import com.celites.kutils.TextUtils
import com.github.nitrico.lastadapter.StableId
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.ShippingChargeModel
import com.sellatro.globalretailer.commons.extensions.formatPrice

class ShippingViewModel(
        private val context: Context,
        var shippingChargeModel: ShippingChargeModel,
        override val stableId: Long = shippingChargeModel.shippingChargeId,
        private val deliveryType: Long = 1L, // 1 = delivery, any other value = pickup
        var isSelected: Boolean = false) : BaseObservable(), StableId {

    val formattedCharge
        get() = shippingChargeModel.shippingCharge.formatPrice()

    /**
     * Exact comparison with zero: a charge of 0.0 shows "Free", while 4.5 shows formattedCharge.
     */
    val displayCharge
        get() = if (shippingChargeModel.shippingCharge == 0.00) "Free" else formattedCharge

    val description
        get() = shippingChargeModel.expectedShippingDate

    val displayDescription
        get() = if (TextUtils.a(description)) "-" else description

    /**
     * True only for non-empty text other than the "-" placeholder that displayDescription may
     * substitute.
     */
    fun hasDescription() = displayDescription.isNotEmpty() and (displayDescription != "-")

    /**
     * A deliveryType of 1 picks the delivery strings; any other value, such as 2, picks the pickup
     * strings.
     */
    val estimatedTime: String
        get() = if (deliveryType == 1L) context.getString(R.string.estimated_delivery_time)
        else context.getString(R.string.estimated_pickup_time)

    val chargeLabel: String
        get() = if (deliveryType == 1L) context.getString(R.string.delivery_charge)
        else context.getString(R.string.pickup_charge)

    val isDelivery
        get() = deliveryType == 1L

    /**
     * Selection state is ignored, so toggling isSelected never changes equality, and hashCode
     * stays consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        return shippingChargeModel == (other as? ShippingViewModel)?.shippingChargeModel
    }

    override fun hashCode(): Int {
        return shippingChargeModel.hashCode()
    }
}
