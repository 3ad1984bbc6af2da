/*
 * Turns the bound application into singleton Context, cache directory and default
 * SharedPreferences, the last built from the provided Context, so every consumer gets the same
 * instances.
 */
package com.sellatro.globalretailer.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.sellatro.globalretailer.GlobalRetailerApp

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun providesContext(application: GlobalRetailerApp): Context = application.applicationContext

    @Provides
    @Singleton
    fun providesCacheDir(application: GlobalRetailerApp): File = application.cacheDir

    @Provides
    @Singleton
    fun providesSharedPrefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

}
