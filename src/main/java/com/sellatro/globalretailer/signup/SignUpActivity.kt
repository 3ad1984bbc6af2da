/*
 * Runs the sign-up screen. It binds a SignUpViewModel to the layout, sends the model that the view
 * model builds to SignUpApi, and reacts to each ApiResponse state that the returned LiveData
 * emits. A successful response stores the user as JSON, plus its id, in the injected
 * SharedPreferences, then opens the home screen in a cleared task. Two intent extras are read in
 * onCreate: a guest-login flag and a login action, which is passed to every screen opened from
 * here. The injected fields are filled by AndroidInjection in onCreate, before any click callback
 * can use them.
 */
package com.sellatro.globalretailer.signup

import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import com.celites.kutils.ViewUtils
import com.squareup.moshi.Moshi
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.ActivitySignUpBinding
import com.sellatro.globalretailer.guest.GuestActivity
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.signin.SignInActivity
import com.sellatro.globalretailer.signin.model.UserModel
import com.sellatro.globalretailer.signup.model.SignUpModel
import com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel
import com.sellatro.globalretailer.utils.hideKeyboard
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sign_up.*

class SignUpActivity : AppCompatActivity() {

    // Both lateinit fields stay unset until AndroidInjection.inject runs, so reading them earlier
    // throws UninitializedPropertyAccessException.
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var signUpApi : SignUpApi

    // Becomes true only when the launching intent carries a true guest-login extra, and is passed
    // on to the sign-in screen.
    private var guestLogin: Boolean = false
    // Stays null unless the intent has the login-action extra, and is then forwarded unchanged to
    // the home, sign-in and guest screens.
    private var loginAction : String? = null

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState The last state of the activity if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is nullable, so each later use goes through a safe call.
        val binding : ActivitySignUpBinding?  = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        AndroidInjection.inject(this)

        // The title is shown only for a guest login; a missing or false extra keeps guestLogin
        // false.
        if (intent.hasExtra("intent_guest_login") && intent.getBooleanExtra("intent_guest_login", false)) {
            guestLogin = intent.getBooleanExtra("intent_guest_login", false)
            binding?.txvSignUpTitle?.visibility = View.VISIBLE
        }

        val signUpViewModel = SignUpViewModel(
                context = this,
                onClickedSignUp = {
                    if (isNetworkAvailable()) {
                        // The network is checked only on this button path; with no network, a
                        // message is shown and no request is sent.
                        sendSignUpRequest(it)
                    }else{
                        showError(null, getString(R.string.msg_no_internet))
                    }
                },
                onClickedSignIn = {
                    openSignInScreen()
                },
                onClickedGuest = {
                   openGuestScreen()
                }
        )
        binding?.viewModel = signUpViewModel

        // Pressing enter on the repeated-password field submits the form only when validation
        // passes, and consumes the key event only in that case, so other keys behave normally.
        edtRePassWord.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN && signUpViewModel.validate()) {
                hideKeyboard()
                sendSignUpRequest(signUpViewModel.buildSignUpModel())
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }

        // This runs after the callbacks are set up, which is fine because those callbacks read
        // loginAction only later, on user action.
        if (intent != null && intent.hasExtra("intent_login_action")) { loginAction = intent.getStringExtra("intent_login_action") }

    }

    private fun sendSignUpRequest(it : SignUpModel) {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed;
        // each call registers a new observer on a new LiveData.
        signUpApi.signUp(it).observe(this, Observer<ApiResponse<UserModel>> { response ->
            if (response is ApiResponse.Loading) {
                displayProgressBar()
            } else if (response is ApiResponse.Success) {
                saveUserAndOpenHome(response.data)
            }else if (response is ApiResponse.ApiError) {
                // An empty message is passed, so the text comes from the throwable's message, or
                // from the server-error string if that message is null.
                showError(response.throwable, "")
            }else if (response is ApiResponse.NoInternet) {
                showError(null, getString(R.string.msg_no_internet))
            }else if (response is ApiResponse.ServerBusyError) {
                showServerBusyError(response.throwable)
            }else if (response is ApiResponse.UnauthorizedError) {
                handleUnauthorized()
            }else if (response is ApiResponse.ConnectionError) {
                showError(null, response.error )
            }
        })
    }

    private fun displayProgressBar(){
        ViewUtils.a(progress, true)
    }

    private fun saveUserAndOpenHome(user : UserModel?) {
        // A null user leaves the screen unchanged, with nothing saved or opened.
        user?.let {
            //Save the user info
            val moshi = Moshi.Builder().build()
            // Moshi turns the whole UserModel into JSON, stored under userJsonObject, with
            // customerId stored separately under userID.
            val adapter = moshi.adapter(UserModel::class.java)
            val json = adapter.toJson(user)

            val editor = sharedPreferences.edit()
            editor.putString("userJsonObject", json)
            editor.putLong("userID",user.customerId)

            // apply commits the edits in memory right away and writes them to disk in the
            // background.
            editor.apply()

            //Open the home screen.
            ViewUtils.a(progress, false)

            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("intent_login_action", loginAction)
            // These flags, followed by finish, keep the sign-up screen from staying reachable
            // through back navigation after a successful sign-up.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    private fun showError(error: Throwable? = null, msg: String = "") {
        // A non-null error wins over msg. For example, a throwable with no message shows
        // msg_server_error, while a null error shows msg as given.
        error?.let { showErrorMessage(error.message ?: getString(R.string.msg_server_error))  } ?: showErrorMessage(msg)
    }

    private fun showErrorMessage(msg: String) {
        ViewUtils.a(progress, false)
        progress.showSnackbar(msg)
    }

    /**
     * Opens the sign in screen.
     */
    private fun openSignInScreen() {
        // Sign-in gets both the login action and the guest flag, and this screen finishes so back
        // does not return to it.
        val signInIntent = Intent(this, SignInActivity::class.java)
        signInIntent.putExtra("intent_login_action", loginAction)
        signInIntent.putExtra("intent_guest_login",guestLogin)

        startActivity(signInIntent)
        finish()
    }

    // Unlike sign-in, this does not call finish, so back from the guest screen returns here.
    private fun openGuestScreen() {
        val homeScreenIntent = Intent(this, GuestActivity::class.java)
        homeScreenIntent.putExtra("intent_login_action", loginAction)
        startActivity(homeScreenIntent)
    }
}
