/*
 * Dagger subcomponent that injects OpinionPollListActivity with OpinionPollListModule. Its Builder
 * is what AndroidInjection.inject builds it through.
 */
package com.sellatro.globalretailer.opinionpoll.list

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [OpinionPollListModule::class])
interface OpinionPollListSubComponent : AndroidInjector<OpinionPollListActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<OpinionPollListActivity>()
}
