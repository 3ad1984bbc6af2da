/*
 * Dagger module that builds the WalletHistoryApi implementation from an injected Retrofit
 * instance.
 */
package com.sellatro.globalretailer.wallet.history

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class WalletHistoryModule {
    @Provides
    fun createWalletHistoryApi(retrofit: Retrofit): WalletHistoryApi {
        return retrofit.create(
			WalletHistoryApi::class.java)
    }
}
