/*
 * Covers wishlist folders against the in-process ShopServer. One test creates a folder from a
 * product list and files a product in it; the other renames and deletes a folder and rejects a
 * blank name. Each step checks the server's "folders" list directly and then the texts on the
 * favourites screen, so both the request and the screen refresh are verified. Dialog lookups
 * always use the most recently shown dialog.
 */
package com.sellatro.globalretailer.favourite

import android.widget.EditText
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.list

class FavouritesTest : AppTest() {
    /**
     * A getter, so each use finds the latest dialog; a click can replace the dialog on screen.
     */
    private val dialog get() = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * The live server list, read afresh on each use; the second test seeds it directly.
     */
    private val folders get() = ShopServer.state.list("folders")

    /** The seeded customer's session on the home screen. */
    private fun signedInHome() = launchHome().also { prefs.edit().putLong("userID", 1).commit() }

    /** The profile menu's "My wishlist": the favourites screen. */
    private fun HomeActivity.favourites(): FavoriteFragment {
        shadowOf(this).clickMenuItem(R.id.action_profile); settle()
        click("My wishlist")
        return shown as FavoriteFragment
    }

    @Test
    fun aNewFolderTakesAProductFromTheListAndShowsInFavourites() {
        val home = signedInHome()
        home.drawerRow("Men")
        home.click("Jeans")
        // what a row's wishlist icon calls (the rows are not laid out under Robolectric yet)
        (home.shown as ProductListFragment).showFavoriteDialog(201, 0); settle()
        dialog.click("Add new category")
        dialog.findViewById<EditText>(R.id.edtName)!!.setText("Summer")
        dialog.click("Create")
        // Exactly one folder exists after Create, named as typed.
        assertEquals(listOf("Summer"), folders.map { it["wishlistCategoryName"] })
        // the product's dialog again, with the new folder to pick
        dialog.click("Summer")
        dialog.click("Save")
        // single() also asserts there is still one folder; its products hold the id as a Long.
        assertEquals(listOf(201L), folders.single()["products"])
        val screen = home.favourites().view!!
        // The screen's texts are the failure message. "1 Saves" is the label for a folder with one
        // product.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Summer", "1 Saves")))
    }

    @Test
    fun aFolderIsRenamedAndDeletedButNotLeftNameless() {
        // Seeds folder 900, owned by customer 1 (the signed-in user), holding product 301.
        folders.add(linkedMapOf("wishlistCategoryId" to 900L, "customerId" to 1L, "wishlistCategoryName" to "Summer", "products" to arrayListOf<Any?>(301L)))
        val screen = signedInHome().favourites().view!!
        screen.findViewById<android.view.View>(R.id.ivEdit)!!.performClick(); settle()
        val name = dialog.findViewById<EditText>(R.id.edtName)!!
        assertEquals("Summer", name.text.toString())
        // A single space is treated as empty, as the required-field error below shows.
        name.setText(" ")
        dialog.click("Save")
        assertEquals("This field is required", name.error)
        // No update request reached the server, so the blank name is stopped before any call.
        assertFalse(ShopServer.requests.any { it["path"] == "/api/Product/WishlistCategoryUpdate" })
        name.setText("Winter")
        dialog.click("Save")
        assertEquals("Winter", folders.single()["wishlistCategoryName"])
        assertTrue(screen.texts().toString(), screen.texts().contains("Winter"))
        screen.findViewById<android.view.View>(R.id.ivEdit)!!.performClick(); settle()
        // Remove in the same edit dialog deletes the folder; both the server list and the screen
        // are checked.
        dialog.click("Remove")
        assertTrue(folders.isEmpty())
        assertFalse(screen.texts().contains("Winter"))
    }
}
