/*
 * Signs up a new customer from the sign-in screen: a confirmation password that does not match is
 * refused with a field error, and the corrected form then creates the customer on the server,
 * stores its id in prefs and starts home.
 */
package com.sellatro.globalretailer.signup

import android.widget.RadioButton
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.l

class SignUpTest : AppTest() {
    @Test
    fun signsUpFromTheSignInScreen() {
        signIn(user = "").click("Create an account")
        val screen = next<SignUpActivity>()!!
        screen.type("Name" to "Meera Nair", "Email" to "meera@example.com", "Mobile number" to "9123456780", "Password" to "pass1234", "Confirm password" to "pass1235")
        screen.findViewById<RadioButton>(R.id.radio_button_female)!!.performClick()
        screen.click("Sign up")
        // The mismatch is caught on the form, on the confirmation field.
        assertEquals("Passwords do not match", screen.input("Confirm password").error)
        screen.type("Confirm password" to "pass1234")
        screen.click("Sign up")
        val saved = ShopServer.customer("meera@example.com")!!
        // The female radio button is stored as F, and the password is stored as typed.
        assertEquals(listOf("Meera Nair", "9123456780", "pass1234", "F"), listOf("name", "mobile", "password", "gender").map { saved[it] })
        assertEquals(saved.l("customerId"), prefs.getLong("userID", 0))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
