/*
 * Holds app-wide constants and two helpers. The constants are a currency symbol, key names for
 * stored sorted id lists, and FCM key names. One helper checks Google Play Services availability
 * and can show the resolution dialog; the other writes a bitmap to disk as JPEG.
 */
package com.sellatro.globalretailer.commons

import android.app.Activity
import android.graphics.Bitmap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AppUtils {

    val currencySymbol = "\u20B9"
    var mainCategoryIdsKey = "list_of_sorted_ids_main_cat"
    var hotDealsIdsKey = "list_of_sorted_ids_hot_deals"
    var subCategoryIdsKey = "list_of_sorted_ids_sub_cat"
    const val FCM_TOKEN = "fcm_token"
    const val FCM_INSTANCE_ID = "fcm_instance_id"

    /**
     * Returns true only when Play Services reports SUCCESS. For a user-resolvable problem it also
     * shows the error dialog, whose outcome comes back to the activity under requestCode; either
     * way the result is false.
     */
    fun checkPlayServices(activity: Activity, requestCode: Int): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result,
                        requestCode).show()
            }
            return false
        }

        return true
    }

    fun saveBitmap(bmp: Bitmap, fileName: String, parent: File) {
        val file = File(parent, fileName)
        saveBitmapToFile(bmp, file)
    }

    fun saveBitmapToFile(bmp: Bitmap, file: File) {
        if (file.exists()) {
            file.delete()
        }

        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting. Open and compression errors are only
            // printed, so the caller gets no sign that the write failed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            // The stream is closed in finally even after a failure; out stays null if the
            // FileOutputStream constructor threw, and the safe call skips closing.
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
