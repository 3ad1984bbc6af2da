/*
 * Injects EditFavouriteDialog with FavoriteModule's FavoriteApi; FragmentBuilderModule binds its
 * Builder under that dialog's class.
 */
package com.sellatro.globalretailer.favourite

import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FavoriteModule::class])
interface EditFavoriteDialogSubcomponent : AndroidInjector<EditFavouriteDialog> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EditFavouriteDialog>()
}
