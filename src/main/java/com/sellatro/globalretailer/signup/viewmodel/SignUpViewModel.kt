/*
 * Holds the sign-up form state for data binding and checks it both per field and on submit. Each
 * input setter runs its own check, updates the matching error string and calls
 * notifyPropertyChanged so the bound view refreshes, then stores the value. Pressing sign up runs
 * validate, which rechecks all fields in a fixed order and stops at the first failure. Only when
 * it passes does buildSignUpModel build the payload for the onClickedSignUp callback, while the
 * sign-in and guest buttons call their callbacks with no checks.
 */
package com.sellatro.globalretailer.signup.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.view.View
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.signup.model.SignUpModel

class SignUpViewModel(
    private val context: Context,
    onClickedSignUp: (SignUpModel) -> Unit,
    onClickedSignIn: () -> Unit,
    onClickedGuest: () -> Unit
) : BaseObservable() {

    /**
     * Value sent as gender; starts at "M" to match the default genderId and changes only through
     * the genderId setter.
     */
    private var gender: String = "M"

    var nameError = ""

    var name = ""
        set(value) {
            // The check runs before field is assigned, so the error reflects the incoming value
            // rather than the stored one.
            if (TextUtils.a(value)) {
                showNameRequiredError()
            } else {
                clearNameError()
            }
            field = value
        }

    private var nameValid = true

    val isNameValid: Boolean
        get() = nameValid

    var emailError = ""

    var email = ""
        set(value) {
            if (!TextUtils.a(value) && !android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()
            ) {
                showInvalidEmailError()
            } else {
                clearEmailError()
            }
            field = value
        }

    private var emailValid = true

    val isEmailValid: Boolean
        get() = emailValid

    var mobileError = ""

    var mobile = ""
        set(value) {
            // Only TextUtils.a is checked here; the 10 to 15 length rule is applied only in
            // validate.
            if (TextUtils.a(value)) {
                showMobileRequiredError()
            } else {
                clearMobileError()
            }
            field = value
        }

    private var mobileValid = true

    val isMobileValid: Boolean
        get() = mobileValid

    var genderId = R.id.radio_button_male
        set(value) {
            // Any id other than R.id.radio_button_male maps to "F".
            gender = if (value == R.id.radio_button_male) {
                "M"
            } else {
                "F"
            }
            field = value
        }

    var passwordError = ""

    var password = ""
        set(value) {
            if (TextUtils.a(value)) {
                showPasswordRequiredError()
            } else {
                clearPasswordError()
            }
            field = value
        }

    private var passwordValid = true

    val isPasswordValid: Boolean
        get() = passwordValid

    var rePasswordError = ""

    var rePassword = ""
        set(value) {
            // Matching against password happens only in validate, so this setter also clears a
            // mismatch error whenever it takes a value for which TextUtils.a is false.
            if (TextUtils.a(value)) {
                showRePasswordRequiredError()
            } else {
                clearRePasswordError()
            }
            field = value
        }

    private var rePasswordValid = true

    val isRePasswordValid: Boolean
        get() = rePasswordValid

    val signUpClickListener = View.OnClickListener {
        // If validate fails, nothing is sent and the first failing field's error is shown instead.
        if (validate()) {
            onClickedSignUp(buildSignUpModel())
        }
    }

    val signInClickListener = View.OnClickListener {
        onClickedSignIn()
    }

    val guestClickListener = View.OnClickListener {
        onClickedGuest()
    }

    private fun clearNameError() {
        nameError = ""
        // Each field's show and clear helpers pass the same property id, so both update the same
        // binding.
        notifyPropertyChanged(45)
    }

    private fun showNameRequiredError() {
        nameError = context.getString(R.string.login_error_name_null)
        notifyPropertyChanged(45)
    }

    private fun clearEmailError() {
        emailError = ""
        notifyPropertyChanged(27)
    }

    private fun showInvalidEmailError() {
        emailError = context.getString(R.string.login_error_email_invalid)
        notifyPropertyChanged(27)
    }

    private fun clearMobileError() {
        mobileError = ""
        notifyPropertyChanged(41)
    }

    private fun showMobileRequiredError() {
        mobileError = context.getString(R.string.login_error_mobile_null)
        notifyPropertyChanged(41)
    }

    /**
     * Uses the same id as the other mobile helpers, so a length error replaces any required error
     * in that binding.
     */
    private fun showMobileLengthError() {
        mobileError = context.getString(R.string.login_error_mobile_length)
        notifyPropertyChanged(41)
    }

    private fun clearPasswordError() {
        passwordError = ""
        notifyPropertyChanged(50)
    }

    private fun showPasswordRequiredError() {
        passwordError = context.getString(R.string.login_error_password_null)
        notifyPropertyChanged(50)
    }

    private fun clearRePasswordError() {
        rePasswordError = ""
        notifyPropertyChanged(62)
    }

    private fun showRePasswordRequiredError() {
        rePasswordError = context.getString(R.string.login_error_re_password_null)
        notifyPropertyChanged(62)
    }

    private fun showRePasswordMismatchError() {
        rePasswordError = context.getString(R.string.login_error_password_match)
        notifyPropertyChanged(62)
    }

    /**
     * rePassword is left out, and fields not passed keep the SignUpModel defaults.
     */
    fun buildSignUpModel(): SignUpModel {
        return SignUpModel(
            name = name,
            email = email,
            mobile = mobile,
            password = password,
            gender = gender
        )
    }

    /**
     * Checks name, email, mobile, password and rePassword in that order and returns true only if
     * all pass; the first failure shows its error and returns false, so later fields keep whatever
     * error state they already had.
     */
    fun validate(): Boolean {
        if (TextUtils.a(name)) {
            showNameRequiredError()
            return false
        } else clearNameError()

        if (!TextUtils.a(email) && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showInvalidEmailError()
            return false
        } else clearEmailError()
        clearMobileError()

        // Mobile number is required only when no email is given
        if (!TextUtils.a(email)) {
            clearMobileError()
            if (!TextUtils.a(mobile)) {
                val length = mobile.length
                // Bounds are inclusive: 10 or 15 characters pass, 9 or 16 fail. With an email
                // given, mobile may be left out, but a mobile that is given must still fit this
                // range.
                if (10 > length || 15 < length) {
                    showMobileLengthError()
                    return false
                }
            }
        } else {
            // With no email, mobile must be given and be 10 to 15 characters long.
            if (TextUtils.a(mobile)) {
                showMobileRequiredError()
                return false
            } else {
                val length = mobile.length
                if (10 > length || 15 < length) {
                    showMobileLengthError()
                    return false
                } else {
                    clearMobileError()
                }
            }
        }

        if (TextUtils.a(password)) {
            showPasswordRequiredError()
            return false
        } else clearPasswordError()

        if (TextUtils.a(rePassword)) {
            showRePasswordRequiredError()
            return false
        } else if (password != rePassword) {
            showRePasswordMismatchError()
            return false
        } else clearRePasswordError()

        return true
    }
}
