/*
 * Dagger subcomponent that injects HomeActivity using the same two modules as
 * HomeFragmentSubcomponent, so both get HomeApi and SplashApi.
 */
package com.sellatro.globalretailer.home

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [HomeModule::class, SplashModule::class])
interface HomeSubcomponent : AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HomeActivity>()
}
