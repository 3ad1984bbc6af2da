/*
 * Dagger subcomponent that injects SplashScreenActivity. It installs only SplashModule, so HomeApi
 * from HomeModule is not bound inside it.
 */
package com.sellatro.globalretailer.home

import com.sellatro.globalretailer.splash.SplashScreenActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [SplashModule::class])
interface SplashSubcomponent : AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SplashScreenActivity>()
}
