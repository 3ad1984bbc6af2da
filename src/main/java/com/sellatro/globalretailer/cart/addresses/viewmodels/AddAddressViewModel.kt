/*
 * Form model for adding or editing an address, bound through Android data binding. Each field
 * setter refreshes that field's error text as values arrive. validate checks the fields in a fixed
 * order before clickListener hands a freshly built AddressModel to onClickSubmit. Error strings
 * live in Bindable properties that the private show/clear helpers set and announce with
 * notifyPropertyChanged, so the layout updates on its own. setAddress preloads an existing address
 * through the same setters.
 */
package com.sellatro.globalretailer.cart.addresses.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View
import android.widget.CompoundButton
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.AddressModel

@SuppressLint("ParcelCreator")
class AddAddressViewModel(val context: Context, onClickSubmit: (address: AddressModel) -> Unit) : BaseObservable() {
    private var address: AddressModel? = null
    var name: String = ""
        set(value) {
            if (TextUtils.a(value))
                showNameEmptyError()
            else
                clearNameError()
            field = value
        }

    @get:Bindable
    var nameError: String = ""

    var country: String = ""
        set(value) {
            if (TextUtils.a(value))
                showCountryEmptyError()
            else
                clearCountryError()
            field = value
        }

    @get:Bindable
    var countryError: String = ""

    var pinCode: String = ""
        set(value) {
            if (TextUtils.a(value))
                showPinCodeEmptyError()
            else
                clearPinCodeError()
            field = value
        }

    @get:Bindable
    var pinCodeError: String = ""

    var mobile: String = ""
        set(value) {
            if (TextUtils.a(value))
                showMobileEmptyError()
            else
                clearMobileError()
            field = value
        }

    @get:Bindable
    var mobileError: String = ""

    var city: String = ""
        set(value) {
            if (TextUtils.a(value))
                showCityEmptyError()
            else
                clearCityError()
            field = value
        }

    @get:Bindable
    var cityError: String = ""

    var state: String = ""
        set(value) {
            if (TextUtils.a(value))
                showStateEmptyError()
            else
                clearStateError()
            field = value
        }

    @get:Bindable
    var stateError: String = ""

    /**
     * Not checked by validate; setAddress fills it from the model's email, and buildAddress writes
     * it back to email.
     */
    var landmark: String = ""
        set(value) {
            TextUtils.a(value)
            field = value
        }

    var addressLine: String = ""
        set(value) {
            if (TextUtils.a(value))
                showAddressLineEmptyError()
            else
                clearAddressLineError()
            field = value
        }

    @get:Bindable
    var addressLineError: String = ""

    @get:Bindable
    var isDefaultAddress = false


    @get:Bindable
    var isDefaultRequired = false


    @get:Bindable
    var addressId: Long = 0

    /**
     * A null address is stored but leaves every field as it was. A non-null one is copied field by
     * field through the setters above, which also recompute the error texts.
     */
    fun setAddress(address: AddressModel?) {
        this.address = address
        this.address?.let {
            this.name = it.fullName
            this.city = it.city
            this.state = it.state
            this.country = it.country
            this.pinCode = it.pincode
            this.mobile = it.contactNo
            this.landmark = it.email
            this.addressLine = it.address
            this.isDefaultAddress = it.isDefault
            this.addressId = it.addressId
        }
    }

    /**
     * locality is always sent empty and fullAddress repeats addressLine, so both model fields
     * carry the same text.
     */
    fun buildAddress(): AddressModel = AddressModel(fullName = name, address = addressLine
            , city = city, state = state, country = country, email = landmark
            , pincode = pinCode, contactNo = mobile, locality = "", isDefault = isDefaultAddress
            , addressId = addressId, fullAddress = addressLine)

