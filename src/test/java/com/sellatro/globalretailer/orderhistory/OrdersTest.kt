/*
 * Covers order history: the list, the detail, a notification that opens an order, cancelling,
 * changing a quantity and reordering into the cart. Every test first runs customerWithOrders,
 * which writes a token and the signed-in customer 1 into the server state and prefs and adds an
 * in-process order beside the seeded completed one. Most tests then reach HistoryActivity through
 * home's drawer with openOrders, which fills the home and history fields the helpers rely on. The
 * small helpers read screen texts, fetch server orders by id, find dialogs by tag and tap views by
 * their text.
 */
package com.sellatro.globalretailer.orderhistory

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.support.v4.app.DialogFragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.CartFragment
import com.sellatro.globalretailer.fcm.NotificationHandler
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import com.sellatro.globalretailer.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import shopserver.ShopServer
import shopserver.list
import shopserver.obj

/** A tall screen, so the detail list lays out all its rows. */
@Config(qualifiers = "h2000dp")
class OrdersTest : AppTest() {
    /**
     * lateinit fields are set by openOrders, or by the notification test for history; reading one
     * before that throws.
     */
    private lateinit var home: HomeActivity
    private lateinit var history: HistoryActivity

    /** Customer 1 signed in, with an order in process (OD-1001, newest) beside the seeded completed OD-1000. */
    private fun customerWithOrders() {
        // The same token t1 goes into the server's token list and, as bearer t1, into prefs, so
        // the app's requests carry a token the server knows.
        ShopServer.state.list("tokens").add(obj("token_type" to "bearer", "access_token" to "t1"))
        // commit writes the preferences before any activity is launched to read them.
        prefs.edit().putLong("userID", 1).putString("AUTH_TOKEN", "bearer t1").putString("userJsonObject", "{\"customerId\":1,\"name\":\"Asha Verma\",\"image\":\"\"}").commit()
        // The new order is a fresh LinkedHashMap copied from the first seeded order, so the puts
        // below leave the seed's own map unchanged.
        ShopServer.state.list("orders").add(LinkedHashMap(ShopServer.orders[0]).apply {
            // Status 1 shows as In process with a Cancel order action, and the empty shipped and
            // completed dates suit an order not yet sent.
            putAll(mapOf("orderId" to 1001L, "statusId" to 1L, "orderDate" to "2024-03-01T10:00:00", "completedDate" to "", "shippedDate" to ""))
            // The order has one line of two units of product 105 at 449.0 each, which the reorder
            // test later sees as a cart total of 898.00.
            put("lines", mutableListOf(obj("productId" to 105L, "quantity" to 2L, "price" to 449.0, "discount" to 0.0)))
        })
    }

    /** Home's drawer row opens the order list. */
    private fun openOrders() {
        customerWithOrders()
        home = launchHome()
        // The row is looked up by the string resource, so the test follows whatever label that
        // resource holds.
        home.drawerRow(home.getString(R.string.myOrderHistory))
        history = next()!!
    }

    private fun screen() = history.window.decorView.texts()
    private fun order(id: Long) = ShopServer.orders.first { it["orderId"] == id }
    /**
     * The dialog fragment is found by its tag, and its root view takes in the whole dialog,
     * buttons included.
     */
    private fun dialog(tag: String) = (history.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).view!!.rootView
    /**
     * first() takes the first view showing the text, and settle lets the work the tap starts
     * finish.
     */
    private fun View.tap(text: String) { withText(text).first().performClick(); settle() }
    private fun openDetail(orderRef: String) {
        var row = history.window.decorView.withText("Order # $orderRef").first()
        // The loop climbs from the label to the RecyclerView's direct child, because the row, not
        // the label, takes the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle()
    }

    @Test
    fun listAndDetailShowTheOrders() {
        openOrders()
        assertTrue(screen().containsAll(listOf("Order # OD-1001", "In process", "Cancel order", "Order # OD-1000", "Completed")))
        openDetail("OD-1000")
        // The detail of the seeded completed order must show its number, date, payment type, full
        // address, customer name and quantity.
        assertTrue(screen().toString(), screen().containsAll(listOf("OD-1000", "10-Feb-2024", "COD", "21 Palm Grove, Juhu, Mumbai, Maharashtra, 400049", "Asha Verma", "Qty : 2")))
    }

