package com.sellatro.globalretailer.offers

import android.support.v7.widget.RecyclerView
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.justforyou.JustForYouFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OffersTest : AppTest() {
    @Test
    fun theOffersListOpensAnOffersProducts() {
        val home = launchHome()
        home.openOffers(); settle()
        assertTrue(home.shown is OffersFragment)
        // one row: the active offers but the flash one (the server no longer sends the expired one)
        val rows = home.findViewById<RecyclerView>(R.id.offerRecyclerView)!!
        assertEquals(1, rows.adapter!!.itemCount)
        rows.getChildAt(0).performClick(); settle()
        println("TEXTS2 " + home.shown + home.window.decorView.texts())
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
