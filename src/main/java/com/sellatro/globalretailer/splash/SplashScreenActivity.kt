/*
 * Runs the app's start-up sequence: once remote settings load, it either sends the user to a login
 * screen or registers the push token, obtains an auth token if none is stored, and preloads home
 * data. Control passes through callbacks: SettingAPIConfig's success or failure handler calls
 * registerFcmToken, which starts the auth check, which leads to loadDynamicHome, then
 * fetchCategories, then openHome. Each loaded list is added as an extra to the shared homeIntent,
 * so HomeActivity receives everything the splash fetched. An error at any step shows a snackbar
 * and leaves the splash open.
 */
package com.sellatro.globalretailer.splash

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.celites.kutils.LogUtils
import com.celites.kutils.PreferenceUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.sellatro.globalretailer.BuildConfig
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.AppUtils
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity
import com.sellatro.globalretailer.fcm.SendDeviceInfoService
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.signin.SignInActivity
import com.sellatro.globalretailer.splash.models.CategoryModel
import com.sellatro.globalretailer.splash.models.HomeMainModel
import com.sellatro.globalretailer.splash.models.TokenResponse
import dagger.android.AndroidInjection
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashScreenActivity : AppCompatActivity() {

    /**
     * Both injected fields are set only by AndroidInjection.inject in onCreate, so nothing may
     * read them before that call.
     */
    @Inject
    lateinit var api: SplashApi

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Built in onCreate and filled with extras by the load steps; openHome starts it once all
     * required data is attached.
     */
    lateinit var homeIntent: Intent

    /**
     * Assigned only on a successful category load; reading it before then throws because it is
     * lateinit.
     */
    private lateinit var arrayCategories: ArrayList<CategoryModel>
    /**
     * Request code passed to AppUtils.checkPlayServices; onActivityResult matches on it to retry
     * registration.
     */
    private val permissionRequestCode = 10

    override fun onCreate(savedInstanceState: Bundle?) {

        // Hides the navigation and status bars while the splash is shown.
        val view = window.decorView
        view.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN


        super.onCreate(savedInstanceState)
        homeIntent = Intent(this, HomeActivity::class.java)
        // Must run before storeDealerIntentExtras and any network call, since both use the
        // injected preferences and api.
        AndroidInjection.inject(this)

        // Only this application ID reads dealer extras from the launching intent.
        if (BuildConfig.APPLICATION_ID == "com.azure.catiretail")
            storeDealerIntentExtras()

        // Set before fetchRemoteConfig so the handler exists when the result arrives. With force
        // login on, userType 1 goes to DealerLoginActivity and any other value goes to
        // SignInActivity; the splash finishes either way, and no token or home data is loaded.
        SettingAPIConfig.successFun = {
            val isAppForceLogin = SettingAPIConfig.isForceLogin()
            val userType = SettingAPIConfig.getUserType()

            if (!isAppForceLogin) {
                registerFcmToken()
            } else{
                if (userType == 1) {
                    startActivity(Intent(this@SplashScreenActivity, DealerLoginActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@SplashScreenActivity, SignInActivity::class.java))
                    finish()
                }
            }
        }

        // A failed settings fetch does not block start-up; it proceeds as if login were not
        // forced.
        SettingAPIConfig.failureFun = {
            registerFcmToken()
        }

        SettingAPIConfig.fetchRemoteConfig()
    }

    private fun storeDealerIntentExtras() {
        // Both extras must be present, otherwise nothing is written. For branchId 42 and regionId
        // 7, DealerId is stored as the Long 42 and RegionId as the string 7.
        if (intent != null &&  intent.hasExtra("branchId") && intent.hasExtra("regionId")) {
            val branchId = intent.getIntExtra("branchId", 0)
            val regionId = intent.getIntExtra("regionId", 0)

            with(preferences.edit()) {
                putLong("DealerId", branchId.toLong())
                putString("RegionId", regionId.toString())
                apply()
            }
        }
    }

    private fun registerFcmToken() {
        // Stops here if Play services are unavailable; registration resumes from onActivityResult
        // with the same request code.
        if (!AppUtils.checkPlayServices(this, permissionRequestCode))
            return

        // Without a network, the dialog offers Exit, which finishes the activity, or Retry, which
        // reruns this whole method.
        if (!isNetworkAvailable()) {
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.title_network_error))
                    .setMessage(getString(R.string.msg_no_internet))
                    .setNegativeButton(getString(R.string.label_exit), { dialogInterface: DialogInterface, i: Int ->
                                finish()
                            }
                    )
                    .setPositiveButton(getString(R.string.label_retry), { _, _ ->
                        registerFcmToken()
                    })
                    .show()
            return
        }
        // The auth check starts before the token comparison below, and its requests are
        // asynchronous, so the token bookkeeping runs while they are in flight.
        startAuthCheck()

        // A null token or ID becomes empty, and an empty value is never compared or stored.
        val fcmToken = FirebaseInstanceId.getInstance().token ?: ""
        val fcmInstance = FirebaseInstanceId.getInstance().id ?: ""
        var tokenChanged = false
        var instanceIdChanged = false

        // Only a non-empty value that differs from the saved one counts as a change, so an
        // unchanged token on later launches does not restart the service.
        if (fcmToken.isNotEmpty() && fcmToken != preferences.getString("fcm_token", "")) {
            PreferenceUtils.a(preferences, "fcm_token", fcmToken)
            tokenChanged = true
        }

        if (fcmInstance.isNotEmpty() && fcmInstance != preferences.getString("fcm_instance_id", "")) {
            PreferenceUtils.a(preferences, "fcm_instance_id", fcmInstance)
            instanceIdChanged = true
        }

        // SendDeviceInfoService is started once even if both values changed.
        if (tokenChanged ||
                instanceIdChanged) {
            startService(Intent(this, SendDeviceInfoService::class.java))
        }

        LogUtils.c(this, "token: ${preferences.getString("fcm_token", "")}")
        LogUtils.c(this, "instanceId: ${preferences.getString("fcm_instance_id", "")}")
    }

    private fun checkAuthorization() {
        // The default value means no token has been obtained yet
        val authToken: String
        // Any stored value other than the sentinel default, even a malformed one, skips the token
        // request.
        authToken = preferences.getString("AUTH_TOKEN", "Authorization:Zem9vOObWkxMIMjM=1")

        if (authToken == "Authorization:Zem9vOObWkxMIMjM=1") {
            requestAuthToken()
        } else {
            onAuthorized()
        }

    }

    private fun startAuthCheck() {
        checkAuthorization()
    }

    private fun requestAuthToken() {
        // The body is sent as text/plain holding form-encoded guest credentials.
        val authToken = RequestBody.create(MediaType.parse("text/plain"), "grant_type=password&username=uc&password=YOUR_PASSWORD&user_type=guest")
        val authCall = api.authorize(authToken)
        try {
            // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
            // thread, so they can touch the UI.
            authCall.enqueue(object : Callback<TokenResponse> {
                override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                    try {
                        // A success code with an empty body is treated as a server error. The
                        // saved token joins tokenType and accessToken with a space, so bearer and
                        // abc give bearer abc.
                        if (response.isSuccessful && response.body() != null) {
                            saveAuthToken("${response.body()?.tokenType} ${response.body()?.accessToken}")
                        } else {
                            showError(s = getString(R.string.msg_server_error))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Exceptions thrown while saving, or from onAuthorized which saveAuthToken
                        // calls, land here and are shown by their message.
                        showError(s = e.message ?: getString(R.string.msg_error_while_saving_data))
                    }

                }

                override fun onFailure(call: Call<TokenResponse>, throwable: Throwable) {
                    throwable.printStackTrace()
                    showError(throwable)
                }

            })
        } catch (ex: IOException) {
            ex.printStackTrace()
            showError(s = ex.message ?: getString(R.string.msg_error_while_saving_data))
        }
    }

    /**
     * commit writes synchronously before onAuthorized starts loading, so the next launch takes the
     * stored-token branch.
     */
    fun saveAuthToken(token: String) {
        with(preferences.edit()) {
            putString("AUTH_TOKEN", token)
            commit()
        }
        onAuthorized()
    }

    private fun onAuthorized() {
        loadDynamicHome()

    }

    private fun fetchCategories() {
        // When the build flag is off, categories are skipped and home opens with only the dynamic
        // home extra.
        if (BuildConfig.needCategories) {

            // Loading emissions are ignored and the splash waits for a final state. A Success with
            // null data does nothing, so the splash stays open.
            api.getCategories().observe(this, Observer {
                if (it is ApiResponse.Loading) {
                } else {
                    if (it is ApiResponse.Success) {
                        val categories = it.data
                        if (categories != null) {
                            arrayCategories = categories
                            // The list goes into the same homeIntent that already holds
                            // intent_dynamic_array.
                            homeIntent.putParcelableArrayListExtra("intent_object_category", arrayCategories)

                            openHome()
                        }
                    } else if (it is ApiResponse.ApiError) {
                        showError(it.throwable)
                    } else if (it is ApiResponse.NoInternet) {
                        showError(s = getString(R.string.msg_no_internet))
                    } else if (it is ApiResponse.ServerBusyError) {
                        showServerBusyError(it.throwable)
                    } else if (it is ApiResponse.UnauthorizedError) {
                        handleUnauthorized()
                    } else if (it is ApiResponse.ConnectionError) {
                        showError(s = it.error)
                    }
                }
            })
        } else {
            openHome()
        }
    }

    private fun loadDynamicHome() {

        // Categories are fetched only after this call succeeds with data, so the two requests run
        // one after the other, never in parallel.
        api.getDynamicHome().observe(this, Observer {
            if (it is ApiResponse.Loading) {
            } else {
                if (it is ApiResponse.Success) {
                    val dynamicHome: ArrayList<HomeMainModel>? = it.data
                    if (dynamicHome != null) {
                        homeIntent.putParcelableArrayListExtra("intent_dynamic_array", dynamicHome)

                        fetchCategories()
                    }
                } else if (it is ApiResponse.ApiError) {
                    showError(it.throwable)
                } else if (it is ApiResponse.NoInternet) {
                    showError(s = getString(R.string.msg_no_internet))
                } else if (it is ApiResponse.ServerBusyError) {
                    showServerBusyError(it.throwable)
                } else if (it is ApiResponse.UnauthorizedError) {
                    handleUnauthorized()
                } else if (it is ApiResponse.ConnectionError) {
                    showError(s = it.error)
                }
            }
        })
    }

    private fun openHome() {
        // finish removes the splash from the back stack, so Back from home does not return to it.
        this@SplashScreenActivity.startActivity(homeIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == permissionRequestCode) {
            // On RESULT_OK, registration is retried directly. On any other result, Play services
            // are checked again and registration resumes only if that check passes.
            if (resultCode ==
                    Activity.RESULT_OK) {
                registerFcmToken()
            } else
                if (AppUtils.checkPlayServices(this, permissionRequestCode))
                    registerFcmToken()

        }
    }

    /**
     * A throwable takes precedence over s, and a throwable without a message shows the generic
     * server error text. Called with neither argument, it shows an empty string.
     */
    private fun showError(e: Throwable? = null, s: String = "") {
        if (e != null) {
            showMessage(e.message ?: getString(R.string.msg_server_error))
        } else {
            showMessage(s)
        }
    }

    private fun showMessage(s: String) {
        // The snackbar is anchored on the window's root view.
        window.decorView.rootView.showSnackbar(s)
    }
}