    /**
     * When isDefaultRequired is false, the address is marked default whatever the box shows, so
     * unchecking cannot clear it; only when it is true does isDefaultAddress follow isChecked.
     */
    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        isDefaultAddress = if (!isDefaultRequired) {
            true
        } else
            isChecked
    }

    /**
     * Fields are checked in the order name, mobile, address line, city, state, country, pin code.
     * The first failure returns false, so the errors of later fields keep whatever state they
     * already had. Each check that passes clears its error.
     */
    fun validate(): Boolean {
        if (TextUtils.a(name)) {
            showNameEmptyError()
            return false
        }
        clearNameError()

        if (TextUtils.a(mobile)) {
            showMobileEmptyError()
            return false
        }
        // Length counts characters, not digits: 10 to 15 passes, while 9 or 16 characters fail.
        if (mobile.length < 10 || mobile.length > 15) {
            showMobileLengthError()
            return false
        }
        clearMobileError()

        if (TextUtils.a(addressLine)) {
            showAddressLineEmptyError()
            return false
        }
        clearAddressLineError()

        if (TextUtils.a(city)) {
            showCityEmptyError()
            return false
        }
        clearCityError()

        if (TextUtils.a(state)) {
            showStateEmptyError()
            return false
        }
        clearStateError()

        if (TextUtils.a(country)) {
            showCountryEmptyError()
            return false
        }
        clearCountryError()

        if (TextUtils.a(pinCode)) {
            showPinCodeEmptyError()
            return false
        }
        // Exactly six characters are accepted, e.g. "12345" fails and "123456" passes.
        if (pinCode.length != 6) {
            showPinCodeInvalidError()
            return false
        }
        clearPinCodeError()
        return true
    }

    /**
     * Nothing is submitted unless validate returns true; the model is built at click time from the
     * current field values.
     */
    val clickListener: View.OnClickListener = View.OnClickListener {
        val validate = validate()
        if (validate) {
            buildAddress()?.let { onClickSubmit(it) }
        }
    }

    /**
     * Each show/clear pair writes the error text and then fires notifyPropertyChanged with the
     * generated BR id, so the bound view re-reads that property.
     */
    private fun clearNameError() {
        nameError = ""
        notifyPropertyChanged(com.sellatro.globalretailer.BR.nameError)
    }

    private fun showNameEmptyError() {
        nameError = context.getString(R.string.login_error_name_null)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.nameError)
    }

    private fun clearCountryError() {
        countryError = ""
        notifyPropertyChanged(com.sellatro.globalretailer.BR.countryError)
    }

    private fun showCountryEmptyError() {
        countryError = context.getString(R.string.add_address_country_error)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.countryError)
    }

    private fun clearPinCodeError() {
        pinCodeError = ""
        notifyPropertyChanged(com.sellatro.globalretailer.BR.pinCodeError)
    }

    private fun showPinCodeEmptyError() {
        pinCodeError = context.getString(R.string.add_address_pin_code_error)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.pinCodeError)
    }

    /**
     * Public, like showMobileLengthError, unlike the other helpers. It reuses the pinCodeError
     * property with a different message, so whichever call came last decides the visible text.
     */
    fun showPinCodeInvalidError() {
        pinCodeError = context.getString(R.string.add_address_pincode_invalid_error)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.pinCodeError)
    }

    private fun clearMobileError() {
        mobileError = ""
        notifyPropertyChanged(com.sellatro.globalretailer.BR.mobileError)
    }

    private fun showMobileEmptyError() {
        mobileError = context.getString(R.string.login_error_mobile_null)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.mobileError)
    }

    fun showMobileLengthError() {
        mobileError = context.getString(R.string.login_error_mobile_length)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.mobileError)
    }

    private fun clearCityError() {
        cityError = ""
        notifyPropertyChanged(com.sellatro.globalretailer.BR.cityError)
    }

    private fun showCityEmptyError() {
        cityError = context.getString(R.string.add_address_city_error)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.cityError)
    }

    private fun clearStateError() {
        stateError = ""
        notifyPropertyChanged(com.sellatro.globalretailer.BR.stateError)
    }

    private fun showStateEmptyError() {
        stateError = context.getString(R.string.add_address_state_error)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.stateError)
    }

    private fun clearAddressLineError() {
        addressLineError = ""
        notifyPropertyChanged(com.sellatro.globalretailer.BR.addressLineError)
    }

    private fun showAddressLineEmptyError() {
        addressLineError = context.getString(R.string.add_address_address_error)
        notifyPropertyChanged(com.sellatro.globalretailer.BR.addressLineError)
    }

}
