package com.sellatro.globalretailer.offers

import android.support.v7.widget.RecyclerView
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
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
        assertTrue(home.shown is ProductListFragment)
        assertTrue(home.window.decorView.texts().contains("Classic Polo"))
    }
}
