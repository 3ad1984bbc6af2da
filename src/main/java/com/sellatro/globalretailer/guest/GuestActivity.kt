/*
 * Runs the guest sign-in screen. Both the view model's callback and the Enter key on the mobile
 * field lead to signIn, which observes the SignInApi result and routes each ApiResponse state to
 * progress, error or success handling. On success the user is saved to SharedPreferences, and
 * HomeActivity replaces this screen, carrying any login action this screen was started with.
 * signInApi and sharedPreferences are injected by Dagger, so they can only be used after the
 * inject call in onCreate.
 */
package com.sellatro.globalretailer.guest

import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import com.celites.kutils.a
import com.squareup.moshi.Moshi
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.ActivityGuestBinding
import com.sellatro.globalretailer.guest.viewmodels.GuestViewModel
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.signin.SignInApi
import com.sellatro.globalretailer.signin.model.SignInModel
import com.sellatro.globalretailer.signin.model.UserModel
import com.sellatro.globalretailer.utils.hideKeyboard
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_guest.*

class GuestActivity : AppCompatActivity() {

    @Inject lateinit var signInApi: SignInApi
    // Read from the starting intent and passed unchanged to HomeActivity under the same key; it
    // stays null when the extra is absent.
    private var loginAction: String? = null

    @Inject lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityGuestBinding>(this, R.layout.activity_guest)
        AndroidInjection.inject(this)
        // The callback signs in only when a network is available; otherwise it shows the
        // no-internet message without calling the API.
        val viewModel = GuestViewModel(this, { model ->
            if (isNetworkAvailable()) {
                signIn(model)
            } else {
                val error = getString(R.string.msg_no_internet)
                showErrorMessage(message = error)
            }
        })
        binding.viewModel = viewModel
        // Enter on key-down signs in only after the view model validates. Returning true consumes
        // the key, while false leaves the event to default handling.
        edtMobile.setOnKeyListener { _, keyCode, event ->
            var processed = false
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (viewModel.validate()) {
                    hideKeyboard()
                    signIn(viewModel.buildSignInModel())
                    processed = true
                }
            }
            processed
        }

        val intent = intent
        if (intent != null && intent.hasExtra("intent_login_action")) {
            loginAction = intent.getStringExtra("intent_login_action")
        }
    }

    private fun signIn(model: SignInModel) {
        // Each call adds a new observer tied to this activity's lifecycle, so updates stop once
        // the activity is destroyed.
        signInApi.signIn(model).observe(this, Observer { response ->
            when (response) {
                is ApiResponse.Loading -> showProgress()
                is ApiResponse.Success -> onSignInSuccess(response.data)
                is ApiResponse.ApiError -> showErrorMessage(response.throwable)
                is ApiResponse.NoInternet -> {
                    val errorMessage = getString(R.string.msg_no_internet)
                    showErrorMessage(message = errorMessage)
                }
                is ApiResponse.ServerBusyError -> showServerBusyError(response.throwable)
                is ApiResponse.UnauthorizedError -> handleUnauthorized()
                is ApiResponse.ConnectionError -> showErrorMessage(message = response.error)
            }
        })
    }

    private fun showProgress() = progress.a(true)

    // A null user does nothing here, so the screen stays as it is.
    private fun onSignInSuccess(model: UserModel?) {
        if (model != null) {
            // The whole user is stored as JSON that the same Moshi adapter can read back, and the
            // customer id is also stored on its own under userID.
            val modelToJson = Moshi.Builder().build().adapter<UserModel>(UserModel::class.java).toJson(model)
            val editor = sharedPreferences.edit()
            editor.putString("userJsonObject", modelToJson)
            editor.putLong("userID", model.customerId)
            editor.apply()
            progress.a(false)
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("intent_login_action", loginAction)
            // Together with finish(), this keeps the guest screen out of the back stack once home
            // opens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()

        }
    }

    // A throwable takes precedence: its message is shown, or the generic server error string if it
    // has none. Otherwise message is shown as given.
    private fun showErrorMessage(e: Throwable? = null, message: String = "") {
        if (e != null) {
            val errorMessage = e.message ?: getString(R.string.msg_server_error)
            showMessage(errorMessage)
        } else {
            showMessage(message)
        }
    }

    // Errors shown by this activity end here, so progress is called with false before the snackbar
    // appears.
    private fun showMessage(message: String) {
        progress.a(false)
        progress.showSnackbar(message)
    }
}
