/*
 * Dagger subcomponent that injects HomeFragment with the HomeApi and SplashApi bindings from
 * HomeModule and SplashModule.
 */
package com.sellatro.globalretailer.home

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [HomeModule::class, SplashModule::class])
interface HomeFragmentSubcomponent : AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HomeFragment>()
}
