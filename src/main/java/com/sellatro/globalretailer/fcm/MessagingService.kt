/*
 * Receives Firebase push messages and, for each non-null message, creates a new
 * NotificationHandler and calls dispatch, which decides whether and how a notification is shown; a
 * null message is only logged.
 */
package com.sellatro.globalretailer.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        Timber.d("Message receiver")

        if (message != null) {
            val notificationHandler = NotificationHandler(this@MessagingService, message)
            notificationHandler.dispatch()
        }
    }
}
