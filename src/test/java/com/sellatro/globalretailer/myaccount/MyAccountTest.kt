/*
 * Drives the account screen against ShopServer, whose customer records and state the assertions
 * read directly. Each test signs in, starts MyAccountActivity and opens the edit form through the
 * toolbar's edit action. The first test checks name validation, then checks that a saved name
 * reaches both the server and the user model in prefs, then edits an address. The second test
 * answers the image picker and the cropper by hand, then saves a picked birth date together with
 * the uploaded picture.
 */
package com.sellatro.globalretailer.myaccount

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.myaccount.fragment.UpdateAccountFragment
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.l
import shopserver.list
import java.io.File

class MyAccountTest : AppTest() {
    @Test
    fun updatesTheProfileAndAnAddress() {
        signIn()
        val screen = start<MyAccountActivity>(Intent(app, MyAccountActivity::class.java))
        assertTrue(screen.window.decorView.texts().contains("Asha Verma"))
        shadowOf(screen).clickMenuItem(R.id.actionEdit)
        settle()
        // the birth date in its own row, under the screen's heading
        assertTrue("Edit profile" in screen.window.decorView.texts())
        assertEquals("14-May-1990", screen.input("Birth date").editText!!.text.toString())
        // Clearing the name and saving must leave an error on the Name field; the error is read
        // from the same input that holds the text.
        screen.type("Name" to "")
        screen.click("Save changes")
        assertEquals("Name should not be empty", screen.input("Name").error)
        screen.type("Name" to "Asha Rao")
        screen.click("Save changes")
        // Success is checked at both ends, so a save that updates only the server or only the
        // cached user model fails.
        assertEquals("Asha Rao", ShopServer.customer("asha@example.com")!!["name"])
        assertEquals("Asha Rao", prefs.getUserModel()!!.name)
        screen.click("Manage addresses")
        // The address row opens for editing, and the city typed next must be stored once the
        // default-address action is tapped.
        screen.click("21 Palm Grove")
        screen.type("City" to "Pune")
        screen.click("Make this my default address")
        // single() fails if no address, or more than one, has addressId 1.
        assertEquals("Pune", ShopServer.state.list("addresses").single { it.l("addressId") == 1L }["city"])
    }

    @Test
    fun uploadsAProfileImagePickedAndCropped() {
        signIn()
        val screen = start<MyAccountActivity>(Intent(app, MyAccountActivity::class.java))
        shadowOf(screen).clickMenuItem(R.id.actionEdit)
        settle()
        (screen.shown as UpdateAccountFragment).binding.actionImage.performClick()
        // A real 400 by 400 PNG in the cache directory gives both steps a file URI that can be
        // read.
        val image = File(app.cacheDir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The first answer is the picked image as the intent's data, and it leads the screen to
        // start the crop step that is answered next.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The second answer carries the cropped image under the CROP_IMAGE_EXTRA_RESULT extra.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(image)))
        settle()
        val upload = ShopServer.state.list("uploads").single()
        // The upload is stored for customer 1 as request.jpg, whatever the source file is called;
        // here it is photo.png.
        assertEquals(1L to "request.jpg", upload.l("customerId") to upload["fileName"])
        // a birth date picked, then Save: the address and the picture stay apart, the date goes as year-month-day
        (screen.shown as UpdateAccountFragment).binding.titleText.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1988, 10, 2); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }; settle()
        screen.click("Save changes")
        val asha = ShopServer.customer("asha@example.com")!!
        // updateDate counts months from zero, so month 10 arrives at the server as 11, with the
        // day padded to two digits.
        assertEquals("21 Palm Grove, Juhu" to "1988-11-02", asha["address"] to asha["birthDate"])
        // The profile's image must end with the upload's relative path, so the save links the
        // profile to the file uploaded earlier.
        assertTrue(asha["image"].toString().endsWith(upload["relativePath"].toString()))
    }
}
