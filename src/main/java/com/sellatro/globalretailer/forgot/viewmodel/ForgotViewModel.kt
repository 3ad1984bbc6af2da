/*
 * Backs the forgot-password layout through data binding. It holds the typed email, exposes an
 * error message, and invokes the supplied callback only when validation passes. Every validation
 * outcome rewrites errorMessage and notifies bound views through BR.errorMessage.
 */
package com.sellatro.globalretailer.forgot.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.util.Patterns
import android.view.View
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R

class ForgotViewModel(private val context: Context,
                      onClickedForgot: (String) -> Unit) : BaseObservable() {

    @get:Bindable
    var email: String = ""
        set(value) {
            // The error state is refreshed on every edit, before the new value is stored. The
            // setter runs only the TextUtils check, not the format check.
            if (TextUtils.a(value)) showEmptyEmailError()
            else clearError()
            field = value
        }

    private var enabled = true

    @Bindable
    fun isEnabled(): Boolean = enabled

    @get:Bindable
    var errorMessage: String = ""

    val onClickListener = View.OnClickListener {
        if (validateEmail()) onClickedForgot(email)
    }

    /**
     * The checks run in order: first TextUtils, then Android's EMAIL_ADDRESS pattern. The first
     * check that fails sets its message and returns false. Passing both clears the error and
     * returns true.
     */
    fun validateEmail(): Boolean {
        if (TextUtils.a(email)) {
            showEmptyEmailError()
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showInvalidEmailError()
            return false
        }
        clearError()
        return true
    }

    private fun clearError() {
        errorMessage = ""
        // Assigning the field alone does not refresh the UI. This notification is what makes bound
        // views re-read errorMessage.
        notifyPropertyChanged(BR.errorMessage)
    }

    private fun showEmptyEmailError() {
        errorMessage = context.getString(R.string.login_error_email_null)
        notifyPropertyChanged(BR.errorMessage)
    }

    private fun showInvalidEmailError() {
        errorMessage = context.getString(R.string.login_error_email_invalid)
        notifyPropertyChanged(BR.errorMessage)
    }
}
