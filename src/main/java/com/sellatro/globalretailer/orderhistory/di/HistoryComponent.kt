/*
 * Dagger subcomponent that injects HistoryFragment's fields from HistoryModule; its builder lets
 * dagger.android create one for each fragment injection.
 */
package com.sellatro.globalretailer.orderhistory.di

import com.sellatro.globalretailer.orderhistory.fragments.HistoryFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [HistoryModule::class])
interface HistoryComponent : AndroidInjector<HistoryFragment>{

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HistoryFragment>()
}
