/*
 * Dagger subcomponent that injects JustForYouFragment, taking its bindings from JustForYouModule
 * through the AndroidInjector builder it declares.
 */
package com.sellatro.globalretailer.justforyou.di

import com.sellatro.globalretailer.justforyou.JustForYouFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [JustForYouModule::class])
interface JustForYouComponent : AndroidInjector<JustForYouFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<JustForYouFragment>()
}
