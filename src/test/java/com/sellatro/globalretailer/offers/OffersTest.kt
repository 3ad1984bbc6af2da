/*
 * Checks the offers list, an offer's detail dialog and sheet, and the personal product page
 * against the seeded server data. Each test reaches its screen from home and waits with settle
 * before reading anything. Rows are read through the RecyclerView, dialogs through ShadowDialog's
 * latest dialog, and the current fragment through shown. The second test changes the server state
 * before home launches, so the offers request already sees that change.
 */
package com.sellatro.globalretailer.offers

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.all
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowOfferBinding
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.justforyou.JustForYouFragment
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.l
import shopserver.list

class OffersTest : AppTest() {
    @Test
    fun theOffersListOpensAnOffersProducts() {
        val home = launchHome()
        home.openOffers(); settle()
        assertTrue(home.shown is OffersFragment)
        // one row: the active offers but the flash one (the server no longer sends the expired one)
        val rows = home.findViewById<RecyclerView>(R.id.offerRecyclerView)!!
        // itemCount comes from the adapter rather than from the laid-out children, so rows off
        // screen still count.
        assertEquals(1, rows.adapter!!.itemCount)
        // its detail: valid on all days (0 = Sunday .. 6 = Saturday)
        rows.getChildAt(0).all().filterIsInstance<ImageButton>().single().performClick(); settle()
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("All Days"))
        ShadowDialog.getLatestDialog().dismiss(); settle()
        // A tap on the row itself, unlike its button, opens the offer's product list.
        rows.getChildAt(0).performClick(); settle()
        assertTrue(home.shown is ProductListFragment)
        assertTrue(home.window.decorView.texts().contains("Classic Polo"))
    }

    @Test
    fun anOffersSheetShowsItsEndDateAndShopNowOpensItsProduct() {
        // the pan's offer, here not a flash one, so that the list shows it
        ShopServer.state.list("offers").first { it.l("offerId") == 2L }["isFlashOffer"] = false
        val home = launchHome()
        home.openOffers(); settle()
        // Index 1 exists only because offer 2 was made non-flash; with the seed alone the list
        // holds one row, as the first test asserts.
        val row = home.findViewById<RecyclerView>(R.id.offerRecyclerView)!!.getChildAt(1)
        // The action button is reached through the row's RowOfferBinding rather than found by its
        // text.
        DataBindingUtil.getBinding<RowOfferBinding>(row)!!.actionButton.performClick(); settle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The texts go into the failure message, so a mismatch shows what the sheet held.
        assertTrue(sheet.texts().toString(), sheet.texts().containsAll(listOf("Kitchen flash deal", "31 Dec 2030")))
        sheet.click("Shop now")
        assertTrue(home.shown is ProductDetailFragment)
        // The last product request must ask for productId 401, so Shop now opens the product of
        // this offer.
        assertTrue(ShopServer.requests.last { it["path"].toString().startsWith("/api/Product?") }["path"].toString().contains("productId=401"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough to lay out every product row
    fun justForYouListsTheUsersProductsAndTheOffers() {
        signIn()
        val home = next<HomeActivity>()!!
        home.drawerRow("Just for you")
        val screen = home.shown as JustForYouFragment
        // a customer who looked at nothing gets the new arrivals, and the offer strip the active offer
        assertTrue(screen.view!!.texts().containsAll(listOf("Classic Polo", "Graphic Tee", "Floral Dress")))
        // The offer strip applies the same rule as the offers list, giving one active non-flash
        // offer and so one item.
        assertEquals(1, screen.binding.offerRecyclerView.adapter!!.itemCount)
    }
}
