/*
 * Backs a guest sign-in form through data binding. The name and mobile setters refresh their error
 * text on every edit, and onClickListener reruns full validation before it passes a guest
 * SignInModel to the callback given to the constructor. Error strings are read from resources
 * through the stored Context and pushed to the view with notifyPropertyChanged.
 */
package com.sellatro.globalretailer.guest.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.signin.model.SignInModel

class GuestViewModel(private val context: Context, onClickedGuest: (SignInModel) -> Unit) : BaseObservable() {


    @get:Bindable
    var nameError = ""
    @get:Bindable
    var name = ""
        set(value) {
            // The error is refreshed from the incoming value before that value is stored, and the
            // setter raises no change notification for name itself.
            if (TextUtils.a(value)) {
                showNameRequiredError()
            } else {
                clearNameError()
            }
            field = value
        }

    @Bindable
    val nameValid = true

    @get:Bindable
    var mobileError = ""
    @get:Bindable
    var mobile = ""
        set(value) {
            if (TextUtils.a(value)) {
                showMobileRequiredError()
            } else {
                clearMobileError()
            }
            field = value
        }

    @Bindable
    val mobileValid = true

    private fun clearNameError() {
        nameError = ""
        // notify bindings that the name error changed
        notifyPropertyChanged(45)
    }

    private fun showNameRequiredError() {
        nameError = context.getString(R.string.login_error_name_null)
        notifyPropertyChanged(45)
    }



    private fun clearMobileError() {
        mobileError = ""
        // notify bindings that the mobile error changed
        notifyPropertyChanged(41);
    }

    private fun showMobileRequiredError() {
        mobileError = context.getString(R.string.login_error_mobile_null)
        notifyPropertyChanged(41);
    }

    /**
     * Only validate shows this message, so typing in mobile never checks its length.
     */
    private fun showMobileLengthError() {
        mobileError = context.getString(R.string.login_error_mobile_length)
        notifyPropertyChanged(41);
    }



    val onClickListener = View.OnClickListener {
        if (validate()) {
            onClickedGuest.invoke(buildSignInModel())
        }
    }

    /**
     * Builds a guest sign-in model from the form.
     */
    fun buildSignInModel(): SignInModel {
        // Always marks the user as a guest and as active; it does not validate, so call validate
        // first if the form may be incomplete.
        val signInModel = SignInModel(mobile = mobile, name = name, isGuestUser = true, isActive = true)
        return signInModel
    }



    /**
     * Form validation.
     */


    fun validate(): Boolean {
        // Checks stop at the first failure, so a missing name returns false and leaves mobileError
        // unchanged. Mobile must be 10 to 15 characters long: 9 or 16 fails, while 10 and 15 pass.
        if (TextUtils.a(name)) {
            showNameRequiredError()
            return false
        } else {
            clearNameError()
        }
        if (TextUtils.a(mobile)) {
            showMobileRequiredError()
            return false
        } else if (mobile.length < 10 || mobile.length > 15) {
            showMobileLengthError()
            return false
        } else {
            clearMobileError()
        }
        return true
    }
}
