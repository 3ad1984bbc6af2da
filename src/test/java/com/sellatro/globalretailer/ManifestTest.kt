package com.sellatro.globalretailer

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManifestTest {
    @Test
    fun launcherIsTheSplash() {
        val context = RuntimeEnvironment.getApplication()
        val pm = context.packageManager
        val launch = pm.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName), 0)
        assertEquals(listOf("com.sellatro.globalretailer.splash.SplashScreenActivity"), launch.map { it.activityInfo.name })
    }
}
