/*
 * Dagger subcomponent that injects HistoryDetailFragment using bindings from HistoryDetailModule;
 * the AndroidInjector builder lets dagger.android create it whenever that fragment is injected.
 */
package com.sellatro.globalretailer.orderhistory.di

import com.sellatro.globalretailer.orderhistory.fragments.HistoryDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [HistoryDetailModule::class])
interface HistoryDetailComponent : AndroidInjector<HistoryDetailFragment>{

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HistoryDetailFragment>()
}
