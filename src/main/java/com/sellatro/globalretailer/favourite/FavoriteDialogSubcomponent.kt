/*
 * Injects FavouriteDialog with FavoriteModule's bindings. Each attach of the dialog builds a new
 * instance of this subcomponent through its Builder.
 */
package com.sellatro.globalretailer.favourite

import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FavoriteModule::class])
interface FavoriteDialogSubcomponent : AndroidInjector<FavouriteDialog> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FavouriteDialog>()
}
