/*
 * Wraps the SettingAPIConfig object as a no-argument function whose invoke returns that same
 * object.
 */
package com.sellatro.globalretailer.home

import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig

object HomeActivitySettingsApi : Function0<SettingAPIConfig> {

    override fun invoke() = config()

    fun config(): SettingAPIConfig {
        return SettingAPIConfig
    }
}
