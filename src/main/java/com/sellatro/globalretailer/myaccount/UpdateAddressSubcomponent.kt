package com.sellatro.globalretailer.myaccount

import com.sellatro.globalretailer.cart.addresses.AddressModule
import com.sellatro.globalretailer.myaccount.fragment.UpdateAddressMyAccountFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects UpdateAddressMyAccountFragment using the same AddressModule bindings as the other
 * address screens.
 */
@Subcomponent(modules = [AddressModule::class])
interface UpdateAddressSubcomponent : AndroidInjector<UpdateAddressMyAccountFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<UpdateAddressMyAccountFragment>()
}
