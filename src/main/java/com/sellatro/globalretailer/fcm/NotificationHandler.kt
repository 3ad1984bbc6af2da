/*
 * Turns an incoming push message into a system notification. dispatch takes the map returned by
 * message.a(), requires a non-empty "type" entry, and routes types "1" to "4" to the order, offer,
 * product and other handlers. Each handler checks its required fields, builds the Intent to open,
 * and passes it to postNotification, or to showOfferWithImage for offers that carry an image.
 * channelId and channelName are instance state that dispatch sets before it calls a handler, and
 * postNotification reads them. Every post uses notification id 1, so a new notification replaces
 * the one still showing.
 */
package com.sellatro.globalretailer.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.celites.kutils.PreferenceUtils
import com.google.firebase.messaging.RemoteMessage
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.orderhistory.HistoryActivity
import com.sellatro.globalretailer.splash.SplashScreenActivity
import timber.log.Timber
import java.util.concurrent.ExecutionException

/**
 * message may be null, in which case dispatch returns without doing anything.
 */
class NotificationHandler(private val context: Context, private val message: RemoteMessage?) {
    private val titleKey = "title"
    private val bodyKey = "body"
    /**
     * Holds OTHERS until dispatch assigns the channel for the matched type; postNotification
     * builds and registers the channel under this id.
     */
    private var channelId = OTHERS
    /**
     * Becomes the user-visible channel name on Android O and later; dispatch replaces this default
     * before any post.
     */
    private var channelName = "Others "

    fun dispatch() {
        if (message == null) {
            return
        }

        // A null or empty result means there is nothing to route, so no notification is posted.
        val data = message.a()
        if (data == null || data.isEmpty()) {
            return
        }

        // Logs every key and value for debugging; this does not change what is shown.
        for (key in data.keys) {
            Timber.d("Key=$key value=" + data[key])
        }

        // A missing "type" becomes an empty string, so one check covers both an absent and a blank
        // value.
        val type = data["type"] ?: ""
        if (type.isEmpty()) {
            return
        }

        // Only "1" to "4" match a branch; any other value, such as "5", falls through and nothing
        // is shown. Each branch sets the channel fields before calling its handler because
        // postNotification reads them.
        when (type) {
            ORDER -> {
                channelId = ORDER
                channelName = "Order notification channel"
                showOrderNotification(data)
            }

            OFFER -> {
                channelId = OFFER
                channelName = "Offer notification channel"
                showOfferNotification(data)
            }

            PRODUCT -> {
                channelId = PRODUCT
                channelName = "Product notification channel"
                showProductNotification(data)
            }

            OTHERS -> {
                channelId = OTHERS
                channelName = "Others notification channel"
                showOthersNotification(data)
            }
        }
    }

