/*
 * Runs dealer sign-in, then loads the data the home screen needs before opening it. On start, a
 * stored DealerId skips the form; otherwise the sign-in button submits validated input through
 * DealerPresenter, and a success stores the dealer's ids. Both paths then run loadDynamicHome,
 * then continueLogin (which fetches categories only when the build flag asks for them), then
 * navigateToHome. Each step starts only from the previous step's success. Every request returns
 * LiveData observed with this activity as owner, and an error stops the chain and brings the
 * button back.
 */
package com.sellatro.globalretailer.dealerlogin

import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.transition.TransitionManager
import android.support.v7.app.AppCompatActivity

import com.celites.kutils.a
import com.sellatro.globalretailer.BuildConfig
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.ActivityDealerloginBinding
import com.sellatro.globalretailer.dealerlogin.arch.DealerPresenter
import com.sellatro.globalretailer.dealerlogin.models.DealerSigninResponse
import com.sellatro.globalretailer.dealerlogin.viewmodels.LoginViewmodel
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.splash.SplashApi
import com.sellatro.globalretailer.splash.models.CategoryModel
import com.sellatro.globalretailer.splash.models.HomeMainModel

import dagger.android.AndroidInjection

import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_dealerlogin.*

import timber.log.Timber

class DealerLoginActivity : AppCompatActivity() {

    lateinit var binding: ActivityDealerloginBinding
    @Inject lateinit var dealerPresenter: DealerPresenter
    @Inject lateinit var api: SplashApi
    @Inject lateinit var pref: SharedPreferences
    private lateinit var arrayHomeModel: ArrayList<HomeMainModel>
    private var categories: ArrayList<CategoryModel>? = null
    val viewModel: LoginViewmodel by lazy { LoginViewmodel() }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that pref, api and dealerPresenter are set
        // before this method uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dealerlogin)
        binding.viewModel = viewModel
        // -1 is the not-signed-in marker; handleSignIn writes the real id under this same key.
        val id = pref.getLong("DealerId", -1)
        // A dealer is already signed in: hide the form and load home directly
        if (id != -1L) {
            binding.firstInputLayout.a(false)
            binding.secondInputLayout.a(false)
            showProgress()
            loadHome()
        }
        btnSignIn.setOnClickListener {
            // Only valid input reaches the presenter; each click starts a new request and attaches
            // another observer.
            if (viewModel.validateInput()) {
                dealerPresenter.signIn(viewModel.toSigningRequest())
                        .observe(this, Observer { t ->
                            when (t) {
                                is ApiResponse.Loading -> showProgress()
                                is ApiResponse.ApiError -> handleError(
                                        t.throwable
                                )
                                is ApiResponse.UnauthorizedError -> handleUnauthorized()
                                is ApiResponse.ServerBusyError -> showServerBusyError(
                                        t.throwable
                                )
                                is ApiResponse.Success ->  handleSignIn(t.data)
                            }
                        })
            }
        }

    }

    /**
     * A null response does nothing further.
     */
    private fun handleSignIn(response: DealerSigninResponse?) {
        response?.let {
            // Editor.apply writes asynchronously; the stored DealerId is what lets the next launch
            // skip the form through the check in onCreate.
            pref.edit().apply {
                putLong("DealerId", it.userId)
                putString("RegionId", it.branchId)
            }.apply()
            loadHome()
        }
    }

    /**
     * Both lists go to HomeActivity under fixed keys; categories stays null when the build flag
     * skips that request. finish removes this screen, so back does not return to login.
     */
    private fun navigateToHome() {
        val bundle = Bundle()
        bundle.putParcelableArrayList("intent_dynamic_array", arrayHomeModel)
        bundle.putParcelableArrayList("intent_object_category", categories)
        val goHome = Intent(this, HomeActivity::class.java)
        goHome.flags = 0
        goHome.putExtras(bundle)
        startActivity(goHome)
        finish()
    }

    /**
     * Logs the failure, returns the button from the progress state and shows the message, or a
     * fixed text when the throwable has none.
     */
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        hideProgress()
        btnSignIn.showSnackbar(throwable.message ?: "Can not login")
    }

    private fun loadHome() {
        loadDynamicHome()
    }

    /**
     * Second step of the load chain, reached only after arrayHomeModel is set; when
     * BuildConfig.needCategories is false it navigates at once.
     */
    private fun continueLogin() {
        if (BuildConfig.needCategories) {
            api.getCategories()
                    .observe(this, Observer { t ->
                        when (t) {
                            is ApiResponse.Loading -> Unit
                            is ApiResponse.Success -> t.data?.let {
                                this@DealerLoginActivity.categories = t.data
                                navigateToHome()
                            }
                            is ApiResponse.ApiError -> handleError(t.throwable)
                            is ApiResponse.NoInternet -> handleError(RuntimeException(getString(R.string.no_internet)))
                            is ApiResponse.ServerBusyError -> showServerBusyError(t.throwable)
                            is ApiResponse.UnauthorizedError -> handleUnauthorized()
                            is ApiResponse.ConnectionError -> handleError(t.throwable)
                        }
                    })
        } else {
            navigateToHome()
        }
    }

    /**
     * First step of the chain. A successful, non-null home payload is stored before continueLogin
     * runs, which navigateToHome relies on because arrayHomeModel is lateinit. A success with null
     * data stops the chain silently. NoInternet carries no throwable, so one is built from the
     * string resource.
     */
    private fun loadDynamicHome() {

        api.getDynamicHome()
                .observe(this, Observer { t ->
                    when (t) {
                        is ApiResponse.Loading -> Unit
                        is ApiResponse.Success -> t.data?.let {
                            arrayHomeModel = it
                            continueLogin()
                        }
                        is ApiResponse.ApiError -> handleError(t.throwable)
                        is ApiResponse.NoInternet -> handleError(RuntimeException(getString(R.string.no_internet)))
                        is ApiResponse.ServerBusyError -> showServerBusyError(t.throwable)
                        is ApiResponse.UnauthorizedError -> handleUnauthorized()
                        is ApiResponse.ConnectionError -> handleError(t.throwable)
                    }
                })
    }

    private fun hideProgress() {
        // Only changes made after this call inside formParent are animated, so it must come before
        // the two view updates.
        TransitionManager.beginDelayedTransition(formParent)
        btnSignIn.a(true)
        progressBar.a(false)
    }

    /**
     * Same as hideProgress with the two views swapped.
     */
    private fun showProgress() {
        TransitionManager.beginDelayedTransition(formParent)
        btnSignIn.a(false)
        progressBar.a(true)
    }
}
