/*
 * Defines a checker that compares the installed version with a fetched VersionCheckModel and
 * reacts with update dialogs. Implementations supply the model, the context and the fetch.
 * checkVersion picks one of three callbacks. The default handlers show a non-cancelable or a
 * cancelable dialog, and each dialog's positive button opens the store page.
 */
package com.cyvitia.perfectmother.versioncheck

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.celites.kutils.ContextUtils
import com.cyvitia.perfectmother.R

interface VersionChecker {
    val versionCheckModel : VersionCheckModel
    val context : Context
        get

    fun fetchRemoteConfig()

    fun openStore() {
        val appPackageName = "com.example.shopapp"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }

    fun checkVersion (onVersionOk : (versionCheckModel : VersionCheckModel) -> Unit,
                      onCompulsoryUpdate : (versionCheckModel : VersionCheckModel) -> Unit,
                      onOptionalUpdate : (versionCheckModel : VersionCheckModel) -> Unit) {

        // An update is needed only when the remote code is strictly greater. For example, local 5
        // and remote 6 with forceUpdate true runs onCompulsoryUpdate. Remote 5 or -1 runs
        // onVersionOk.
        if (ContextUtils.a(context).toLong()  < versionCheckModel.versionCode) {
            if (versionCheckModel.forceUpdate)
                onCompulsoryUpdate(versionCheckModel)
            else
                onOptionalUpdate(versionCheckModel)
        } else
            onVersionOk(versionCheckModel)
    }

    fun onVersionOk (versionCheckModel : VersionCheckModel) {
        // Write code when version is up to date
    }

    fun onForceUpdate(versionCheckModel: VersionCheckModel) {

        // Uses the default false cancel flags, so back press and outside touches do not close the
        // dialog; only OK does.
        context.showAlertDialog(R.style.ThemeOverlay_AppCompat_Dialog_Alert) {
            setTitle(R.string.nectar_sdk_check_version_title)
            setMessage(R.string.nectar_sdk_force_update_message)
            setPositiveButton("OK") { _, _ -> openStore() }
        }
    }

    fun onOptionalUpdate(versionCheckModel: VersionCheckModel) {
        // The dialog can be dismissed by back press or an outside touch, and NO just closes it.
        context.showDialog(R.style.ThemeOverlay_AppCompat_Dialog_Alert, true, true) {
            setTitle(R.string.nectar_sdk_check_version_title)
            setMessage(R.string.nectar_sdk_optional_update_message)
            setPositiveButton("YES") { _, _ -> openStore() }
            setNegativeButton("NO") { _, _ -> }
        }
    }
}
