/*
 * Dagger-Android subcomponent that injects Product360Activity using the bindings of
 * Product360Module, such as Product360Api.
 */
package com.sellatro.globalretailer.product360

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [Product360Module::class])
interface Product360Subcomponent : AndroidInjector<Product360Activity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<Product360Activity>()
}
