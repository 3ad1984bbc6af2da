/*
 * Dagger Android subcomponent that injects WalletHistoryActivity and supplies WalletHistoryModule
 * bindings such as its WalletHistoryApi field.
 */
package com.sellatro.globalretailer.wallet.history

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [WalletHistoryModule::class])
interface WalletHistorySubComponent : AndroidInjector<WalletHistoryActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WalletHistoryActivity>()
}
