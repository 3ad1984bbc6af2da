package com.sellatro.globalretailer.home

import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.view.ViewPager
import com.rd.PageIndicatorView
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.category.CategoryFragment
import com.sellatro.globalretailer.offers.OffersFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.list

class HomeTest : AppTest() {
    @Test
    fun startsFromTheLauncherToTheSeededHome() {
        val home = launchHome()
        val root = home.window.decorView
        // the grid of categories and the strip of new arrivals, and a banner page per banner
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("Men", "Women", "Home & Kitchen", "Floral Dress", "Graphic Tee", "Classic Polo")))
        val pager = root.findViewById<ViewPager>(R.id.vwPgrBanner)!!
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, root.findViewById<PageIndicatorView>(R.id.pagerIndicator)!!.count)
        // the guest token from auth.example is kept and sent: the home's calls were answered with it
        assertEquals("bearer " + ShopServer.state.list("tokens").single()["access_token"], prefs.getString("AUTH_TOKEN", ""))
    }

    @Test
    fun aTileOpensItsScreen() {
        val home = launchHome()
        home.click("Men")
        assertTrue(home.shown is CategoryFragment)
        home.onBackPressed(); settle()
        home.click("Floral Dress")
        assertTrue(home.shown is ProductListFragment)
        home.onBackPressed(); settle()
        home.window.decorView.findViewById<ViewPager>(R.id.vwPgrBanner)!!.getChildAt(0).performClick(); settle()
        assertTrue(home.shown is OffersFragment)
    }

    @Test
    fun withoutNetworkTheSplashOffersRetryAndExit() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        launch<android.app.Activity>()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.window!!.decorView.texts().containsAll(listOf("Network error", "No internet connection", "Retry", "Exit")))
    }
}
