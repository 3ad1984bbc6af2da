/*
 * Injects FavoriteFragment with FavoriteModule's FavoriteApi and a FavoritePresenter built from
 * it.
 */
package com.sellatro.globalretailer.favourite

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FavoriteModule::class])
interface FavoriteSubcomponent : AndroidInjector<FavoriteFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FavoriteFragment>()
}
