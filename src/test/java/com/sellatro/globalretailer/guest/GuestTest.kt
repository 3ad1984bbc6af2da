/*
 * Continues as a guest from the sign-in screen. The name is required; then the server stores a
 * guest customer with the mobile number, and the app keeps that customer's id and name in
 * preferences and opens the home aimed at the cart.
 */
package com.sellatro.globalretailer.guest

import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.b
import shopserver.l
import shopserver.list

class GuestTest : AppTest() {
    @Test
    fun continuesAsGuestFromTheSignInScreen() {
        signIn(user = "").click("Continue as guest")
        val screen = next<GuestActivity>()!!
        screen.type("Mobile number" to "9123456780")
        screen.click("Continue")
        assertEquals("Enter your name", screen.input("Name").error)
        screen.type("Name" to "Kiran")
        screen.click("Continue")
        // single with a predicate fails if no customer, or more than one, has this mobile.
        val saved = ShopServer.state.list("customers").single { it["mobile"] == "9123456780" }
        assertTrue(saved.b("isGuestUser"))
        // The id stored locally is the one the server assigned.
        assertEquals(saved.l("customerId"), prefs.getLong("userID", 0))
        assertEquals("Kiran", prefs.getUserModel()!!.name)
        val home = shadowOf(app).nextStartedActivity
        // Both the target class and the "intent_login_action" extra are compared in one assertion.
        assertEquals(HomeActivity::class.java.name to "CartFragment", home.component!!.className to home.getStringExtra("intent_login_action"))
    }
}
