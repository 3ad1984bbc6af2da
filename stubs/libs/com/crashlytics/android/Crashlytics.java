/*
 * Stand-in for Crashlytics (com.crashlytics.android), a plain stand-in for the crash reporting
 * service: there is none here, so reports go to the device log.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user " + identifier);
    }

    /**
     * Unlike Crashlytics, which keeps the message for the next crash report, this only prints it
     * to the device log.
     */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }
}
