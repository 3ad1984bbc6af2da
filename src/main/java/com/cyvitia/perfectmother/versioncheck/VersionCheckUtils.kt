/*
 * Starts a fetch on the given checker, and does nothing when it is null.
 */
package com.cyvitia.perfectmother.versioncheck

object VersionCheckUtils {
    fun fetchVersion (remoteConfig : VersionChecker?) {
        remoteConfig?.fetchRemoteConfig()
    }
}
