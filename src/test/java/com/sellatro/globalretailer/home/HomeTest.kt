/*
 * Drives the home screen and its splash under Robolectric against the in-process ShopServer. It
 * checks the seeded layout and navigation from tiles, banners, drawer and toolbar. It also checks
 * how the splash handles no network, a refused guest token, forced login and a newer version. Each
 * test sets its inputs first, in shared preferences, ShopServer's state or FirebaseRemoteConfig
 * remote values, and only then launches so the launch reads them. Results are read back from the
 * screens and from what ShopServer recorded, its requests and state.
 */
package com.sellatro.globalretailer.home

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.ConnectivityManager
import android.support.v4.view.ViewPager
import com.rd.PageIndicatorView
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.MyProfileFragment
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.Store360Activity
import com.sellatro.globalretailer.cart.CartFragment
import com.sellatro.globalretailer.all
import com.sellatro.globalretailer.commons.GridItemDecoration
import com.sellatro.globalretailer.category.CategoryFragment
import com.sellatro.globalretailer.databinding.ItemRowOtherDrawerListBinding
import com.sellatro.globalretailer.gift.GiftCouponActivity
import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity
import com.sellatro.globalretailer.justforyou.JustForYouFragment
import com.sellatro.globalretailer.offers.OffersFragment
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListActivity
import com.sellatro.globalretailer.orderhistory.HistoryActivity
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.signin.SignInActivity
import com.sellatro.globalretailer.wallet.history.WalletHistoryActivity
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.list

class HomeTest : AppTest() {
    @Test
    fun startsFromTheLauncherToTheSeededHome() {
        // the order that a drag saved for the new arrivals, by their data ids
        prefs.edit().putString("key:3", "8,6,7").commit()
        // The preference is committed synchronously above, before this launch, so the strip's
        // first binding can already find the saved order.
        val home = launchHome()
        val root = home.window.decorView
        // the grid of categories and the strip of new arrivals, and a banner page per banner
        assertTrue(root.texts().toString(), root.texts().containsAll(listOf("Men", "Women", "Home & Kitchen", "Floral Dress", "Graphic Tee", "Classic Polo")))
        // A lambda rather than a value: each call finds the strip again, so the check after the
        // rebind below looks at the views attached by then.
        val arrivals = { root.findViewWithTag<View>("New arrivals")!!.findViewById<RecyclerView>(R.id.recycler_view)!! }
        // Only the three product names are kept, so prices and other texts in the strip don't
        // affect the order being compared.
        assertEquals(listOf("Classic Polo", "Floral Dress", "Graphic Tee"), arrivals().texts().filter { it in listOf("Floral Dress", "Graphic Tee", "Classic Polo") })
        // the strip keeps one spacing however often it is bound
        (home.shown as HomeFragment).groupAdapter.notifyDataSetChanged(); settle()
        // Only GridItemDecoration instances are counted; a decoration added on every bind would
        // show 2 here after the extra notifyDataSetChanged.
        assertEquals(1, arrivals().let { strip -> (0 until strip.itemDecorationCount).count { strip.getItemDecorationAt(it) is GridItemDecoration } })
        val pager = root.findViewById<ViewPager>(R.id.vwPgrBanner)!!
        assertEquals(2, pager.adapter!!.count)
        // The indicator's count must match the pager's two pages.
        assertEquals(2, root.findViewById<PageIndicatorView>(R.id.pagerIndicator)!!.count)
        // the guest token from auth.example is kept and sent: the home's calls were answered with it
        assertEquals("bearer " + ShopServer.state.list("tokens").single()["access_token"], prefs.getString("AUTH_TOKEN", ""))
        // the app's version is the remote one: no update dialog
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aTileOpensItsScreen() {
        val home = launchHome()
        home.click("Men")
        assertTrue(home.shown is CategoryFragment)
        // settle after going back lets the home fragment return before the next tile's text is
        // looked up.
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
        // No active network is set before the launch, so the splash finds no connection and shows
        // the dialog checked below.
        shadowOf(cm).setActiveNetworkInfo(null)
        launch<android.app.Activity>()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.window!!.decorView.texts().containsAll(listOf("Network error", "No internet connection", "Retry", "Exit")))
    }

    @Test
    fun aRefusedGuestTokenKeepsTheSplashWithTheServerError() {
        // With no guest clients on the server the guest token is refused; started must stay null,
        // so the splash opens nothing else.
        ShopServer.state.list("guestClients").clear()
        val splash = launch<android.app.Activity>()
        assertTrue(splash.window.decorView.texts().toString(), "Server error, please try again" in splash.window.decorView.texts())
        assertNull(started)
    }

