/*
 * Signs a user in with a typed email and password or through Google, Facebook or Twitter, and then
 * opens the home screen. Each social flow gets a provider token and exchanges it for a Firebase
 * credential. It then builds a SignInModel tagged with its socialType and passes it to
 * performSignIn, the same method the password path uses. performSignIn adds the stored FCM token
 * and instance id, observes the signIn response, and on success saveUserAndOpenHome stores the
 * user and replaces this screen with HomeActivity. Provider results return through
 * onActivityResult, which routes them by request code, and the incoming login action extra is
 * forwarded to every screen this one opens.
 */
package com.sellatro.globalretailer.signin

import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import com.celites.kutils.isEmpty
import com.celites.kutils.setVisible
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.TwitterAuthProvider
import com.squareup.moshi.Moshi
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.AppUtils
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.ActivitySignInBinding
import com.sellatro.globalretailer.forgot.ForgotPassActivity
import com.sellatro.globalretailer.guest.GuestActivity
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.signin.model.SignInModel
import com.sellatro.globalretailer.signin.model.UserModel
import com.sellatro.globalretailer.signin.viewmodels.SignInViewModel
import com.sellatro.globalretailer.signup.SignUpActivity
import com.sellatro.globalretailer.utils.hideKeyboard
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_sign_in.*
import java.util.Arrays
import javax.inject.Inject

class SignInActivity : AppCompatActivity(), GoogleApiClient.OnConnectionFailedListener {

    /**
     * Filled by AndroidInjection.inject in onCreate; it supplies the FCM token and instance id at
     * sign-in and stores the signed-in user afterwards.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var signInApi: SignInApi

    /**
     * Passed to startActivityForResult in signInWithGoogle and matched in onActivityResult to pick
     * out the Google result.
     */
    private val googleSignInRequestCode = 111
    /**
     * Becomes true only when the starting intent carries intent_guest_login set to true; it is
     * then forwarded to SignUpActivity.
     */
    private var guestLogin = false
    private var firebaseAuth: FirebaseAuth? = null
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    private var googleApiClient: GoogleApiClient? = null
    private var callbackManager: CallbackManager? = null
    private var twitterAuthClient: TwitterAuthClient? = null
    /**
     * Stays null unless the starting intent has intent_login_action; it is passed unchanged to
     * HomeActivity, SignUpActivity and GuestActivity.
     */
    private var loginAction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivitySignInBinding>(this, R.layout.activity_sign_in)
        // Injection runs after the layout is set; the injected fields are read only later, from
        // click, key and response callbacks.
        AndroidInjection.inject(this)

        firebaseAuth = FirebaseAuth.getInstance()

        // The listener does nothing when the auth state changes; onStart adds it and onStop
        // removes it, so it is registered only while the activity is started.
        authStateListener = object : FirebaseAuth.AuthStateListener {
            override fun onAuthStateChanged(auth: FirebaseAuth) {
            }
        }

        // Both clients must exist before the sign-in buttons are used, because onActivityResult
        // forwards Facebook and Twitter results to them.
        callbackManager = CallbackManager.Factory.create()
        twitterAuthClient = TwitterAuthClient()

        // The extra is only acted on when present and true, so a false value leaves guestLogin
        // false and the help text hidden.
        if (intent.hasExtra("intent_guest_login") && intent.getBooleanExtra("intent_guest_login", false)) {
            guestLogin = intent.getBooleanExtra("intent_guest_login", false)
            binding.helpText.visibility = View.VISIBLE
        }

        // The view model gets one callback per button; forgot password is wrapped in a lambda
        // while the others are passed as method references.
        val signInViewModel = SignInViewModel(this, this::performSignIn,
                { startForgotPassword() }, this::startSignUp, this::startGuest,
                this::signInWithFacebook, this::signInWithTwitter, this::signInWithGoogle)

        binding.viewModel = signInViewModel

