/*
 * Wraps Firebase Remote Config: fetchRemoteConfig loads the bundled XML defaults, fetches remote
 * values and reports the result through successFun or failureFun, and the typed getters read
 * current values by key. Four getters return only a key name, so callers must look those keys up
 * themselves. The callbacks are shared state on a singleton, so set them before calling
 * fetchRemoteConfig; assigning them replaces the handlers for every caller.
 */
package com.sellatro.globalretailer.remoteconfig

import com.celites.kutils.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sellatro.globalretailer.R
import timber.log.Timber

object SettingAPIConfig {

    /**
     * Key names for remote parameters; each getter below either hands back one of these names or
     * reads its value from FirebaseRemoteConfig.
     */
    private val isLikeEnable = "is_like_enable"
    private val isBannerAutoPlay = "is_banner_auto_play"
    private val isThirdLevelCategoryExpand = "is_thirdlevelcategory_expand"
    private val isFavoriteWithCategory = "is_favorite_with_category"
    private val allowWalletPrefilled = "allow_wallet_prefilled"
    private val categoryGridColumns = "category_grid_columns"
    private val userType = "user_type"
    private val mcomType = "mcom_type"
    private val forceLogin = "force_login"
    private val inquiryAction = "inquiry_action"
    private val leftNavigation = "left_navigation"

    /**
     * Returns the key "is_like_enable" itself, not the flag's value.
     */
    fun getIsLikeEnable(): String {
        return isLikeEnable
    }

    fun getIsThirdLevelCategoryExpand(): String {
        return isThirdLevelCategoryExpand
    }

    fun getIsFavoriteWithCategory(): String {
        return isFavoriteWithCategory
    }

    fun getCategoryGridColumns(): String {
        return categoryGridColumns
    }

    fun getUserType() : Int{
        return getIntValue(userType)
    }

    fun getMcomType() : Int{
        return getIntValue(mcomType)
    }

    fun isForceLogin(): Boolean {
        return getBooleanValue(forceLogin)
    }

    fun isLeftNavigation() : Boolean{
        return getBooleanValue(leftNavigation)
    }

    /**
     * No-op defaults let a fetch finish without error when no handler was assigned.
     */
    var successFun: () -> Unit = {}
    var failureFun: (Exception) -> Unit = {}
    fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Defaults are set before fetching so the getters have values when no fetched value is in
        // use, including after a failed fetch.
        remoteConfig.setDefaults(R.xml.remote_config_defaults)

        // Cached values are reused for up to 900 seconds
        remoteConfig.fetch(900).addOnCompleteListener(object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                if (task.isSuccessful) {
                    Timber.d("task is Successful")
                    remoteConfig.b()
                    successFun()
                } else {
                    Timber.d("task is fail")
                    failureFun(task.exception)
                }
            }
        })
    }

    fun getIntValue(key : String): Int {
        return TextUtils.c(FirebaseRemoteConfig.getInstance().getString(key))
    }

    fun getBooleanValue(key: String) : Boolean{
        // Firebase parses the stored string as a boolean and returns false when the key has
        // neither a fetched nor a default value.
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }
}
