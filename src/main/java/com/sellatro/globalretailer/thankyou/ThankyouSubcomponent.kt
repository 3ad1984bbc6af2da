/*
 * Declares the Dagger subcomponent that injects ThankYouActivity and installs HistoryModule into
 * that injection graph.
 */
package com.sellatro.globalretailer.thankyou

import com.sellatro.globalretailer.orderhistory.di.HistoryModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [HistoryModule::class])
interface ThankyouSubcomponent : AndroidInjector<ThankYouActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ThankYouActivity>()
}
