/*
 * Checks that the application object injects its dispatcher, and that a fragment and an activity
 * get their dependencies once attached or created. The fragment is committed synchronously on a
 * bare FragmentActivity host before its api and presenter are read. The splash is created last,
 * and its preferences must be the very same default SharedPreferences instance.
 */
package com.sellatro.globalretailer.di

import android.preference.PreferenceManager
import android.support.v4.app.FragmentActivity
import com.sellatro.globalretailer.GlobalRetailerApp
import com.sellatro.globalretailer.favourite.FavoriteFragment
import com.sellatro.globalretailer.splash.SplashScreenActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    @Test
    fun appComponentInjectsActivitiesAndFragments() {
        // The manifest's application builds the component in onCreate and injects its dispatchers
        val app = RuntimeEnvironment.getApplication() as GlobalRetailerApp
        assertNotNull(app.dispatchingAndroidInjector)

        // setup() moves the host through create, start and resume, so it can accept a fragment
        // transaction.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FavoriteFragment.newInstance()
        // The fragment is added headless, by tag with no container. commitNow attaches it before
        // the next line; with commit() the asserts would run before injection.
        host.supportFragmentManager.beginTransaction().add(fragment, "favourites").commitNow()
        assertNotNull(fragment.favoriteApi)
        assertNotNull(fragment.favoritePresenter)

        // Last: the splash's own start (remote config, play services) waits on the main looper
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).create().get()
        assertNotNull(splash.api)
        // assertSame requires the identical instance, not just equal contents.
        assertSame(PreferenceManager.getDefaultSharedPreferences(app), splash.preferences)
    }
}