        // Enter is consumed only when the form validates. Both the down and the up event return
        // true, but sign-in runs only on ACTION_UP, so one key press sends one request. With an
        // invalid form the listener returns false and the key is handled as usual.
        edtPassWord.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && signInViewModel.validate()) {
                if (event.action == KeyEvent.ACTION_UP) {
                    hideKeyboard()
                    performSignIn(signInViewModel.buildSignInModel())
                }
                true
            } else {
                false
            }
        }

        // The Google client is only built when Play Services is available. Without it
        // googleApiClient stays null, and signInWithGoogle then shows an error instead.
        if (AppUtils.checkPlayServices(this, 10)) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.google_client_id))
                    .requestEmail()
                    .build()

            // enableAutoManage connects and disconnects the client with this activity's lifecycle
            // and reports connection failures to onConnectionFailed.
            googleApiClient = GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build()
        }

        // The action is read once here and later copied into the intents for the home, sign-up and
        // guest screens.
        if (intent != null && intent.hasExtra("intent_login_action"))
            loginAction = intent.getStringExtra("intent_login_action")
    }


    private fun performSignIn(model: SignInModel) {
        // Missing preference values default to empty strings, so the model always carries non-null
        // token fields.
        model.token = sharedPreferences.getString(AppUtils.FCM_TOKEN, "")
        model.instanceId = sharedPreferences.getString(AppUtils.FCM_INSTANCE_ID, "")
        // When offline, no request is made and only the no-internet message is shown.
        if (isNetworkAvailable()) {
            progress.setVisible(true)
            // The observer is bound to this activity's lifecycle. Success saves the user and
            // leaves the screen. API, no-internet and connection errors become a snackbar,
            // server-busy and unauthorized responses go to the shared extension handlers, and
            // Loading keeps the progress view shown.
            signInApi.signIn(model).observe(this, Observer {
                when (it) {
                    is ApiResponse.Loading -> {
                        showProgressBar()
                        // show loading view
                    }
                    is ApiResponse.Success -> {
                        saveUserAndOpenHome(it.data)

                    }
                    is ApiResponse.ApiError -> {
                        showErrorOrMessage(throwable = it.throwable)
                    }
                    is ApiResponse.NoInternet -> {
                        showErrorOrMessage(message = getString(R.string.msg_no_internet))
                    }
                    is ApiResponse.ServerBusyError -> {
                        showServerBusyError(it.throwable)
                    }
                    is ApiResponse.UnauthorizedError -> {
                        handleUnauthorized()
                    }
                    is ApiResponse.ConnectionError -> {
                        showErrorOrMessage(message = it.error)
                    }
                }
            })
        } else {
            showErrorOrMessage(message = getString(R.string.msg_no_internet))
        }

    }

    private fun showProgressBar() = progress.setVisible(true)

    /**
     * A null user model is ignored; otherwise the user is stored before navigation, so the home
     * screen starts with it saved.
     */
    private fun saveUserAndOpenHome(model: UserModel?) {
        model?.let {
            // The whole model is kept as Moshi JSON under userJsonObject, and its customerId is
            // also kept separately under userID; apply writes them asynchronously.
            val json = Moshi.Builder().build().adapter<UserModel>(UserModel::class.java).toJson(model)
            val editor = sharedPreferences.edit()
            editor.putString("userJsonObject", json)
            editor.putLong("userID", model.customerId)
            editor.apply()
            progress.setVisible(false)
            // Launch the home activity
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("intent_login_action", loginAction)
            // NEW_TASK with CLEAR_TOP plus finish() keeps the user from returning to this screen
            // with Back after signing in.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    /**
     * A throwable takes precedence over message. Its text is shown, or the generic server error
     * when its message is null; for example, an exception with no message shows msg_server_error.
     * Without a throwable, message is shown, and it defaults to an empty string.
     */
    private fun showErrorOrMessage(throwable: Throwable? = null, message: String = "") {
        throwable?.let {
            showErrorMessage(throwable.message ?: getString(R.string.msg_server_error))
        } ?: run {
            showErrorMessage(message)
        }
    }


    private fun startForgotPassword() {
        val startForgotPasswordIntent = Intent(this@SignInActivity, ForgotPassActivity::class.java)
        startActivity(startForgotPasswordIntent)
    }

    /**
     * Unlike forgot password and guest, sign-up finishes this activity, and it passes on both the
     * login action and the guest flag.
     */
    private fun startSignUp() {
        val signUpIntent = Intent(this@SignInActivity, SignUpActivity::class.java)
        signUpIntent.putExtra("intent_login_action", loginAction)
        signUpIntent.putExtra("intent_guest_login", guestLogin)
        startActivity(signUpIntent)
        finish()
    }

    private fun signInWithFacebook() {
        if (isNetworkAvailable()) {
            // The login screen is launched first and the callback registered after it; this still
            // works because the result only reaches the callback later, when onActivityResult
            // forwards it through callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"))
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    signInWithFacebookToken(loginResult.accessToken)
                }

                // A cancelled login only hides the progress view; no message is shown.
                override fun onCancel() {
                    progress.setVisible(false)
                }

                override fun onError(error: FacebookException) {
                    showErrorMessage(getString(R.string.msg_error_some_thing_wrong))
                }
            })
        } else {
            showErrorOrMessage(message = getString(R.string.msg_no_internet))
        }
    }

    private fun signInWithTwitter() {
        if (isNetworkAvailable()) {
            // On success the Twitter session is exchanged for a Firebase credential; on failure a
            // generic error is shown.
            twitterAuthClient?.authorize(this, object : com.twitter.sdk.android.core.Callback<TwitterSession>() {
                override fun success(result: Result<TwitterSession>) {
                    signInWithTwitterSession(result.data)
                }

                override fun failure(e: TwitterException) {
                    e.printStackTrace()
                    showErrorMessage(getString(R.string.msg_error_some_thing_wrong))
                }

            })
        } else {
            showErrorOrMessage(message = getString(R.string.msg_no_internet))
        }
    }

    /**
     * The guest screen opens on top of this one, so Back returns here.
     */
    private fun startGuest() {
        val intent = Intent(this, GuestActivity::class.java)
        intent.putExtra("intent_login_action", loginAction)
        startActivity(intent)
    }

    /**
     * A null client means the client was never built in onCreate; an error is then shown instead
     * of launching sign-in.
     */
    private fun signInWithGoogle() {
        if (isNetworkAvailable()) {
            val client = googleApiClient
            if (client == null) {
                showErrorMessage(getString(R.string.msg_error_some_thing_wrong))
                return
            }
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(client)
            startActivityForResult(signInIntent, googleSignInRequestCode)
        } else {
            showErrorOrMessage(message = getString(R.string.msg_no_internet))
        }
    }

    override fun onStart() {
        super.onStart()

        authStateListener?.let { firebaseAuth?.addAuthStateListener(it) }

    }

    override fun onStop() {
        super.onStop()

        if (authStateListener != null) {
            authStateListener?.let { firebaseAuth?.removeAuthStateListener(it) }
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The progress view is shown for every returned result before routing. Each handler hides
        // it again on error or before performSignIn.
        progress.setVisible(true)

        if (requestCode == googleSignInRequestCode) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)

            if (result.isSuccess) {
                val account = result.signInAccount

                account?.let { signInWithGoogleAccount(account) }
            } else {
                showErrorMessage(getString(R.string.msg_error_some_thing_wrong))
            }

        } else if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 140) {
            twitterAuthClient?.onActivityResult(requestCode, resultCode, data)
        }
    }


    private fun signInWithGoogleAccount(account: GoogleSignInAccount) {
        // The Google ID token is used to sign in to Firebase. Only after that succeeds is the
        // backend sign-in built, and that model carries the same Google ID token as socialToken.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        firebaseAuth?.signInWithCredential(credential)?.addOnCompleteListener(this, OnCompleteListener { task ->

            if (task.isSuccessful) {
                val signInModel = SignInModel(
                        socialUserId = account.id as String,
                        socialToken = account.idToken as String,
                        socialType = "google",
                        name = account.displayName.orEmpty().let { if (isEmpty(it)) "" else it },
                        email = account.email.orEmpty().let { if (isEmpty(it)) "" else it },
                        userImage = account.photoUrl.toString())

                progress.setVisible(false)
                performSignIn(signInModel)
            } else {
                showErrorMessage(getString(R.string.msg_error_some_thing_wrong))
            }
        })
    }

    private fun signInWithFacebookToken(token: AccessToken) {
        val credential = FacebookAuthProvider.getCredential(token.token)
        // The listener is bound to this activity, so it is not called after the activity stops.
        firebaseAuth?.signInWithCredential(credential)?.addOnCompleteListener(this, OnCompleteListener { task ->

            if (task.isSuccessful) {
                val user = task.result?.user
                // Here socialToken is the Firebase user's ID token from getIdToken(false), not the
                // Facebook access token. When the user or the token result is null, nothing
                // follows and the progress view stays shown.
                val tokenTask = user?.getIdToken(false)
                user?.let {
                    tokenTask?.result?.let {
                        val signInModel = SignInModel(
                                socialUserId = user.uid,
                                socialToken = it.token as String,
                                socialType = "facebook",
                                name = user.displayName.orEmpty().let { if (isEmpty(it)) "" else it },
                                email = user.email.orEmpty().let { if (isEmpty(it)) "" else it },
                                userImage = user.providerData[1].photoUrl.toString())// Facebook uri

                        progress.setVisible(false)
                        performSignIn(signInModel)
                    }

                }

            } else {
                showErrorMessage(getString(R.string.msg_error_some_thing_wrong))
            }

        })
    }

    private fun signInWithTwitterSession(session: TwitterSession) {
        // The Firebase credential needs both the Twitter token and its secret.
        val credential = TwitterAuthProvider.getCredential(session.authToken.token, session.authToken.secret)

        firebaseAuth?.signInWithCredential(credential)?.addOnCompleteListener(this, OnCompleteListener { task ->
            if (task.isSuccessful) {

                val user = task.result?.user
                // As in the Facebook flow, the backend receives the Firebase ID token, and a null
                // user or token result ends the flow with no message.
                val tokenTask = user?.getIdToken(false)
                user?.let {
                    tokenTask?.result?.let {
                        val signInModel = SignInModel(
                                socialUserId = user.uid,
                                socialToken = it.token as String,
                                socialType = "twitter",
                                name = user.displayName.orEmpty().let { if (isEmpty(it)) "" else it },
                                email = user.email.orEmpty().let { if (isEmpty(it)) "" else it },
                                userImage = user.photoUrl.toString())

                        progress.setVisible(false)
                        performSignIn(signInModel)
                    }

                }
            } else {
                showErrorMessage(getString(R.string.msg_error_some_thing_wrong))
            }
        })
    }

    /**
     * Every error path ends here, so the progress view is always hidden before the snackbar
     * appears; the snackbar is anchored to the progress view.
     */
    private fun showErrorMessage(message: String) {
        progress.setVisible(false)
        progress.showSnackbar(message)
    }
}
