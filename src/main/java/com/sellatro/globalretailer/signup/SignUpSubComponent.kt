/*
 * Dagger subcomponent that injects SignUpActivity's fields from SignUpModule, built per activity
 * through AndroidInjector.Builder.
 */
package com.sellatro.globalretailer.signup

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [SignUpModule::class])
interface SignUpSubComponent : AndroidInjector<SignUpActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpActivity>()

}
