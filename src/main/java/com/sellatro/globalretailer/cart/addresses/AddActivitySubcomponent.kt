/*
 * Dagger subcomponent that takes its bindings from AddressModule; the Builder lets dagger-android
 * create one for each AddAddressFragment it injects.
 */
package com.sellatro.globalretailer.cart.addresses

import com.sellatro.globalretailer.cart.addresses.fragments.AddAddressFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects AddAddressFragment, the form that adds an address during checkout.
 */
@Subcomponent(modules = [AddressModule::class])
interface AddActivitySubcomponent : AndroidInjector<AddAddressFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AddAddressFragment>()
}
