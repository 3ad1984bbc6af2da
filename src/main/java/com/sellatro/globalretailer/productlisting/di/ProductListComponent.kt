/*
 * A Dagger subcomponent that injects a ProductListFragment from ProductListModule bindings. Its
 * Builder lets the parent graph build one for each injected fragment.
 */
package com.sellatro.globalretailer.productlisting.di

import com.sellatro.globalretailer.productlisting.ProductListFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ProductListModule::class])
interface ProductListComponent: AndroidInjector<ProductListFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<ProductListFragment>()

}
