/*
 * When Firebase reports a refreshed token, starts SendDeviceInfoService so the new values are
 * saved and sent to the server.
 */
package com.sellatro.globalretailer.fcm

import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceIdService

class InstanceIdService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()

        startService(Intent(this@InstanceIdService, SendDeviceInfoService::class.java));
    }
}
