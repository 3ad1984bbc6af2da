/*
 * Dagger subcomponent that injects ProductDetailFragment using the bindings of
 * ProductDetailModule.
 */
package com.sellatro.globalretailer.productdetail.di

import com.sellatro.globalretailer.productdetail.ProductDetailFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ProductDetailModule::class])
interface ProductDetailComponent : AndroidInjector<ProductDetailFragment> {
    /**
     * Builder through which dagger.android seeds the fragment and builds this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ProductDetailFragment>()
}
