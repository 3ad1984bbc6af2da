/*
 * Fetches a version code and a force-update flag from Firebase Remote Config and feeds them into
 * the version check. The setter of versionCheckModel runs checkVersion with this object's own
 * three handlers, so each assignment leads to a dialog or no action. Defaults are loaded in init,
 * before any fetch.
 */
package com.cyvitia.perfectmother.utils

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyvitia.perfectmother.R
import com.cyvitia.perfectmother.versioncheck.VersionCheckModel
import com.cyvitia.perfectmother.versioncheck.VersionChecker

class FirebaseVersionChecker (override val context: Context) : VersionChecker {
    private val onVersionOkCallback: (VersionCheckModel) -> Unit = this::onVersionOk
    private val onCompulsoryUpdateCallback: (VersionCheckModel) -> Unit = this::onForceUpdate
    private val onOptionalUpdateCallback: (VersionCheckModel) -> Unit = this::onOptionalUpdate

    /**
     * The initial value skips the setter, so no check runs until the first successful fetch
     * assigns a model.
     */
    override var versionCheckModel = VersionCheckModel(-1, false)
        set(value) {
            field = value
            checkVersion(onVersionOkCallback, onCompulsoryUpdateCallback, onOptionalUpdateCallback)
        }

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setDefaults(R.xml.remote_config_defaults)
    }
    override fun fetchRemoteConfig() {
        var isForceUpdate = false
        var longVersion: Long = 0
        remoteConfig?.fetch()?.addOnCompleteListener(OnCompleteListener<Void> { task ->
            if (task.isSuccessful) {
                // Activation must come before the reads below, or they return the previous or
                // default values.
                remoteConfig?.activateFetched()
                isForceUpdate = remoteConfig?.getBoolean("force_update") as Boolean
                longVersion = remoteConfig?.getLong("version_code") as Long
                versionCheckModel = VersionCheckModel(longVersion, isForceUpdate)
            }

        })

    }
}
