package com.sellatro.globalretailer.myaccount

import com.sellatro.globalretailer.myaccount.fragment.MyAccountAddressListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Shares MyAccountModule with the other account subcomponents, so the address list gets the same
 * MyAccountApi binding.
 */
@Subcomponent(modules = [MyAccountModule::class])
interface AddressListSubcomponent : AndroidInjector<MyAccountAddressListFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MyAccountAddressListFragment>()
}
