package com.sellatro.globalretailer.catalog

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import com.sellatro.globalretailer.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.l
import shopserver.list

/** A tall screen, so that a short list's rows are all shown at once. */
@Config(qualifiers = "h2400dp")
class CatalogTest : AppTest() {
    private fun View.tap(text: String) {
        var v = withText(text).first()
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        settle()
    }

    private val HomeActivity.list get() = findViewById<RecyclerView>(R.id.productRecyclerView)!!
    /** The product rows shown: the texts of each, e.g. [25% OFF, ₹1499.00, 1999.00, 25% OFF, Slim Jeans, 32]. */
    private val HomeActivity.rows get() = list.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).texts() }.filter { it.isNotEmpty() } }
    private val lastBody get() = ShopServer.requests.last { it["path"] == "/api/Product/Getlist" }["body"].toString()

    @Test
    fun aCategoryLeafListsItsProductsInTheSortChosen() {
        val home = launchHome()
        home.click("Men")
        home.click("T-Shirts")
        home.click("Polo T-Shirts")
        assertEquals(4, home.rows.count { "Classic Polo" in it })
        home.click("Sort")
        shadowOf(app).latestPopupWindow.contentView.tap("Price - High To Low")
        assertTrue(lastBody, "\"sortBy\":\"Price\"" in lastBody)
        assertEquals(listOf("₹849.00", "₹849.00", "₹799.00", "₹799.00"), home.rows.map { it[1] })
    }

    @Test
    fun aFilterNarrowsTheListAndAnEmptyListShowsTheEmptyState() {
        val home = launchHome()
        home.click("Men"); home.click("T-Shirts"); home.click("Polo T-Shirts")
        home.click("Filter")
        val filter = ShadowDialog.getLatestDialog().window!!.decorView
        filter.tap("Size"); filter.tap("L"); filter.tap("Apply")
        // the two polos in size L, as the server filtered them
        assertTrue(lastBody, "\"propertyKey\":\"Size\",\"propertyValue\":\"L\"" in lastBody)
        assertEquals(listOf("₹799.00", "₹849.00"), home.rows.map { it[1] })
        // the jeans are gone from the shop: their leaf shows the empty state
        ShopServer.state.list("products").removeAll { it.l("categoryId") == 12L }
        home.onBackPressed(); home.onBackPressed(); home.onBackPressed(); settle()
        home.click("Men"); home.click("Jeans")
        assertTrue(home.window.decorView.withText("No records found").isNotEmpty())
    }

    @Test
    fun scrollingLoadsTheNextPage() {
        val jeans = ShopServer.state.list("products").first { it.l("productId") == 201L }
        repeat(23) { i -> ShopServer.state.list("products").add(LinkedHashMap(jeans).apply { put("productId", 1000L + i); put("productName", "Jeans $i"); remove("group") }) }
        val home = launchHome()
        home.click("Men"); home.click("Jeans")
        home.list.scrollToPosition(home.list.adapter!!.itemCount - 1); settle()
        assertTrue(lastBody, "\"page\":2" in lastBody)
        assertEquals(25, home.list.adapter!!.itemCount)
    }

    @Test
    fun aSearchFindsASeededProductOrSaysNothingWasFound() {
        val home = launchHome()
        shadowOf(home).clickMenuItem(R.id.action_search); settle()
        val search = home.findViewById<AutoCompleteTextView>(R.id.searchView)!!
        val dropDown = { shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView } }
        search.setText("umbrella"); settle()
        assertEquals(listOf("No results found"), dropDown().texts())
        search.setText("polo"); settle()
        assertEquals("Classic Polo", dropDown().texts().first())
        dropDown().let { it.performItemClick(it.getChildAt(0), 0, 0) }; settle()
        assertEquals(4, home.rows.count { "Classic Polo" in it })
    }

    @Test
    fun theDetailShowsItsPropertiesAndAddsTheChosenSizeToTheCart() {
        val home = launchHome()
        home.click("Men"); home.click("T-Shirts"); home.click("Polo T-Shirts")
        home.list.getChildAt(2).performClick(); settle()
        // the blue polo in M: its brand, price, stock, description and its size
        val detail = home.shown as ProductDetailFragment
        assertTrue(detail.view!!.texts().containsAll(listOf("Northwind", "999.00", "In stock", "A pique cotton polo for every day.", "M")))
        detail.view!!.tap("M")
        val sizes = shadowOf(app).latestPopupWindow.contentView
        assertEquals(listOf("M", "L"), sizes.texts())
        sizes.tap("L")
        assertTrue(ShopServer.requests.last { it["path"].toString().startsWith("/api/Product?") }["path"].toString().contains("productId=104"))
        assertTrue(detail.view!!.texts().contains("L"))
        // the cart button (its label is the rupee icon) adds the product shown and opens the cart
        detail.view!!.tap(":")
        assertEquals(listOf(104L), (ShopServer.state["carts"] as Map<*, *>).values.flatMap { it as List<*> }.map { (it as Map<*, *>)["productId"].toString().toLong() })
    }
}
