package com.sellatro.globalretailer.gift

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface GiftCouponSubComponent : AndroidInjector<GiftCouponActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GiftCouponActivity>()
}
