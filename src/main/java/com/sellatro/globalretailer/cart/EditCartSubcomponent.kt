/*
 * Dagger subcomponent that injects CartEditFragment with CartModule bindings; the fragment
 * triggers it from onAttach.
 */
package com.sellatro.globalretailer.cart

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [CartModule::class])
interface EditCartSubcomponent : AndroidInjector<CartEditFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CartEditFragment>()
}
