/*
 * Dagger subcomponent that injects QuantiyDialog with CartModule bindings, such as the
 * Retrofit-built CartApi.
 */
package com.sellatro.globalretailer.cart

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [CartModule::class])
interface QuantityDialogSubcomponent : AndroidInjector<QuantiyDialog> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QuantiyDialog>()
}
