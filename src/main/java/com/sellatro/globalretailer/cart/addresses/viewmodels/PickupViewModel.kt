/*
 * Display model for one pickup branch. All of its strings are read from the PickupModel once, at
 * construction. toShippingViewModel turns the branch into a ShippingViewModel so the pickup can be
 * shown like a shipping option.
 */
package com.sellatro.globalretailer.cart.addresses.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.addresses.models.ShippingChargeModel
import com.sellatro.globalretailer.commons.extensions.reformatDate

class PickupViewModel(private val context: Context, val pickupModel: PickupModel, private val isSelected: Boolean) : BaseObservable() {

    val name = pickupModel.branchName
    private val formattedLine1 = if (TextUtils.a(pickupModel.area)) "" else pickupModel.area + ", "
    private val formattedLine2 = if(TextUtils.a(pickupModel.city)) "" else pickupModel.city + ", "
    private val city = pickupModel.state
    private val formattedPinCode = if(TextUtils.a(pickupModel.country)) "" else pickupModel.country + ", "
    private val state = pickupModel.pincode
    private val country = pickupModel.address
    private val addressHeader = formattedLine1 + formattedLine2 + city
    private val addressFooter = formattedPinCode + state
    val contactNumber = pickupModel.fullAddress

    fun isSelected(): Boolean {
        return isSelected
    }

    fun toShippingViewModel(): ShippingViewModel {
        // Pickup is modelled as a zero-charge option named "Pickup" with countryId 0 and zoneId 1.
        // The pickup date is reformatted from the "yyyy-MM-dd'T'HH:mm:ss" pattern into "dd MMM
        // yyyy" for display.
        val chargeModel = ShippingChargeModel(shippingCharge = 0.0, countryId = 0, shipperName = "Pickup", zoneId = 1, expectedShippingDate = pickupModel.pickupDate.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"))
        return ShippingViewModel(context,chargeModel, deliveryType = 2)
    }
}
