/*
 * Dagger subcomponent that injects SearchActivity; its Builder extends AndroidInjector.Builder so
 * dagger-android can create one per activity.
 */
package com.sellatro.globalretailer.search

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface SearchSubcomponent : AndroidInjector<SearchActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SearchActivity>()
}
