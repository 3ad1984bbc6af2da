/*
 * Stand-in for Firebase's FirebaseMessagingService (com.google.firebase.messaging): the service
 * push messages are handed to. No messaging server is reachable here, so messages come only from
 * whoever calls onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
