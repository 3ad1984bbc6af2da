package com.sellatro.globalretailer.myaccount

import android.content.Intent
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.l
import shopserver.list

class MyAccountTest : AppTest() {
    @Test
    fun updatesTheProfileAndAnAddress() {
        signIn()
        val screen = start<MyAccountActivity>(Intent(app, MyAccountActivity::class.java))
        assertTrue(screen.window.decorView.texts().contains("Asha Verma"))
        shadowOf(screen).clickMenuItem(R.id.actionEdit)
        settle()
        screen.type("Name" to "")
        screen.click("Save changes")
        assertEquals("Name should not be empty", screen.input("Name").error)
        screen.type("Name" to "Asha Rao")
        screen.click("Save changes")
        assertEquals("Asha Rao", ShopServer.customer("asha@example.com")!!["name"])
        assertEquals("Asha Rao", prefs.getUserModel()!!.name)
        screen.click("Manage addresses")
        screen.click("21 Palm Grove")
        screen.type("City" to "Pune")
        screen.click("Make this my default address")
        assertEquals("Pune", ShopServer.state.list("addresses").single { it.l("addressId") == 1L }["city"])
    }
}
