/*
 * Runs the forgot-password screen. The view model validates the typed email, and either its click
 * callback or the Enter key starts a reset request through the injected ForgotApi. The returned
 * LiveData is observed with this activity as lifecycle owner, and each ApiResponse state is turned
 * into a progress indicator, a success snackbar, or an error path. Injection has to happen in
 * onCreate before any request is sent, because forgotApi is a lateinit field.
 */
package com.sellatro.globalretailer.forgot

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.ActivityForgotBinding
import com.sellatro.globalretailer.forgot.viewmodel.ForgotViewModel
import com.sellatro.globalretailer.utils.hideKeyboard
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_forgot.*

class ForgotPassActivity : AppCompatActivity() {

    @Inject
    lateinit var forgotApi: ForgotApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityForgotBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot)
        // This must complete before the view model callback or the key listener can reach
        // requestPasswordReset, or reading forgotApi throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        // The click path checks connectivity before requesting; the Enter-key path below calls
        // requestPasswordReset directly.
        val viewModel = ForgotViewModel(this) {
            if (isNetworkAvailable()) requestPasswordReset(it)
            else showError(s = getString(R.string.msg_no_internet))
        }
        binding.viewModel = viewModel

        edtEmail.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                // Only an Enter key-down with a valid email is consumed. Any other key, a key-up,
                // or an invalid email falls through to false, so the EditText still handles the
                // event.
                if (viewModel.validateEmail()) {
                    hideKeyboard()
                    requestPasswordReset(viewModel.email)
                    return@setOnKeyListener true
                }
            false
        }
    }

    private fun requestPasswordReset(email: String) {
        // Each call starts a new observation tied to this activity, so repeated submissions each
        // get their own observer that lasts for the activity's lifecycle.
        forgotApi.forgotPassword(email).observe(this, Observer { response: ApiResponse<String>? ->
            when (response) {
                is ApiResponse.Loading -> showProgress()
                is ApiResponse.Success -> showSuccess()
                is ApiResponse.ApiError -> showError(response.throwable)
                is ApiResponse.NoInternet -> showError(s = getString(R.string.msg_no_internet))
                is ApiResponse.ServerBusyError -> showServerBusyError(response.throwable)
                is ApiResponse.UnauthorizedError -> handleUnauthorized()
                is ApiResponse.ConnectionError -> showError(s = response.error)
            }
        })
    }

    private fun showProgress() {
        ViewUtils.a(progress, true)
    }

    private fun showSuccess() {
        ViewUtils.a(progress, false)
        hideKeyboard()
        // The indefinite snackbar stays visible until the user taps OK, and that tap closes the
        // activity.
        Snackbar.make(progress, getString(R.string.msg_password_reset_instruction_sent), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.label_ok)) { finish() }
                .show()
    }

    // A throwable takes priority over the string. A throwable with no message falls back to the
    // generic server error text.
    private fun showError(e: Throwable? = null, s: String = "") {
        if (e != null) showErrorMessage(e.message ?: getString(R.string.msg_server_error))
        else showErrorMessage(s)
    }

    private fun showErrorMessage(s: String) {
        ViewUtils.a(progress, false)
        progress.showSnackbar(s)
    }
}
