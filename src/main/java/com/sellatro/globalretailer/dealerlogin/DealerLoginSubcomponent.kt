/*
 * Dagger subcomponent that injects DealerLoginActivity with DealerLoginModule's bindings; its
 * Builder lets AndroidInjection create one for each activity.
 */
package com.sellatro.globalretailer.dealerlogin

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
        modules = [(DealerLoginModule::class)])
interface DealerLoginSubcomponent : AndroidInjector<DealerLoginActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DealerLoginActivity>()
}
