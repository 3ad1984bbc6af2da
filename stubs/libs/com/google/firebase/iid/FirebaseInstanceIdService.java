/*
 * Stand-in for Firebase's FirebaseInstanceIdService (com.google.firebase.iid): the service told
 * when the push token changes. No token arrives here, so onTokenRefresh is only called by whoever
 * starts it by hand.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
