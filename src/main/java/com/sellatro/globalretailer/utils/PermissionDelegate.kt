/*
 * Drives one runtime permission request for an activity and reports the outcome through three
 * replaceable callbacks. A caller invokes requestPermission, which stores the permission and
 * request code, then reports a grant at once, shows the rationale or asks the system. The activity
 * must forward its onRequestPermissionsResult here so the stored pair can be matched. A denial
 * fires the rationale callback the first time and the rejection callback once the rationale has
 * been shown.
 */
package com.sellatro.globalretailer.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

class PermissionDelegate(private val activity: Activity) {
    /**
     * Set once the rationale callback has fired and never reset, so every later denial goes
     * straight to onPermissionRejected.
     */
    private var rationaleShown: Boolean = false
    private var requestCode: Int = 0
    private var permission: String? = null

    var showPermissionRationale: (String?) -> Unit = {}
    var onPermissionGranted: (String?) -> Unit = {}
    var onPermissionRejected: (String?) -> Unit = {}

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other permission or request code are ignored; before any request the
        // stored permission is null, so every result is ignored.
        if (!permissions.contains(permission) || requestCode != this.requestCode) {
            return
        }
        // A grant counts only when exactly one result came back and it is granted.
        if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(permission)
        } else {
            if (rationaleShown) {
                onPermissionRejected(permission)
            } else {
                rationaleShown = true
                showPermissionRationale(permission)
            }
        }
    }

    fun requestPermission(permission: String, requestCode: Int) {
        this.permission = permission
        this.requestCode = requestCode

        when {
            isPermissionGranted(permission) -> onPermissionGranted(permission)
            shouldShowRationale(permission) -> {
                rationaleShown = true
                showPermissionRationale(permission)
            }
            else -> requestSystemPermission(permission, requestCode)
        }
    }

    fun isPermissionGranted(permission: String) =
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(permission: String) =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    fun requestSystemPermission(permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }
}
