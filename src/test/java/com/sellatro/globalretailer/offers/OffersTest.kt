package com.sellatro.globalretailer.offers

import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.justforyou.JustForYouFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import shopserver.ShopServer

class OffersTest : AppTest() {
    @Test
    fun theOffersListOpensAnOffersProducts() {
        val home = launchHome()
        home.openOffers(); settle()
        assertTrue(home.shown is OffersFragment)
        val texts = home.window.decorView.texts()
        println("TEXTS " + texts)
        // the active offers but the flash one; the expired one the server no longer sends
        assertTrue(texts.contains("Summer polo sale"))
        assertFalse(texts.contains("Kitchen flash deal") || texts.contains("Winter jeans"))
        home.click("Summer polo sale")
        println("TEXTS2 " + home.shown + home.window.decorView.texts() + ShopServer.requests.map { it["path"].toString() + it["body"] })
        assertTrue(home.shown is ProductListFragment)
        assertTrue(home.window.decorView.texts().contains("Classic Polo"))
    }

    @Test
    fun justForYouListsTheUsersProductsAndOffers() {
        val home = launchHome()
        home.drawerRow("Just for you")
        assertTrue(home.shown is JustForYouFragment)
        val texts = home.window.decorView.texts()
        println("TEXTS3 " + texts)
        // a guest who looked at nothing gets the new arrivals
        assertTrue(texts.containsAll(listOf("Summer polo sale", "Classic Polo", "Graphic Tee", "Floral Dress")))
    }
}
