/*
 * Walks the forgot-password flow from the sign-in screen. An address without a full domain gets a
 * field error, a valid one is recorded in ShopServer's "passwordResets" list, and confirming the
 * success dialog finishes the screen.
 */
package com.sellatro.globalretailer.forgot

import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import shopserver.ShopServer
import shopserver.list

class ForgotPassTest : AppTest() {
    @Test
    fun sendsThePasswordResetFromTheSignInScreen() {
        signIn(user = "").click("Forgot password?")
        val screen = next<ForgotPassActivity>()!!
        screen.type("Email" to "asha@example")
        screen.click("Send")
        assertEquals("Enter a valid email", screen.input("Email").error)
        screen.type("Email" to "asha@example.com")
        screen.click("Send")
        // Exactly one reset was recorded, for the second address typed.
        assertEquals(listOf("asha@example.com"), ShopServer.state.list("passwordResets").map { it["email"] })
        assertTrue(screen.window.decorView.texts().contains("Password reset instructions are sent to your email"))
        screen.click("OK")
        assertTrue(screen.isFinishing)
    }
}