    /**
     * Order notifications are shown only when the stored "userID" Long is non-zero.
     */
    private fun showOrderNotification(data: Map<String, String>) {
        val sharedPreferences = PreferenceUtils.a(context)
        val userId = sharedPreferences.getLong("userID", 0)

        // getLong returns the default 0 when "userID" is absent, so a missing id also suppresses
        // the notification.
        if (userId == 0L) {
            return
        }

        val title = (data[titleKey] ?: "")
        val body = (data[bodyKey] ?: "")
        // An absent orderId defaults to "0", so the emptiness check below fails only when the
        // message carries an empty string.
        val orderIdStr = (data["orderId"] ?: "0")
        if (title.isNotEmpty() && body.isNotEmpty() && orderIdStr.isNotEmpty()) {
            val resultIntent = Intent(context, HistoryActivity::class.java)
            // Integer.parseInt throws NumberFormatException for non-numeric text such as "12a",
            // and nothing here catches it; "42" gives the extra orderId 42.
            resultIntent.putExtra("orderId", Integer.parseInt(orderIdStr))
            val stackBuilder = TaskStackBuilder.create(context)
            // Adds the Intent together with its parent back stack
            stackBuilder.addNextIntentWithParentStack(resultIntent)

            // Gets a PendingIntent containing the entire back stack
            val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT)
            // This overload takes the PendingIntent directly, which keeps the back stack built
            // above; FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent with request
            // code 0 before the new one is created.
            postNotification(title, body, resultPendingIntent)
        }
    }

    /**
     * Offers open HomeActivity with intent_is_offer set. An image URL selects the picture style;
     * without one the plain text notification is used. If the title or body is missing, nothing is
     * shown.
     */
    private fun showOfferNotification(data: Map<String, String>) {
        val title = (data[titleKey] ?: "")
        val body = (data[bodyKey] ?: "")
        val imageUrl = (data["imageUrl"] ?: "")

        if (title.isNotEmpty() && body.isNotEmpty() && imageUrl.isNotEmpty()) {
            val resultIntent = Intent(context, HomeActivity::class.java)
            resultIntent.putExtra("intent_is_offer", true)
            // showOfferWithImage posts nothing when the download or decode fails, and it does not
            // fall back to the text-only notification.
            showOfferWithImage(title, body, imageUrl, resultIntent)
        } else if (title.isNotEmpty() && body.isNotEmpty()) {
            val resultIntent = Intent(context, HomeActivity::class.java)
            resultIntent.putExtra("intent_is_offer", true)
            postNotification(title, body, resultIntent)
        }
    }

    /**
     * Product messages open HomeActivity with intent_out_of_stock set, call PreferenceUtils.a with
     * "is_notification", and then signal in-process listeners through a local broadcast.
     */
    private fun showProductNotification(data: Map<String, String>) {
        val title = (data[titleKey] ?: "")
        val body = (data[bodyKey] ?: "")
        if (title.isNotEmpty() && body.isNotEmpty()) {
            val resultIntent = Intent(context, HomeActivity::class.java)
            resultIntent.putExtra("intent_out_of_stock", true)
            postNotification(title, body, resultIntent)

	    var preference = PreferenceUtils.a(context);
            PreferenceUtils.a(
                preference,
                "is_notification",
                true
            )

            // LocalBroadcastManager delivers "broadcast_changes_notification" only to receivers
            // registered in this app's process, and the broadcast carries no extras.
            val intent = Intent("broadcast_changes_notification")
            val manager = LocalBroadcastManager.getInstance(context)
            manager.sendBroadcast(intent)
        }
    }

    /**
     * Any other message opens the app at SplashScreenActivity and needs only a title and a body.
     */
    private fun showOthersNotification(data: Map<String, String>) {
        val title = (data[titleKey] ?: "")
        val body = (data[bodyKey] ?: "")
        if (title.isNotEmpty() && body.isNotEmpty()) {
            val resultIntent = Intent(context, SplashScreenActivity::class.java)
            postNotification(title, body, resultIntent)
        }
    }

    /**
     * Wraps [intent] in a pending intent and posts the notification.
     */
    private fun postNotification(label: String, content: String, intent: Intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT means that calls for the same target Intent
        // share one PendingIntent, and each call replaces its extras with the latest ones.
        postNotification(label, content, PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        ))
    }

    /**
     * Builds the text notification on channelId and posts it; it must run after dispatch has set
     * channelId and channelName.
     */
    private fun postNotification(label: String, content: String, intent: PendingIntent) {
        // With the fixed id 1, each post replaces the notification this app is currently showing
        // under that id, including image offers.
        val mNotificationId = 1

        // The launcher icon is decoded again on every post and used as the large icon.
        val icon = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_launcher
        )

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
        notificationBuilder.setContentTitle(label)
            .setContentText(content)
            .setLargeIcon(icon)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(label)
                .bigText(content))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)

        // Both branches set the same small icon; only Lollipop and later also get the
        // colorPrimaryDark accent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.ic_player)
            notificationBuilder.color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_player)
        }

        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        // Channels exist only from Android O on. Creating a channel whose id already exists keeps
        // the user's settings for it, so repeating the call on every post leaves them unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(mNotificationId, notificationBuilder.build())
    }

    /**
     * Waits for the Glide download of imageUrl at 150x150, then posts a picture-style notification
     * on its own silent channel; if the file or either bitmap is missing, it only logs.
     */
    private fun showOfferWithImage(title: String, body: String, imageUrl: String, intent: Intent) {
        val futureTarget = Glide.with(context).load(imageUrl).downloadOnly(150, 150)
        try {
            // get() waits until the download finishes. InterruptedException and ExecutionException
            // are caught below and end the method with no notification, while any other exception
            // propagates.
            val mFile = futureTarget.get()
            if (mFile != null) {
                val bitmap = BitmapFactory.decodeFile(mFile.path)
                val defaultImage = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
                if (bitmap != null && defaultImage != null) {
                    val contentIntent = PendingIntent.getActivity(
                        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                    // largeIcon decodes the same launcher resource as defaultImage, which is used
                    // only in the null check.
                    val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
                    // This channel is created below before the post, like the one in postNotification.
                    val channelId = "my_channel_01"

                    val notificationBuilder = NotificationCompat.Builder(context, channelId)
                    notificationBuilder
                        .setContentTitle(title)
                        .setContentText(body)
                        .setLargeIcon(largeIcon)
                        .setContentIntent(contentIntent)
                        .setStyle(NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap))
                        .setSound(null)
                        .setAutoCancel(true)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        notificationBuilder.setSmallIcon(R.drawable.ic_player)
                        notificationBuilder.color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
                    } else {
                        notificationBuilder.setSmallIcon(R.drawable.ic_player)
                    }

                    val notificationManager =
                        context.getSystemService(
                            Context.NOTIFICATION_SERVICE
                        ) as NotificationManager
                    // The channel reuses the channelName that dispatch set, but with the fixed id
                    // above. setSound(null, null) matches the builder's setSound(null), so the
                    // picture notification makes no sound.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel =
                            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                        channel.setSound(null, null)
                        notificationManager.createNotificationChannel(channel)
                    }
                    // Uses the same id 1 as postNotification, so text and picture notifications
                    // replace each other.
                    notificationManager.notify(1, notificationBuilder.build())
                } else {
                    Timber.d("Bitmap is empty")
                }

            } else {
                Timber.d("File is null")
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
    }

    /**
     * These values are compared against the message's "type" entry and also serve as the channel
     * ids for text notifications.
     */
    companion object {
        private const val ORDER = "1"
        private const val OFFER = "2"
        private const val PRODUCT = "3"
        private const val OTHERS = "4"
    }
}
