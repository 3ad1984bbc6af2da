/*
 * Dagger subcomponent that injects ForgotPassActivity using ForgotModule, so the activity's
 * ForgotApi comes from the Retrofit-backed provider.
 */
package com.sellatro.globalretailer.forgot

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ForgotModule::class])
interface ForgotSubComponent : AndroidInjector<ForgotPassActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ForgotPassActivity>()
}
