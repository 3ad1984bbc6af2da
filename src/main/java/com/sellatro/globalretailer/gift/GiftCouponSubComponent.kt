/*
 * Dagger Android subcomponent that injects GiftCouponActivity; its Builder takes the activity
 * instance, and GiftCouponModule supplies the API.
 */
package com.sellatro.globalretailer.gift

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [GiftCouponModule::class])
interface GiftCouponSubComponent : AndroidInjector<GiftCouponActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GiftCouponActivity>()
}
