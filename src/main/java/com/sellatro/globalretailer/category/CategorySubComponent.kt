/*
 * The Builder extends AndroidInjector.Builder, the type dagger.android expects when it builds an
 * injector for each CategoryFragment instance.
 */
package com.sellatro.globalretailer.category

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects CategoryFragment using bindings from CategoryModule.
 */
@Subcomponent(modules = [CategoryModule::class])
interface CategorySubComponent : AndroidInjector<CategoryFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CategoryFragment>()
}
