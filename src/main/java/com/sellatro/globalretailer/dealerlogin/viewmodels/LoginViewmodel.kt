/*
 * Holds the dealer sign-in form for two-way binding: each setter stores the value and notifies its
 * BR id so bound views refresh. validateInput fills the error texts from the current values, and
 * toSigningRequest builds the request body from those same values.
 */
package com.sellatro.globalretailer.dealerlogin.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.dealerlogin.models.DealerSigningRequest

/**
 * The dealer sign-in form: the two fields and their error texts, an empty text meaning no error.
 */
class LoginViewmodel : BaseObservable() {

    @get:Bindable
    var username: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.username)
        }

    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var usernameError: String = ""
        /**
         * Only validateInput sets the error texts; views can read them but not write them.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.usernameError)
        }

    @get:Bindable
    var passwordError: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    /**
     * Marks each empty field; true when both are filled.
     */
    fun validateInput(): Boolean {
        // Blank includes whitespace, so a user name of two spaces gets the error. The password
        // check below uses isEmpty instead, so a password made of spaces passes.
        usernameError = if (username.isBlank()) "Enter your user name" else ""
        passwordError = if (password.isEmpty()) "Enter your password" else ""
        return usernameError.isEmpty() && passwordError.isEmpty()
    }

    /**
     * The user name is trimmed to match its isBlank check, while the password is sent exactly as
     * typed.
     */
    fun toSigningRequest() = DealerSigningRequest(username.trim(), password)
}
