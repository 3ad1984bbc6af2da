/*
 * Dagger subcomponent that injects SignInActivity, with its bindings including SignInApi from
 * SignInModule.
 */
package com.sellatro.globalretailer.signin

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [SignInModule::class])
interface SignInSubComponent : AndroidInjector<SignInActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignInActivity>()
}
