package com.sellatro.globalretailer.myaccount

import com.sellatro.globalretailer.myaccount.fragment.UpdateAddressMyAccountFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects UpdateAddressMyAccountFragment using the same MyAccountModule bindings as the other
 * account screens.
 */
@Subcomponent(modules = [MyAccountModule::class])
interface UpdateAddressSubcomponent : AndroidInjector<UpdateAddressMyAccountFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<UpdateAddressMyAccountFragment>()
}
