/*
 * Feeds Firebase data messages straight into MessagingService and follows the intent of the
 * notification it posts, to check that each message type opens its screen. push() clears all
 * notifications first, so notification 1 can only be the new one; it returns null when nothing was
 * posted. Other tests check that the manifest routes the two Firebase actions to their services,
 * and that a token refresh, relayed through SendDeviceInfoService, sends the signed-in user's
 * device record to ShopServer.
 */
package com.sellatro.globalretailer.fcm

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.justforyou.JustForYouFragment
import com.sellatro.globalretailer.offers.OffersFragment
import com.sellatro.globalretailer.orderhistory.HistoryActivity
import com.sellatro.globalretailer.shown
import com.sellatro.globalretailer.splash.SplashScreenActivity
import com.sellatro.globalretailer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.l
import shopserver.s

class PushTest : AppTest() {
    /**
     * A getter, so the manager is looked up from the current app on each use.
     */
    private val manager get() = app.getSystemService(NotificationManager::class.java)!!
    private val notifications get() = shadowOf(manager)

    /** Hands a data message to the messaging service; the intent of the notification it posts, or null. */
    private fun push(type: String, vararg data: Pair<String, String>): Intent? {
        manager.cancelAll()
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("type" to type, "title" to "Hello", "body" to "News for you", *data)))
        // Only notification id 1 is read, so a post under another id yields null. The last intent
        // saved in its PendingIntent is the one that would be launched.
        return notifications.getNotification(1)?.let { shadowOf(it.contentIntent).savedIntents.last() }
    }

    @Test
    fun eachTypePostsANotificationThatOpensItsScreen() {
        // Signed out, an order message posts nothing.
        assertNull(push("1", "orderId" to "1000"))
        signIn()
        val order = push("1", "orderId" to "1000")!!
        // Posting created exactly one channel, with id "1".
        assertEquals("1", notifications.getNotificationChannels().single().id)
        // The order intent opens the history screen showing order 1000 as "OD-1000".
        assertTrue("OD-1000" in start<HistoryActivity>(order).window.decorView.texts())
        assertTrue(start<HomeActivity>(push("2")!!).shown is OffersFragment)
        val product = push("3")!!
        // A type 3 message also sets the is_notification flag.
        assertTrue(prefs.getBoolean("is_notification", false))
        assertTrue(start<HomeActivity>(product).shown is JustForYouFragment)
        // Type 4 opens the splash rather than a screen inside the home.
        assertEquals(SplashScreenActivity::class.java.name, push("4")!!.component!!.className)
    }

    @Test
    fun firebaseFindsTheServicesThroughTheirActions() {
        for ((action, service) in listOf("com.google.firebase.MESSAGING_EVENT" to MessagingService::class, "com.google.firebase.INSTANCE_ID_EVENT" to InstanceIdService::class))
            // Each action must resolve, within the app's own package, to exactly its one service;
            // the action is the failure message.
            assertEquals(action, listOf(service.java.name), app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), 0).map { it.serviceInfo.name })
    }

    @Test
    fun sendsTheDeviceInfoWithTheSignedInUser() {
        signIn()
        // Drains the services started so far; generateSequence stops at the first null and count()
        // forces it. After this, the next started service is the one from onTokenRefresh.
        generateSequence { shadowOf(app).nextStartedService }.count()
        Robolectric.buildService(InstanceIdService::class.java).create().get().onTokenRefresh()
        // The intent started by the refresh is handed to SendDeviceInfoService and run through
        // startCommand.
        Robolectric.buildService(SendDeviceInfoService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        settle()
        val device = ShopServer.devices.single()
        // userId is sent as the string "1" and deviceType as "A". The token and instance id must
        // equal what the app stored in preferences.
        assertEquals(listOf("1", "A", prefs.getString("fcm_token", ""), prefs.getString("fcm_instance_id", "")), listOf("userId", "deviceType", "token", "instanceId").map { device.s(it) })
        // customerId is sent as the number 1.
        assertEquals(1L, device.l("customerId"))
    }
}
