package com.sellatro.globalretailer.cart

import android.app.Activity
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ListView
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.all
import com.sellatro.globalretailer.databinding.FragmentProductDetailBinding
import com.sellatro.globalretailer.databinding.RowCartBinding
import com.sellatro.globalretailer.databinding.RowDeliveryChargesBinding
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import com.sellatro.globalretailer.withText
import com.sellatro.globalretailer.thankyou.ThankYouActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.l
import shopserver.list

/** Cart and checkout of the signed-in customer 1 (a tall screen, so the cart's totals row is laid out). */
@Config(qualifiers = "h2000dp")
class CartTest : AppTest() {
    /** The app's cart mirror is process-wide: each test starts as a fresh process would. */
    @Before
    fun freshProcess() = Cart.clear()

    /** Lets the cart's delayed load (500 ms after resume) and the address rows' delayed redraws run. */
    private fun await() = server.settle(advanceMillis = 600)

    /** The product's detail screen, as the home screen opens it for a productId extra. */
    private fun detail(id: Int): HomeActivity {
        prefs.edit().putLong("userID", 1).putString("userJsonObject", """{"customerId":1,"image":"","name":"Asha Verma","email":"asha@example.com","mobile":"9876543210"}""").commit()
        launch<Activity>()
        return start(shadowOf(app).nextStartedActivity.putExtra("productId", id))
    }

    /** Adds the products: the last with "buy now", which opens the cart. */
    private fun cart(vararg ids: Int): HomeActivity = ids.map { detail(it) }.onEachIndexed { i, a ->
        val product = DataBindingUtil.getBinding<FragmentProductDetailBinding>(a.shown!!.view!!)!!
        (if (i == ids.size - 1) product.cartButton else product.buyButton).performClick()
        await()
    }.last()

    private fun Activity.screen() = window.decorView.texts().map { it.trim() }
    private fun Activity.total() = screen().let { it[it.indexOf("Total payable") + 1] }
    private fun HomeActivity.row(text: String) = window.decorView.all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<RowCartBinding>().first { text in it.root.texts() }

    /** Opens the quantity list of the row and picks [item]. */
    private fun pick(spinner: View, item: String) {
        spinner.performClick()
        val list = shadowOf(app).latestPopupWindow.contentView.all().filterIsInstance<ListView>().first()
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.adapter.getView(pos, null, list), pos, 0)
        await()
    }

    @Test
    fun totalFollowsAddChangeAndRemove() {
        val cart = cart(101, 105)
        // polo 799 less its 20% offer, plus 5% tax: 671.16; tee 449 plus tax: 471.45
        assertEquals("1142.61", cart.total())
        pick(cart.row("Round neck").quantitySpinner, "2")
        assertEquals("1614.06", cart.total())
        // Edit, then Done: the list rows come back, with their Remove
        shadowOf(cart).clickMenuItem(R.id.action_edit); await()
        cart.click("Done"); await()
        cart.row("Pique cotton").removeButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await()
        assertEquals("942.90", cart.total())
        assertEquals(listOf("105 x 2"), ShopServer.cartOf(1).map { "${it["productId"]} x ${it["quantity"]}" })
    }

    /** From the cart through "Place order" to the address and shipping screen. */
    private fun checkout(): HomeActivity = cart(301).apply { click("Place order"); await() }

    @Test
    fun aNewAddressWithAnEmptyFieldShowsItsErrorThenSaves() {
        val a = checkout()
        a.click("+ Add a new address")
        a.click("Save")
        assertEquals("Enter the address", a.input("Address line").error?.toString())
        a.type("Address line" to "4 Lake View", "City" to "Pune", "State" to "Maharashtra", "Pin code" to "411001")
        a.click("Save")
        await()
        assertTrue(ShopServer.state.list("addresses").any { it.l("customerId") == 1L && it["address"] == "4 Lake View" && it["city"] == "Pune" })
        assertTrue(a.screen().toString(), a.screen().any { "Pune" in it })
    }

    /** Address and shipping as given, on to the payment screen, pays the chosen way. */
    private fun pay(option: String, a: HomeActivity = checkout()): HomeActivity = a.apply { click("Make payment"); await(); window.decorView.withText(option).first().performClick(); click("Pay"); await() }

    @Test
    fun cashOnDeliveryEndsOnThankYou() {
        val a = checkout()
        // of the pin code's two shipping rows (50.00 and 120.00) the one ticked is the one charged
        val ticked = a.window.decorView.all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<RowDeliveryChargesBinding>().single { it.chargeCheckBox.isChecked }
        assertTrue(ticked.root.texts().toString(), "50.00" in ticked.root.texts().toString())
        pay("Cash on delivery", a)
        val thanks = next<ThankYouActivity>()!!
        val order = ShopServer.orders.last()
        assertEquals("COD", order["paymentType"])
        assertEquals(50.0, order["deliveryCharge"])
        assertTrue(thanks.screen().toString(), thanks.screen().any { "OD-${order["orderId"]}" in it })
        assertTrue(ShopServer.cartOf(1).isEmpty())
    }

    @Test
    fun onlinePaymentEndsUnpaid() {
        pay("Paytm")
        val order = ShopServer.orders.last()
        assertEquals(54L, ShopServer.payments.last()["paymentStatus"])
        assertEquals(54L, order["paymentStatus"])
    }
}
