/*
 * Backs a profile edit form through data binding, with every field exposed as a Bindable property.
 * The setters for name, email, mobile and dob recheck their value and set and notify the matching
 * error text. The submit listener runs validate, which rechecks name, email and mobile and stops
 * at the first failure. Only after that does it build a ProfileUpdate from the current fields and
 * pass it to onClickSubmit. Error messages come either from fixed strings or from string resources
 * read through the supplied Context.
 */
package com.sellatro.globalretailer.myaccount.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.util.Patterns
import android.view.View
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.reformatDate
import com.sellatro.globalretailer.myaccount.models.ProfileUpdate

class ProfileUpdateViewmodel(
        private val context: Context,
        onClickSubmit: (ProfileUpdate) -> Unit,
        onClickProfileImage: () -> Unit
) : BaseObservable() {

    /**
     * Nothing is sent unless validate passes; a failed check leaves its error text set, so the
     * bound view shows the reason.
     */
    val submitClickListener = View.OnClickListener {
        if (validate()) {
            onClickSubmit(createProfileUpdate())
        }
    }

    val clickListenerProfileImage = View.OnClickListener {
        onClickProfileImage()
    }

    /**
     * The setters below notify only the matching error property, never the value itself, so a
     * value change reaches views only through their own binding.
     */
    @get:Bindable
    var name: String = ""
        set(value) {
            if (TextUtils.a(value)) {
                showNameEmptyError()
            } else {
                clearNameError()
            }
            // The field is assigned after the error update, so a listener refreshed by nameError
            // can still read the old name.
            field = value
        }

    @get:Bindable
    var lastName: String = ""

    @get:Bindable
    var newsletterOptIn: Boolean = false

    @get:Bindable
    var nickname: String = ""

    @get:Bindable
    var address: String = ""

    @get:Bindable
    var profileImageUrl: String = ""

    @get:Bindable
    var userId: Long = 0

    @get:Bindable
    var nameError: String = ""

    /**
     * Always true: it is a val that nothing here changes, and the same holds for emailValid,
     * mobileValid and dobValid.
     */
    @get:Bindable
    val nameValid = true

    @get:Bindable
    var email: String = ""
        set(value) {
            // The pattern check runs only when TextUtils.a(value) is false; a value for which it
            // is true clears the email error instead of failing.
            if (!TextUtils.a(value) && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                showEmailInvalidError()
            } else {
                clearEmailError()
            }
            field = value
        }

    @get:Bindable
    var emailError: String = ""

    @get:Bindable
    val emailValid = true

    @get:Bindable
    var mobile: String = ""
        set(value) {
            if (TextUtils.a(value)) {
                showMobileRequiredError()
            } else {
                clearMobileError()
            }
            field = value
        }

    @get:Bindable
    var mobileError: String = ""

    @get:Bindable
    val mobileValid = true

    @get:Bindable
    var dob: String = ""
        set(value) {
            if (TextUtils.a(value)) {
                showDobRequiredError()
            } else {
                clearDobError()
            }
            field = value
        }

    @get:Bindable
    var dobError: String = ""

    @get:Bindable
    val dobValid = true

    @get:Bindable
    var gender: Int = R.id.radio_button_male
        set(value) {
            // Any id other than radio_button_male gives "F". ProfileUpdate takes nickname and not
            // gender, so this is the only way the choice reaches the submitted update.
            nickname = if (value == R.id.radio_button_male) "M" else "F"
            field = value
        }

    private fun createProfileUpdate(): ProfileUpdate {
        // Dob is shown as day-month-year and sent as year-month-day, e.g. "05-Mar-1990" becomes
        // "1990-03-05". lastName holds the uploaded picture's relative path.
        return ProfileUpdate(
                userId,
                name,
                email,
                mobile,
                nickname,
                dob.reformatDate("dd-MMM-yyyy", "yyyy-MM-dd"),
                address,
                lastName,
                true,
                newsletterOptIn
        )
    }

    private fun clearNameError() {
        nameError = ""
        notifyPropertyChanged(BR.nameError)
    }

    private fun showNameEmptyError() {
        nameError = "Name should not be empty"
        notifyPropertyChanged(BR.nameError)
    }

    private fun clearEmailError() {
        emailError = ""
        notifyPropertyChanged(BR.emailError)
    }

    private fun clearMobileError() {
        mobileError = ""
        notifyPropertyChanged(BR.mobileError)
    }

    private fun showMobileRequiredError() {
        mobileError = context.getString(R.string.login_error_mobile_null)
        notifyPropertyChanged(BR.mobileError)
    }

    /**
     * Called only from validate, so the mobile setter never shows this error; a number of the
     * wrong length is reported only on submit.
     */
    private fun showMobileLengthError() {
        mobileError = context.getString(R.string.login_error_mobile_length)
        notifyPropertyChanged(BR.mobileError)
    }

    private fun clearDobError() {
        dobError = ""
        notifyPropertyChanged(BR.dobError)
    }

    private fun showDobRequiredError() {
        dobError = "DOB should not be empty"
        notifyPropertyChanged(BR.dobError)
    }

    private fun showEmailInvalidError() {
        emailError = context.getString(R.string.login_error_email_invalid)
        notifyPropertyChanged(BR.emailError)
    }

    // Checks name, email and mobile in turn and shows the first error found.
    private fun validate(): Boolean {
        if (TextUtils.a(name)) {
            showNameEmptyError()
            return false
        }
        // Each passed check clears its own error before the next one runs; when a check fails, the
        // errors of the fields after it stay as they were.
        clearNameError()
        if (!TextUtils.a(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showEmailInvalidError()
            return false
        }
        clearEmailError()
        if (TextUtils.a(mobile)) {
            showMobileRequiredError()
            return false
        }
        val length = mobile.length
        // Accepts 10 to 15 characters inclusive: 9 fails, 10 and 15 pass, and 16 fails. Characters
        // are counted, not digits.
        return if (length > 15 || length < 10) {
            showMobileLengthError()
            false
        } else {
            clearMobileError()
            true
        }
    }
}