    @Test
    fun theDrawerShowsTheTreeAndTheServersWalletBalanceAndItsRowsOpenTheirScreens() {
        signIn()
        // The home started by signIn is taken as the next activity.
        val home = next<HomeActivity>()!!
        home.openDrawer()
        val texts = home.window.decorView.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Men", "Women", "Home & Kitchen", "Just for you", "My orders", "My cart", "My favourites", "My wallet", "₹ 750", "Opinion poll", "Store 360", "Logout")))
        // the "+" shows on the wallet's row alone, and opens the gift coupons
        val plus = home.window.decorView.all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemRowOtherDrawerListBinding }.filter { it.iconView.isShown }
        // Bindings are found by trying DataBindingUtil on every view; rows of other binding types
        // fall away at the as? cast, and only rows with a shown icon remain.
        assertEquals(listOf("My wallet"), plus.map { it.subtitleView.text.toString() })
        plus.single().iconView.performClick()
        assertEquals(GiftCouponActivity::class.java.name, started)
        home.click("Just for you")
        assertTrue(home.shown is JustForYouFragment)
        // Each row is checked against the activity it starts, with the row's name as the assertion
        // message so a failure names the row.
        for ((row, screen) in listOf("My orders" to HistoryActivity::class, "My wallet" to WalletHistoryActivity::class,
                "Opinion poll" to OpinionPollListActivity::class, "Store 360" to Store360Activity::class)) {
            home.drawerRow(row)
            assertEquals(row, screen.java.name, started)
        }
        home.drawerRow("Logout") // user_type 1 (default): back to the dealer login
        // 0 is also the default passed here, so a removed key and a value reset to 0 both pass.
        assertEquals(0L, prefs.getLong("userID", 0))
        assertEquals(DealerLoginActivity::class.java.name, started)
    }

    @Test
    fun theCartBadgeCountsTheServersCartAndOpensIt() {
        signIn()
        // Two cart lines for customer 1 with quantities 2 and 1; the badge must read 2, the number
        // of lines, not 3, the sum of quantities.
        @Suppress("UNCHECKED_CAST")
        (ShopServer.cartOf(1) as MutableList<MutableMap<String, Any?>>).addAll(listOf(mutableMapOf("productId" to 301L, "quantity" to 2L), mutableMapOf("productId" to 105L, "quantity" to 1L)))
        val home = launchHome()
        // The cart is the toolbar menu item's action view, and its count badge is the tvCount text
        // inside it.
        val cart = home.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_cart).actionView!!
        val badge = cart.findViewById<TextView>(R.id.tvCount)!!
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("2", badge.text.toString())
        cart.performClick(); settle()
        assertTrue(home.shown is CartFragment)
        home.onBackPressed(); settle()
        home.drawerRow("My cart")
        assertTrue(home.shown is CartFragment)
    }

    @Test
    fun forceLoginOpensSignInOrTheDealerLogin() {
        FirebaseRemoteConfig.setRemoteValues(mapOf("force_login" to "true", "user_type" to "0"))
        // With force_login, user_type 0 makes the splash finish and start SignInActivity;
        // user_type 1 below starts DealerLoginActivity instead.
        assertTrue(launch<android.app.Activity>().isFinishing)
        assertEquals(SignInActivity::class.java.name, started)
        FirebaseRemoteConfig.setRemoteValues(mapOf("force_login" to "true", "user_type" to "1"))
        launch<android.app.Activity>()
        assertEquals(DealerLoginActivity::class.java.name, started)
        // Across both launches no DynamicHome request goes out, so forced login keeps the home's
        // data from loading.
        assertFalse(ShopServer.requests.any { it["path"].toString().contains("DynamicHome") })
    }

    @Test
    fun aNewerVersionAsksForAnUpdateForcedOrNot() {
        // version_code 999 is above the app's own: without force_update the dialog offers YES and
        // NO, with it only OK.
        FirebaseRemoteConfig.setRemoteValues(mapOf("version_code" to "999"))
        launchHome()
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().containsAll(listOf("YES", "NO")))
        FirebaseRemoteConfig.setRemoteValues(mapOf("version_code" to "999", "force_update" to "true"))
        launchHome()
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.texts()
        assertTrue(texts.toString(), "OK" in texts && "NO" !in texts)
    }

    @Test
    fun theProfileMenuOpensMyProfile() {
        FirebaseRemoteConfig.setRemoteValues(mapOf("mcom_type" to "2")) // no cart: the profile action shows
        val home = launchHome()
        // The profile action is clicked through the activity's shadow, then settle lets
        // MyProfileFragment replace the home.
        shadowOf(home).clickMenuItem(R.id.action_profile); settle()
        assertTrue(home.shown is MyProfileFragment)
    }
}
