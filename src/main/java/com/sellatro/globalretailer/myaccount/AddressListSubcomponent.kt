package com.sellatro.globalretailer.myaccount

import com.sellatro.globalretailer.cart.addresses.AddressModule
import com.sellatro.globalretailer.myaccount.fragment.MyAccountAddressListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Shares AddressModule with the other address screens, so the address list gets the same
 * AddressApis binding.
 */
@Subcomponent(modules = [AddressModule::class])
interface AddressListSubcomponent : AndroidInjector<MyAccountAddressListFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MyAccountAddressListFragment>()
}
