/*
 * Dagger subcomponent that injects CartFragment with bindings from CartModule, including the
 * Retrofit-built CartApi.
 */
package com.sellatro.globalretailer.cart

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [CartModule::class])
interface CartSubcomponent : AndroidInjector<CartFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CartFragment>()
}
