package com.sellatro.globalretailer.cart

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger-android inject OrderAddressFragment.
 */
@Subcomponent
interface OrderAddressSubcomponent : AndroidInjector<OrderAddressFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<OrderAddressFragment>()
}
