/*
 * Application entry point that starts the Twitter and Crashlytics SDKs, plants a crash-reporting
 * Timber tree and builds the Dagger graph, then serves Dagger's activity, support-fragment and
 * service injectors. In onCreate the generated component injects the three dispatching injectors
 * into this object. The three injector getters read lateinit fields, so they must not run before
 * onCreate has finished injection. A preference listener copies the stored userID into the
 * Crashlytics user identifier.
 */
package com.sellatro.globalretailer

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.support.v7.app.AppCompatDelegate

import com.crashlytics.android.Crashlytics
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.sellatro.globalretailer.commons.CrashReportingTree
import com.sellatro.globalretailer.di.components.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector

import io.fabric.sdk.android.Fabric

import javax.inject.Inject

import timber.log.Timber

class GlobalRetailerApp : Application(), HasActivityInjector, HasServiceInjector, HasSupportFragmentInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var dispatchingAndroidFragmentInjector: DispatchingAndroidInjector<android.support.v4.app.Fragment>
    @Inject
    lateinit var dispatchingAndroidServiceInjector: DispatchingAndroidInjector<Service>

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector
    override fun supportFragmentInjector(): AndroidInjector<android.support.v4.app.Fragment> = dispatchingAndroidFragmentInjector
    override fun serviceInjector(): AndroidInjector<Service> = dispatchingAndroidServiceInjector
    /**
     * Kept in a field instead of being passed inline because SharedPreferences holds its listeners
     * weakly, so an unreferenced lambda could be collected and stop firing.
     */
    private val userIdListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, s ->
        if (s == "userID")
            // The value is read as a Long with a default of 0, so if userID is removed the
            // identifier becomes "0".
            Crashlytics.setUserIdentifier(sharedPreferences.getLong(s, 0).toString())
    }
    override fun onCreate() {
        super.onCreate()
        val context = this
        // Set up Twitter keys
        val authConfig = TwitterAuthConfig(
                getString(R.string.twitter_consumer_key),
                getString(R.string.twitter_consumer_secret)
        )
        val twitterConfig = TwitterConfig.Builder(context).twitterAuthConfig(authConfig).build()
        Twitter.initialize(twitterConfig)

        Fabric.with(context, Crashlytics())
        Timber.plant(CrashReportingTree())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Set up dependency injector
        DaggerAppComponent.builder()
                .setApplication(this)
                .setUrl("http://api.example:81")
                .build()
                .inject(this)
        // The listener is registered last and reacts only to later changes, so a userID already
        // stored at startup is not sent to Crashlytics here.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(userIdListener)

    }
}
