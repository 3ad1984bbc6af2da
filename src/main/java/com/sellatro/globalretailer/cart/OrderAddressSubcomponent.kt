/*
 * Dagger subcomponent that injects OrderAddressFragment with bindings from AddressModule; its
 * Builder lets dagger-android create it for each injection.
 */
package com.sellatro.globalretailer.cart

import com.sellatro.globalretailer.cart.addresses.AddressModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [AddressModule::class])
interface OrderAddressSubcomponent : AndroidInjector<OrderAddressFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<OrderAddressFragment>()
}
