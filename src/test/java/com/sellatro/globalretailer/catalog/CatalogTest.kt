package com.sellatro.globalretailer.catalog

import android.support.v7.widget.RecyclerView
import android.app.Activity
import android.app.DownloadManager
import android.databinding.DataBindingUtil
import android.content.Intent
import android.speech.RecognizerIntent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.all
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.barcodereader.BarcodeCaptureActivity
import com.sellatro.globalretailer.databinding.FragmentProductDetailBinding
import com.sellatro.globalretailer.databinding.RowProductListBinding
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.product360.Product360Activity
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.zoomimage.TouchImageView
import com.sellatro.globalretailer.zoomimage.ViewImageActivity
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import com.sellatro.globalretailer.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.l
import shopserver.list
import java.time.Duration

/** A tall screen, so that a short list's rows are all shown at once. */
@Config(qualifiers = "h2400dp")
class CatalogTest : AppTest() {
    private val HomeActivity.list get() = findViewById<RecyclerView>(R.id.productRecyclerView)!!
    /** The product rows shown: the texts of each, e.g. [25% OFF, ₹1499.00, 1999.00, 25% OFF, Slim Jeans, 32]. */
    private val HomeActivity.rows get() = list.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).texts() }.filter { it.isNotEmpty() } }
    /** The search's drop-down list of results. */
    private val dropDown get() = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
    /** The image views of the list's row at [position] that show the drawable [id]. */
    private fun HomeActivity.icons(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.all()
        .filterIsInstance<ImageView>().filter { it.isShown && it.drawable?.constantState == getDrawable(id)!!.constantState }
    /** The product ids in the shop's carts. */
    private val carted get() = (ShopServer.state["carts"] as Map<*, *>).values.flatMap { it as List<*> }.map { (it as Map<*, *>)["productId"].toString().toLong() }
    private val lastBody get() = ShopServer.requests.last { it["path"] == "/api/Product/Getlist" }["body"].toString()

    /** The home screen listing the category leaf Men > T-Shirts > Polo T-Shirts. */
    private fun polos(): HomeActivity = launchHome().apply { click("Men"); click("T-Shirts"); click("Polo T-Shirts") }

    @Test
    fun aCategoryLeafListsItsProductsInTheSortChosen() {
        val home = launchHome()
        home.click("Men")
        home.click("T-Shirts")
        home.click("Polo T-Shirts")
        assertEquals(4, home.rows.count { "Classic Polo" in it })
        home.click("Sort")
        shadowOf(app).latestPopupWindow.contentView.click("Price - High To Low")
        assertTrue(lastBody, "\"sortBy\":\"Price\"" in lastBody)
        assertEquals(listOf("₹849.00", "₹849.00", "₹799.00", "₹799.00"), home.rows.map { it[1] })
    }

    @Test
    fun aFilterNarrowsTheListAndAnEmptyListShowsTheEmptyState() {
        val home = polos()
        home.click("Filter")
        val filter = ShadowDialog.getLatestDialog().window!!.decorView
        filter.click("Size"); filter.click("L"); filter.click("Apply")
        // the two polos in size L, as the server filtered them
        assertTrue(lastBody, "\"propertyKey\":\"Size\",\"propertyValue\":\"L\"" in lastBody)
        assertEquals(listOf("₹799.00", "₹849.00"), home.rows.map { it[1] })
        // unchecking L drops the size from the request: the four polos again
        home.click("Filter")
        val again = ShadowDialog.getLatestDialog().window!!.decorView
        again.click("Size"); again.click("L"); again.click("Apply")
        assertTrue(lastBody, "\"propertyKey\":\"Size\"" !in lastBody)
        assertEquals(4, home.rows.size)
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
        // the loading row, bound again while its page is on the way (the shop held meanwhile), asks for no page beyond it
        synchronized(ShopServer.state) {
            repeat(2) { home.list.scrollToPosition(home.list.adapter!!.itemCount - 1); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            home.list.adapter!!.notifyItemChanged(home.list.adapter!!.itemCount - 1); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        settle()
        assertTrue(lastBody, "\"page\":2" in lastBody)
        assertEquals(2, ShopServer.requests.count { it["path"] == "/api/Product/Getlist" })
        assertEquals(25, home.list.adapter!!.itemCount)
    }

    @Test
    fun aSearchFindsASeededProductOrSaysNothingWasFound() {
        val home = launchHome()
        shadowOf(home).clickMenuItem(R.id.action_search); settle()
        val search = home.findViewById<AutoCompleteTextView>(R.id.searchView)!!
        search.setText("umbrella"); settle()
        assertEquals(listOf("No results found"), dropDown.texts())
        search.setText("polo"); settle()
        assertEquals("Classic Polo", dropDown.texts().first())
        dropDown.let { it.performItemClick(it.getChildAt(0), 0, 0) }; settle()
        assertEquals(4, home.rows.count { "Classic Polo" in it })
    }

    @Test
    fun theDetailShowsItsPropertiesAndAddsTheChosenSizeToTheCart() {
        val home = polos()
        home.list.getChildAt(2).performClick(); settle()
        // the blue polo in M: its brand, price, stock, description and its size
        val detail = home.shown as ProductDetailFragment
        assertTrue(detail.view!!.texts().containsAll(listOf("Northwind", "₹849.00", "In stock", "A pique cotton polo for every day.", "M")))
        // the description opens the info popup, with the specifications
        detail.view!!.click("A pique cotton polo for every day.")
        assertTrue(shadowOf(app).latestPopupWindow.contentView.texts().containsAll(listOf("Fabric", "Cotton")))
        shadowOf(app).latestPopupWindow.dismiss()
        // the like count opens the similar and related products, each row with its name and price
        detail.view!!.findViewById<View>(R.id.likeCount)!!.performClick(); settle()
        assertEquals(listOf("Graphic Tee", "₹449.00"), shadowOf(app).latestPopupWindow.contentView.texts().takeLast(2))
        shadowOf(app).latestPopupWindow.dismiss()
        detail.view!!.click("M")
        val sizes = shadowOf(app).latestPopupWindow.contentView
        assertEquals(listOf("M", "L"), sizes.texts())
        sizes.click("L")
        assertTrue(ShopServer.requests.last { it["path"].toString().startsWith("/api/Product?") }["path"].toString().contains("productId=104"))
        assertTrue(detail.view!!.texts().contains("L"))
        // the cart button (its label is the rupee icon) adds the product shown and opens the cart
        detail.view!!.click(":")
        assertEquals(listOf(104L), carted)
    }

    @Test
    fun aRowsHeartLikesItsProductAndTurnsFull() {
        val home = polos()
        val id = DataBindingUtil.getBinding<RowProductListBinding>(home.list.findViewHolderForAdapterPosition(0)!!.itemView)!!.viewModel!!.product.productId.toLong()
        assertTrue(home.icons(0, R.drawable.like_full).isEmpty())
        home.icons(0, R.drawable.like_empty).single().performClick(); settle()
        // the same row's heart is full now, and the server holds the like
        assertEquals(1, home.icons(0, R.drawable.like_full).size)
        assertTrue((ShopServer.state["likes"] as Map<*, *>).values.any { id in (it as List<*>) })
    }

    @Test
    fun theDetailsAddToCartButtonShowsOnceLoadedAndAddsWithoutLeaving() {
        val home = polos()
        home.list.getChildAt(2).performClick(); settle()
        val detail = home.shown as ProductDetailFragment
        val button = DataBindingUtil.getBinding<FragmentProductDetailBinding>(detail.view!!)!!.buyButton
        assertTrue(button.isShown)
        button.performClick(); settle()
        assertEquals(listOf(103L), carted)
        assertSame(detail, home.shown)
    }

    /** The home screen showing the detail of the first product the search for [text] lists. */
    private fun detailOf(text: String): HomeActivity = launchHome().apply {
        shadowOf(this).clickMenuItem(R.id.action_search); settle()
        findViewById<AutoCompleteTextView>(R.id.searchView)!!.setText(text); settle()
        dropDown.let { it.performItemClick(it.getChildAt(0), 0, 0) }; settle()
        list.getChildAt(0).performClick(); settle()
    }

    @Test
    fun theDetailOpensThe360ViewAndTheZoomableImages() {
        val home = detailOf("pan")
        // the 360 button, beside the like count, shows for a product with frames
        val detail = (home.shown as ProductDetailFragment).view!!
        (detail.findViewById<View>(R.id.likeCount)!!.parent as ViewGroup).getChildAt(2).also { assertTrue(it.isShown) }.performClick(); settle()
        val spin = next<Product360Activity>()!!
        assertEquals("/api/Product/ProductGet360Images?ProductId=401", ShopServer.requests.last { "360" in it["path"].toString() }["path"])
        // the 4 seeded frames are being downloaded, each saved under the "<row>_<column>.png" its player reads, with the progress shown
        val downloads = app.getSystemService(DownloadManager::class.java)
        assertEquals(4, shadowOf(downloads).requestCount)
        assertEquals(listOf("1_1.png", "1_2.png", "1_3.png", "1_4.png"), spin.downloadIdToUrl.keys.mapNotNull { shadowOf(shadowOf(downloads).getRequest(it)).destination.lastPathSegment }.sorted())
        assertTrue(spin.window.decorView.texts().contains("0%"))
        spin.finish()
        // the product's image opens the viewer, where a double tap zooms in
        detail.findViewById<ViewGroup>(R.id.header_layout)!!.let { (it.getChildAt(0) as RecyclerView).getChildAt(0).performClick() }; settle()
        val viewer = next<ViewImageActivity>()!!
        val image = viewer.window.decorView.all().filterIsInstance<TouchImageView>().first()
        assertTrue(!image.canScrollImage(1))
        val t = SystemClock.uptimeMillis()
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP).forEach { (d, a) ->
            image.dispatchTouchEvent(MotionEvent.obtain(if (d < 150) t else t + 150, t + d, a, 100f, 100f, 0))
        }
        assertTrue(image.canScrollImage(1))
    }

    @Test
    fun aSoldOutProductsDetailOffersNotifyMe() {
        val home = detailOf("kettle")
        // the kettle (stock 0): out of stock, and its add-to-cart button asks to be told when it is back
        val detail = home.shown as ProductDetailFragment
        val model = detail.viewModel!!
        assertEquals("Out of stock" to false, model.statusText to model.isCanBuy)
        DataBindingUtil.getBinding<FragmentProductDetailBinding>(detail.view!!)!!.buyButton.also { assertTrue(it.isShown) }.performClick(); settle()
        assertEquals(listOf(402L), (ShopServer.state["notify"] as Map<*, *>).values.flatMap { it as List<*> })
    }

    @Test
    fun voiceAndBarcodeResultsRunIntoTheSearch() {
        val home = launchHome()
        shadowOf(home).clickMenuItem(R.id.action_search); settle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btnVoice)!!.performClick()
        val voice = shadowOf(app).nextStartedActivity
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.action)
        shadowOf(home).receiveResult(voice, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("jeans"))); settle()
        assertEquals("Slim Jeans", dropDown.texts().first())
        shadowOf(home).clickMenuItem(R.id.action_search); settle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btnBarcode)!!.performClick()
        val scanner = next<BarcodeCaptureActivity>()!!
        scanner.findViewById<EditText>(R.id.barcodeText)!!.setText("8901000000101")
        scanner.findViewById<View>(R.id.btnUseBarcode)!!.performClick()
        shadowOf(home).receiveResult(scanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent); settle()
        // the product with that barcode: the red polo in M
        assertTrue(ShopServer.requests.any { it["path"] == "/api/Product?productId=0&IdentifierKey=8901000000101" })
        assertTrue((home.shown as ProductDetailFragment).view!!.texts().containsAll(listOf("Northwind", "In stock", "M")))
        // a barcode the server doesn't know: its message
        shadowOf(home).clickMenuItem(R.id.action_search); settle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btnBarcode)!!.performClick()
        val unknown = next<BarcodeCaptureActivity>()!!.apply { findViewById<EditText>(R.id.barcodeText)!!.setText("123"); findViewById<View>(R.id.btnUseBarcode)!!.performClick() }
        shadowOf(home).receiveResult(unknown.intent, shadowOf(unknown).resultCode, shadowOf(unknown).resultIntent); settle()
        assertTrue((home.shown as ProductDetailFragment).view!!.texts().contains("No product was found for 123."))
    }
}
