/*
 * A Dagger subcomponent that injects CartPaymentFragment, so PaymentModule's OrderApis can reach
 * it. Its Builder is how a parent component creates the subcomponent.
 */
package com.sellatro.globalretailer.payment

import dagger.Subcomponent
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

@Subcomponent(modules = [(AndroidInjectionModule::class), (PaymentModule::class)])
interface PaymentSubcomponent : AndroidInjector<CartPaymentFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CartPaymentFragment>()



}
