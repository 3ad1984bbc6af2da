/*
 * Dagger subcomponent that injects GuestActivity with SignInModule bindings; its builder supports
 * AndroidInjection.inject.
 */
package com.sellatro.globalretailer.guest

import com.sellatro.globalretailer.signin.SignInModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [SignInModule::class])
interface GuestSubComponent : AndroidInjector<GuestActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GuestActivity>()

}
