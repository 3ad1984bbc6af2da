/*
 * Supplies the wallet purchase API to Dagger by having the injected Retrofit instance build an
 * implementation of WalletPurchaseApi.
 */
package com.sellatro.globalretailer.wallet.purchase

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class WalletPurchaseModule {

    @Provides
    fun provideWalletPurchaseApi(retrofit: Retrofit): WalletPurchaseApi =
            retrofit.create(WalletPurchaseApi::class.java)
}
