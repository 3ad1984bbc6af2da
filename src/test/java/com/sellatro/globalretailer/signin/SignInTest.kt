/*
 * Tests sign-in against ShopServer. It covers user name and password with field validation, a
 * refused attempt and a retry by the Enter key, and forced login before any token exists. It also
 * covers Google sign-in of a new customer, the drawer's sign-in with its Facebook button, and
 * logout from the profile menu. Each test acts on the screen, then checks ShopServer's customers
 * and recorded requests. It also checks what the app stored in preferences (userID, AUTH_TOKEN,
 * the user model) and which activity it started next.
 */
package com.sellatro.globalretailer.signin

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.View
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.signup.SignUpActivity
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.l
import shopserver.list
import timber.log.Timber
import java.lang.reflect.Proxy

class SignInTest : AppTest() {
    @Test
    fun signsInWithUserNameAndPasswordAndGoesBackToTheCart() {
        // With an empty user, signIn's result is the sign-in screen itself, left for the test to
        // type into.
        val screen = signIn(user = "")
        assertTrue(screen.window.decorView.texts().contains("Continue as guest"))
        screen.click("Sign in")
        // The empty click only sets the error on the User name input; it sends no SignIn request,
        // which the count of 2 below relies on.
        assertEquals("Enter your user name", screen.input("User name").error)
        // what goes to the crash reports (warnings and errors) of the refused sign-in holds none of what the user typed
        val reported = mutableListOf<String>()
        // priority > Log.DEBUG keeps INFO too, besides warnings, errors and asserts, so the check
        // is wider than the crash reports alone.
        val tree = object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority > Log.DEBUG) reported += message } }
        Timber.plant(tree)
        screen.type("User name" to "asha@example.com", "Password" to "wrong")
        screen.click("Sign in")
        // Planted only around the refused click and uprooted at once, so only that attempt's
        // messages are collected.
        Timber.uproot(tree)
        assertTrue(screen.window.decorView.texts().contains("The user name or password is incorrect."))
        // The first half makes sure something was logged at all, so an empty list can't pass the
        // second half.
        assertTrue(reported.toString(), reported.any { "ErrorCode=" in it } && reported.none { "asha@example.com" in it })
        // Enter on the password field tries once more, once for the key's press and release together
        screen.input("Password").editText!!.run { dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)) }
        settle()
        // 2 requests: the refused click and the Enter key; the press and release together send
        // one, and the empty click sent none.
        assertEquals(2, ShopServer.requests.count { it["path"] == "/api/Customer/SignIn" })
        screen.type("Password" to "secret123")
        screen.click("Sign in")
        // The stored userID must be the server's id for this customer.
        assertEquals(ShopServer.customer("asha@example.com")!!.l("customerId"), prefs.getLong("userID", 0))
        assertEquals("Asha Verma", prefs.getUserModel()!!.name)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The extra names CartFragment as where home goes after sign-in, and the sign-in screen
        // finishes.
        assertEquals("CartFragment", home.getStringExtra("intent_login_action"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withForceLoginASignInBeforeAnyTokenReachesHomeSignedIn() {
        // Set before launching so the splash sends the user straight to sign-in.
        FirebaseRemoteConfig.setRemoteValues(mapOf("force_login" to "true", "user_type" to "0"))
        launch<Activity>()
        val screen = next<SignInActivity>()!!
        screen.type("User name" to "asha@example.com", "Password" to "secret123")
        screen.click("Sign in")
        // the sign-in was answered without a token and gave one, with which home loads and stays
        val home = next<HomeActivity>()!!
        // single() fails unless exactly one token was issued, and it is the one now stored.
        assertEquals("bearer " + ShopServer.state.list("tokens").single()["access_token"], prefs.getString("AUTH_TOKEN", ""))
        assertTrue(home.window.decorView.texts().toString(), home.window.decorView.texts().containsAll(listOf("Men", "Floral Dress")))
        // Nothing else was started after home, so home did not send the user back out.
        assertEquals(null, started)
        assertEquals(ShopServer.customer("asha@example.com")!!.l("customerId"), prefs.getLong("userID", 0))
    }

    @Test
    fun signsInWithGoogleAsANewCustomer() {
        val screen = signIn(user = "")
        screen.findViewById<ViewGroup>(R.id.linSocial)!!.getChildAt(0).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa("""{"id":"g-42","tokenId":"google-token","email":"ravi@example.com","displayName":"Ravi Rao","obfuscatedIdentifier":"g-42","photoUrl":"http://media.example:81/ravi.png","expirationTime":"4102444800","grantedScopes":[]}""")
        // A FirebaseUser whose every method returns null, set before the result arrives so the
        // sign-in picks it up.
        FirebaseAuth.setNextUser(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FirebaseUser::class.java)) { _, _, _ -> null } as FirebaseUser)
        // The account goes back under the googleSignInAccount extra, answering the request the
        // Google button started.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        settle()
        val saved = ShopServer.customer("ravi@example.com")!!
        // The new customer is saved with the social type and the Google id from the account.
        assertEquals("google" to "g-42", saved["socialType"] to saved["socialUserId"])
        assertEquals(saved.l("customerId"), prefs.getLong("userID", 0))
        assertEquals("Ravi Rao", prefs.getUserModel()!!.name)
    }

    @Test
    fun fromTheDrawerItOffersNoGuestAndFacebookStartsTheSdksLogin() {
        FirebaseRemoteConfig.setRemoteValues(mapOf("user_type" to "0"))
        // a device creates the manifest's content providers as the app starts, Robolectric doesn't: the SDK's init provider among them
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty())
            // Each provider is built from its manifest class name and created with its own
            // ProviderInfo.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java)).create(provider)
        val home = launchHome()
        home.openDrawer()
        home.findViewById<View>(R.id.linUser)!!.performClick()
        val screen = next<SignInActivity>()!!
        assertFalse("Continue as guest" in screen.window.decorView.texts())
        assertTrue("New here?" in screen.window.decorView.texts())
        // The second child of linSocial is the Facebook button, the first being Google's as used
        // above; only the start of FacebookActivity for a result is checked.
        screen.findViewById<ViewGroup>(R.id.linSocial)!!.getChildAt(1).performClick()
        assertEquals(FacebookActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        // nor does its sign-up
        screen.click("Create an account")
        assertFalse("Continue as guest" in next<SignUpActivity>()!!.window.decorView.texts())
    }

    @Test
    fun logsOutFromTheProfileMenu() {
        signIn()
        val home = next<HomeActivity>()!!
        shadowOf(home).clickMenuItem(R.id.action_profile)
        settle()
        home.click("Logout")
        // Logout sends SignOut to the server, clears the stored id and user JSON, finishes home
        // and starts the dealer login.
        assertTrue(ShopServer.requests.any { it["path"] == "/api/Customer/SignOut" })
        assertEquals(0L, prefs.getLong("userID", 0))
        assertEquals(null, prefs.getString("userJsonObject", null))
        assertTrue(home.isFinishing)
        assertEquals(DealerLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
