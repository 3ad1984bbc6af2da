/*
 * Injects MyAccountFragment from AddressModule, so the account root screen gets the address
 * bindings rather than MyAccountApi.
 */
package com.sellatro.globalretailer.myaccount

import com.sellatro.globalretailer.cart.addresses.AddressModule
import com.sellatro.globalretailer.myaccount.fragment.MyAccountFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [AddressModule::class])
interface MyAccountSubcomponent : AndroidInjector<MyAccountFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MyAccountFragment>()
}
