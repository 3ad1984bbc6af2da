/*
 * Dagger subcomponent that injects OffersFragment, taking its OffersApi from OffersModule.
 */
package com.sellatro.globalretailer.offers

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [OffersModule::class])
interface OffersSubcomponent : AndroidInjector<OffersFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<OffersFragment>()
}
