/*
 * Tests the wallet screens reached from the signed-in drawer. It covers the history's entries,
 * debit colour, balance and paging, the packages' paging, and purchases of wallet credit and gift
 * coupons that end unpaid. history() and plus() chain the navigation: sign-in, the "My wallet"
 * row, then the history's "+" menu and a popup row. Each step takes the activity the previous one
 * started. Purchases are checked through ShopServer's single payment record and the customer's
 * state there.
 */
package com.sellatro.globalretailer.wallet

import android.app.Activity
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.EditText
import android.widget.TextView
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.gift.GiftCouponActivity
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.texts
import com.sellatro.globalretailer.withText
import com.sellatro.globalretailer.wallet.history.WalletHistoryActivity
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.l
import shopserver.list
import shopserver.obj
import java.time.Duration

class WalletTest : AppTest() {
    /** Signed in, the drawer's "My wallet" row opens the wallet history. */
    private fun history(): WalletHistoryActivity {
        signIn()
        next<HomeActivity>()!!.drawerRow("My wallet")
        // next() takes its type from the return type.
        return next()!!
    }

    /** The history's "+" menu and the popup's row [id] open the next screen. */
    private fun <T : Activity> plus(id: Int, screen: WalletHistoryActivity = history()): T {
        // The default history() runs only when no screen is passed, so a caller holding a history
        // reuses it rather than signing in again.
        shadowOf(screen).clickMenuItem(R.id.action_plus)
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(id)!!.performClick()
        return next()!!
    }

    /**
     * single() fails unless exactly one payment was recorded; it must belong to order id and carry
     * the status value 54 that both purchase tests expect.
     */
    private fun paymentsEndUnpaid(id: Long) {
        val status = ShopServer.payments.single()
        assertEquals(id, status.l("orderId"))
        assertEquals(54L, status.l("paymentStatus"))
    }

    @Test
    fun theHistoryListsTheSeededEntriesADebitAsADebit() {
        signIn()
        next<HomeActivity>()!!.drawerRow("My wallet")
        // its first page comes after the toolbar's menu is drawn (the shop held meanwhile)
        val screen = synchronized(ShopServer.state) {
            // setup() runs the activity to resumed, then a second of main-looper time passes while
            // the lock holds back the server's answer; settle after the block lets the page in.
            Robolectric.buildActivity(WalletHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        }
        settle()
        assertTrue(screen.window.decorView.texts().containsAll(listOf("Transaction #W-1001", "1000", "05-Jan-2024", "Order #OD-1000", "-250", "10-Feb-2024")))
        // The debit's text must be drawn in the crimson colour.
        assertEquals(ContextCompat.getColor(screen, R.color.crimson), (screen.window.decorView.withText("-250").single() as TextView).currentTextColor)
        // the toolbar shows the balance after the newest entry
        val amount = screen.findViewById<Toolbar>(R.id.toolBar)!!.menu.findItem(R.id.action_amount)
        assertTrue(amount.isVisible)
        // ₹ 750 matches the two entries listed, a credit of 1000 and a debit of 250.
        assertEquals("₹ 750", amount.title.toString())
    }

    /** Scrolls the list to its loading row, then to its last row, and gives the rows it then holds. */
    private fun Activity.scrolledRows(): List<String> = findViewById<RecyclerView>(R.id.recyclerViewWallet)!!.let { list ->
        repeat(2) { list.scrollToPosition(list.adapter!!.itemCount - 1); settle() }
        // For the history, 2 seeded entries and 23 added make 25: 20 on the first page, 5 on the
        // second.
        assertEquals(25, list.adapter!!.itemCount)
        window.decorView.texts()
    }

    @Test
    fun theHistoryAndThePackagesLoadTheirSecondPageOnScrolling() {
        // 23 credits for customer 1; with the seeded two, the oldest entry, W-1001, can only show
        // once page 2 has loaded.
        repeat(23) { i -> ShopServer.state.list("walletHistory").add(obj("customerId" to 1L, "displayOrderId" to "W-${2001 + i}", "walletPrice" to 10L, "walletType" to "Credit", "walletHistoryDate" to "2024-03-%02dT10:00:00".format(i + 1))) }
        // 22 packages with amounts 3000 to 3021; i = 21 gives 3021, the row checked at the end.
        repeat(22) { i -> ShopServer.state.list("walletPackages").add(obj("id" to "${4 + i}", "amount" to 3000L + i, "buyAmount" to 3000L + i, "receiveAmount" to 3000L + i)) }
        val history = history()
        // the 25th entry, the oldest, on the second page of 20, with the loyalty balance still shown
        assertTrue(history.scrolledRows().containsAll(listOf("Transaction #W-1001", "Loyalty balance: ₹ 120")))
        assertTrue(ShopServer.requests.any { it["path"] == "/api/Customer/WalletHistory?PageNumber=2&PageSize=20" })
        val screen = plus<WalletPurchaseActivity>(R.id.popUpAddWallet, history)
        assertTrue(screen.scrolledRows().contains("Buy ${screen.getString(R.string.lion)} 3021"))
    }

    @Test
    fun aWalletPurchaseEndsUnpaid() {
        val screen = plus<WalletPurchaseActivity>(R.id.popUpAddWallet)
        screen.click("Buy ${screen.getString(R.string.lion)} 1000")
        // Order 2, and the wallet balance stays at 750: the unpaid purchase adds nothing.
        paymentsEndUnpaid(2)
        assertEquals(750L, ShopServer.customer("asha@example.com")!!.l("walletBalance"))
        assertTrue(screen.window.decorView.texts().contains("Your transaction is cancelled by pressing back button"))
    }

    @Test
    fun aGiftCouponPurchaseEndsUnpaidAndNeedsAMobileNumber() {
        val screen = plus<GiftCouponActivity>(R.id.popUpBuyCoupons)
        screen.click("1000.00")
        screen.click("Buy gift coupons")
        assertTrue(screen.window.decorView.texts().contains("Enter your mobile number"))
        // Without a mobile number the screen stops at the error: no checksum request goes to the
        // server.
        assertTrue(ShopServer.requests.none { it["path"] == "/api/Paytm/GetCheckSum" })
        screen.findViewById<EditText>(R.id.editText)!!.setText("9876543210")
        screen.click("Buy gift coupons")
        paymentsEndUnpaid(12)
        // Even unpaid, the customer holds one gift coupon on the server.
        assertEquals(1, ShopServer.customer("asha@example.com")!!.list("giftCoupons").size)
    }
}
