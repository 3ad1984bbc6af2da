/*
 * Dagger subcomponent that injects WalletPurchaseActivity with the bindings from
 * WalletPurchaseModule, created through the AndroidInjector builder.
 */
package com.sellatro.globalretailer.wallet.purchase

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [WalletPurchaseModule::class])
interface WalletPurchaseSubComponent : AndroidInjector<WalletPurchaseActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WalletPurchaseActivity>()
}
