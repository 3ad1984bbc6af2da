package com.sellatro.globalretailer.signin.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.view.View
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.signin.model.SignInModel

/**
 * A ViewModel for the sign in screen.
 */
class SignInViewModel(
        private val context : Context,
        onClickedSignIn: (SignInModel) -> Unit,
        onClickedForgotPass: (SignInModel) -> Unit,
        onClickedSignUp: () -> Unit,
        onClickedGuest: () -> Unit,
        onClickedFaceBook: () -> Unit,
        onClickedTwitter: () -> Unit,
        onClickedGoogle: () -> Unit
) : BaseObservable() {

    /**
     *Handle authentication with google.
     */
    val googleListener: View.OnClickListener = View.OnClickListener {
        onClickedGoogle()
    }

    /**
     *Handle authentication with twitter.
     */
    val twitterListener: View.OnClickListener = View.OnClickListener {
        onClickedTwitter()
    }

    /**
     *Handle authentication with facebook.
     */
    val facebookListener: View.OnClickListener = View.OnClickListener {
        onClickedFaceBook()
    }

    /**
     *Handle guest sign in.
     */
    val guestListener: View.OnClickListener = View.OnClickListener {
        onClickedGuest()
    }

    /**
     *Handle sign up button.
     */
    val signUpListener: View.OnClickListener = View.OnClickListener {
        onClickedSignUp()
    }

    /**
     *Handle forgot password button.
     */
    val forgotPassListener: View.OnClickListener = View.OnClickListener {
        // Builds the model without validate(), so forgot-password may receive an empty user name
        // or password.
        onClickedForgotPass(buildSignInModel())
    }

    /**
     *Handle the sign in process.
     */
    val signInListener: View.OnClickListener = View.OnClickListener {
        // Sign in is only forwarded when both fields pass; otherwise the error messages are shown
        // and nothing is sent.
        if(validate()) {
            onClickedSignIn(buildSignInModel())
        }
    }

    /**
     * The username of the sign in model.
     */
    var userName : String = ""
         set(value){
             // Setting an empty name shows the error at once; any other value clears it, so the
             // message tracks each edit rather than waiting for validate().
             if (TextUtils.a(value)) {
                 showUserNameRequiredError()
             }else{
                 clearUserNameError()
             }
             // The error is updated before the backing field is stored, so observers notified
             // there still read the old userName.
             field = value
         }

    /**
     * The error message shown for the user name.
     */
    var userNameInput : String = ""

    /**
     * The username is enabled or disabled.
     */
    private var userNameEnabled: Boolean = true

    /**
     * Return true if the user name is enabled.
     *
     * @return True if the user name is enabled.
     */
    fun isUserNameEnabled(): Boolean {
        return userNameEnabled
    }

    /**
     * Clears the user name error message.
     */
    private fun clearUserNameError() {
        userNameInput = ""
        // The numeric id must match the binding id of userNameInput; a mismatch leaves the shown
        // error stale.
        notifyPropertyChanged(71)
    }

    /**
     * Shows the user name required error message.
     */
    private fun showUserNameRequiredError() {
        userNameInput = context.getString(R.string.login_error_user_name_null)
        notifyPropertyChanged(71)
    }

    /**
     * The password of the sign in model.
     */
    var password : String = ""
        set(value){
            // Mirrors the userName setter: an empty password shows the error, anything else clears
            // it.
            if (TextUtils.a(value)) {
                showPasswordRequiredError()
            }else{
                clearPasswordError()
            }
            field = value
        }

    /**
     * The error message shown for the password.
     */
    var passwordInput : String = ""

    /**
     * The password is enabled or disabled.
     */
    private var passwordEnabled: Boolean = true

    /**
     * Return true if the password is enabled.
     *
     * @return True if the password is enabled.
     */
    fun isPasswordEnabled(): Boolean {
        return passwordEnabled
    }

    /**
     * Clears the password error message.
     */
    private fun clearPasswordError() {
        passwordInput = ""
        // Same rule as the user name: this id must be the one bound to passwordInput.
        notifyPropertyChanged(50)
    }

    /**
     * Shows the password required error message.
     */
    private fun showPasswordRequiredError() {
        passwordInput = context.getString(R.string.login_error_password_null)
        notifyPropertyChanged(50)
    }


    /**
     * Validates all the fields for the sign in model.
     *
     * @return True if all fields are valid.
     */
    fun validate() : Boolean {
        // Checks stop at the first failure, so a missing password is only reported once the user
        // name is filled.
        if (TextUtils.a(userName)) {
            showUserNameRequiredError()
            return false
        }else{
            clearUserNameError()
        }

        if (TextUtils.a(password)) {
            showPasswordRequiredError()
            return false
        }else{
            clearPasswordError()
        }

        return true
    }

    /**
     * Build a new sign in model from all the fields in this viewmodel.
     *
     * @return A new sign in model.
     */
    fun buildSignInModel() : SignInModel {
        // Always a non-guest, active user; guest sign in goes through onClickedGuest instead.
        return SignInModel(
                userName = userName,
                password = password,
                isGuestUser = false,
                isActive = true
        )
    }
}