    @Test
    fun anOrderNotificationOpensTheOrder() {
        customerWithOrders()
        // A type 1 message with an orderId goes straight to the handler, which must post exactly
        // one notification.
        NotificationHandler(app, RemoteMessage(mapOf("type" to "1", "title" to "Shipped", "body" to "OD-1001 is on its way", "orderId" to "1001"))).dispatch()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The notification is followed by starting the last intent saved in its PendingIntent,
        // which must open the detail of order 1001.
        history = start(shadowOf(posted.contentIntent).savedIntents.last())
        assertTrue(screen().toString(), screen().containsAll(listOf("OD-1001", "01-Mar-2024", "Graphic Tee", "Qty : 2")))
    }

    @Test
    fun cancelSendsTheReasonAndShowsTheNewStatus() {
        openOrders()
        history.click("Cancel order")
        // Spinner position 1 must be sent as reasonId 9, as the check on the last request's body
        // below confirms.
        dialog("cancelOrder").findViewById<Spinner>(R.id.spinner_reason)!!.setSelection(1)
        dialog("cancelOrder").findViewById<EditText>(R.id.text_reason)!!.setText("Ordered twice")
        dialog("cancelOrder").tap(history.getString(R.string.label_submit))
        // Status 4 is what the list then shows as Cancelled.
        assertEquals(4L, order(1001)["statusId"])
        assertEquals("Ordered twice", order(1001)["cancelReason"])
        assertTrue(ShopServer.requests.last()["body"].toString().contains("\"reasonId\":9"))
        assertTrue(screen().containsAll(listOf("Order # OD-1001", "Cancelled")))
    }

    @Test
    fun cancelWithoutAReasonIsRefused() {
        openOrders()
        history.click("Cancel order")
        val form = dialog("cancelOrder")
        // Submitting with the spinner left at its first position counts as choosing no reason.
        form.tap(history.getString(R.string.label_submit))
        assertTrue(form.texts().contains("Please select a reason"))
        // Position 4 needs a written reason, so with the text still empty the form refuses again.
        form.findViewById<Spinner>(R.id.spinner_reason)!!.setSelection(4)
        form.tap(history.getString(R.string.label_submit))
        assertTrue(form.texts().contains("Please write the reason"))
        // offline, the list says so and sends nothing
        form.findViewById<EditText>(R.id.text_reason)!!.setText("Ordered twice")
        // A null active network makes the app treat the device as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        form.tap(history.getString(R.string.label_submit))
        assertTrue(screen().toString(), screen().contains("No internet connection"))
        assertTrue(ShopServer.requests.none { it["path"].toString().contains("OrderCancel") })
        // The order keeps status 1 because no cancel request was sent.
        assertEquals(1L, order(1001)["statusId"])
    }

    @Test
    fun updateChangesAProductsQuantity() {
        openOrders()
        openDetail("OD-1001")
        history.click("Update")
        // The update dialog is taken as the last fragment in the manager rather than found by a
        // tag.
        val form = (history.supportFragmentManager.fragments.last() as DialogFragment).view!!.rootView
        (form.withText("2").single() as TextView).text = "1"
        // Confirm sends the edited quantity, so 2 becomes 1 both on the order's single line and in
        // the detail's Qty label.
        form.tap("Confirm")
        assertEquals(1L, order(1001).list("lines").single()["quantity"])
        assertTrue(screen().toString(), screen().contains("Qty : 1"))
    }

    @Test
    fun reorderFillsTheCartAndReturnsToIt() {
        openOrders()
        history.click("Reorder")
        // Reorder first asks for confirmation in an AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The cart receives the order's line unchanged: product 105, quantity 2.
        assertEquals(listOf(105L to 2L), ShopServer.cartOf(1).map { it["productId"] to it["quantity"] })
        assertEquals(Activity.RESULT_OK, shadowOf(history).resultCode)
        assertTrue(history.isFinishing)
        // Robolectric does not deliver the history's RESULT_OK to home on its own, so it is passed
        // to home's pending request here.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        server.settle(advanceMillis = 600) // the cart screen loads half a second after it shows
        assertTrue(home.shown is CartFragment)
        // 1 Items counts lines rather than units, and 898.00 is 2 times 449.0.
        assertTrue(home.window.decorView.texts().toString(), home.window.decorView.texts().containsAll(listOf("1 Items", "P105", "898.00")))
    }
}
