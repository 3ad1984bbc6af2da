/*
 * Read-only display model for one saved address in a list. Its getters format fields of the
 * wrapped AddressModel into bindable strings, and clickListener asks for confirmation before
 * passing this instance to deleteAllowed.
 */
package com.sellatro.globalretailer.cart.addresses.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v7.app.AlertDialog
import android.view.View
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.AddressModel

class AddressViewModel(val context: Context, val addressModel: AddressModel, val isSelected: Boolean = false, val deleteAllowed: (AddressViewModel) -> Unit = {}) : BaseObservable() {
    // The dialog cannot be dismissed with back or an outside touch, so only YES or NO close it.
    // Only YES calls deleteAllowed. Theme 0 makes the builder use the context's default alert
    // theme.
    val clickListener: View.OnClickListener = View.OnClickListener {
        val alertDialog = AlertDialog.Builder(context, 0)
        alertDialog.setTitle(R.string.app_name)
        alertDialog.setMessage("Are you sure, You want to delete this address?")
        alertDialog.setPositiveButton("YES") { dialog, which -> deleteAllowed(this) }
        alertDialog.setNegativeButton("NO") { dialog, which -> }
        val dialog = alertDialog.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    val name: String
        @Bindable
        get() = addressModel.fullName
    val formattedLine1: String
        @Bindable
        get() = if (TextUtils.a(addressModel.locality)) "" else addressModel.locality + ", "
    val formattedLine2: String
        @Bindable get() = if(TextUtils.a(addressModel.city)) "" else addressModel.city + ", "
    val pinCode: String
        @Bindable get() = addressModel.state
    val formattedCity: String
        @Bindable get() = if(TextUtils.a(addressModel.country)) "" else addressModel.country + ", "
    val mobile: String
        @Bindable get() = addressModel.pincode
    val defaultLabel: String
        @Bindable get() = if(addressModel.isDefault) "Default Address" else ""
    val formattedRegion: String
        @Bindable get() = if (TextUtils.a(addressModel.fullAddress)) "" else addressModel.fullAddress + ", "
    val phone: String
        @Bindable get() = addressModel.address
    val addressHeader: String
        @Bindable get() = formattedLine1 + formattedLine2 + pinCode
    val addressFooter: String
        @Bindable get() = formattedCity + mobile
    val region: String
        @Bindable get() = formattedRegion

}
