/*
 * Session helpers over the default SharedPreferences. One removes the stored session keys and
 * restarts at a sign-in screen; the other reads the stored user back from JSON.
 */
package com.sellatro.globalretailer.commons.extensions

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.signin.SignInActivity
import com.sellatro.globalretailer.signin.model.UserModel
import com.squareup.moshi.Moshi

/**
 * The session has expired: the stored user, dealer and region are removed, as logout does, and
 * the sign-in screen of this user type replaces every open screen.
 */
fun Context?.handleUnauthorized() {
    this ?: return
    // apply updates memory at once and writes to disk in the background.
    PreferenceManager.getDefaultSharedPreferences(this).edit()
            .remove("userJsonObject").remove("userID").remove("DealerId").remove("RegionId").apply()
    // User type 1 goes to dealer login; any other value goes to customer sign-in.
    val signIn = if (SettingAPIConfig.getUserType() == 1) DealerLoginActivity::class.java else SignInActivity::class.java
    // CLEAR_TASK takes effect only together with NEW_TASK, and NEW_TASK also allows a context that
    // is not an activity to start the screen.
    startActivity(Intent(this, signIn).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

/**
 * The signed-in user as stored by sign-in, sign-up and the profile screens; null when none is.
 */
fun SharedPreferences.getUserModel(): UserModel? =
        getString("userJsonObject", null)?.let { Moshi.Builder().build().adapter(UserModel::class.java).fromJson(it) }
