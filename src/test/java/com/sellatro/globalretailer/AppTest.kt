/*
 * Shared test helpers: a Robolectric test of the app against the shop server stand-in on a device
 * with Play services, started from the launcher as the user starts it, and views found by text.
 */
package com.sellatro.globalretailer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.design.widget.TextInputLayout
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.signin.SignInActivity
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.PlayServicesShadow
import shopserver.ShopServerRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesShadow::class], instrumentedPackages = ["com.google.android.gms.common"])
abstract class AppTest {
    @get:Rule val server = ShopServerRule()
    val app: Application get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)!!

    /** Creates and shows the activity the intent names, then lets its requests and looper settle. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { settle() }

    /** The manifest's launcher activity, started as the launcher starts it. */
    fun <T : Activity> launch(): T = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The activity the app started last (started in turn), or null. */
    fun <T : Activity> next(): T? = shadowOf(app).nextStartedActivity?.let { start<T>(it) }

    /** Launcher -> splash -> the home screen the splash opens. */
    fun launchHome(): HomeActivity = launch<Activity>().let { next()!! }

    fun settle() = server.settle(advanceMillis = 100)

    /** Clicks the shown view with this text (or its nearest clickable parent) and settles. */
    fun Activity.click(text: String) {
        var v = window.decorView.withText(text).first()
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        settle()
    }

    /** The shown text input whose hint is [hint]; its error is what the user sees under it. */
    fun Activity.input(hint: String): TextInputLayout = window.decorView.all().filterIsInstance<TextInputLayout>().first { it.isShown && it.hint == hint }

    /** Types into the fields by their hints. */
    fun Activity.type(vararg fields: Pair<String, String>) = fields.forEach { (hint, text) -> input(hint).editText!!.setText(text) }

    /** The sign-in screen as the cart's "place order" opens it (after the splash got the guest token); signs [user] in unless empty. */
    fun signIn(user: String = "asha@example.com", password: String = "secret123"): SignInActivity {
        launch<Activity>()
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        return start<SignInActivity>(Intent(app, SignInActivity::class.java).putExtra("intent_login_action", "CartFragment").putExtra("intent_guest_login", true)).apply {
            if (user.isNotEmpty()) { type("User name" to user, "Password" to password); click("Sign in") }
        }
    }

    fun HomeActivity.openDrawer() {
        (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)!! as DrawerLayout).openDrawer(GravityCompat.START, false)
        settle()
    }

    /** Opens the navigation drawer and clicks its row with this text. */
    fun HomeActivity.drawerRow(text: String) {
        openDrawer()
        click(text)
    }
}

/** The shown views under this one whose text is [text]. */
fun View.withText(text: String): List<View> = when {
    !isShown -> emptyList()
    this is TextView -> listOfNotNull(takeIf { this.text.toString() == text })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).withText(text) }
    else -> emptyList()
}

/** The texts shown under this view, in layout order. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The visible fragment on top of the activity's container. */
val FragmentActivity.shown: Fragment? get() = supportFragmentManager.fragments.lastOrNull { it.isVisible }

/** This view and all under it. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
