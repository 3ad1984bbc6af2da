/*
 * Drives a dealer sign-in from the drawer header of the home. It checks the empty-password error,
 * the stored dealer and region ids, the home intent that is launched and that the login screen
 * finishes. It then starts that home and opens My account; the refusal there signs the dealer out,
 * returns to the dealer login and clears the stored dealer id.
 */
package com.sellatro.globalretailer.dealerlogin

import android.view.View
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.myaccount.MyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DealerLoginTest : AppTest() {
    @Test
    fun dealerSignsInFromTheDrawerHeaderAndGetsTheHomeButNoCustomerAccount() {
        val home = launchHome()
        home.openDrawer()
        home.findViewById<View>(R.id.linUser)!!.performClick()
        val screen = next<DealerLoginActivity>()!!
        screen.type("User name" to "dealer@example.com")
        screen.click("Sign in")
        // The first Sign in has only a user name, so the password field shows the error.
        assertEquals("Enter your password", screen.input("Password").error)
        screen.type("Password" to "dealer123")
        screen.click("Sign in")
        // Both stored values are checked in one assertion. The defaults -1 and null make a missing
        // key fail.
        assertEquals(7L to "3", prefs.getLong("DealerId", -1) to prefs.getString("RegionId", null))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The home intent must carry a non-empty parcelable list under "intent_dynamic_array".
        assertTrue(next.getParcelableArrayListExtra<android.os.Parcelable>("intent_dynamic_array")!!.isNotEmpty())
        assertTrue(screen.isFinishing)
        // My account: the shop has no customer profile for a dealer and answers 401, which signs the dealer out
        val dealerHome = start<HomeActivity>(next)
        dealerHome.openDrawer()
        dealerHome.findViewById<View>(R.id.linUser)!!.performClick()
        next<MyAccountActivity>()
        assertEquals(DealerLoginActivity::class.java.name, started)
        // Reading the -1 default means the dealer id was removed.
        assertEquals(-1L, prefs.getLong("DealerId", -1))
    }
}
