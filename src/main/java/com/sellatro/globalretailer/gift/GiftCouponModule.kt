/*
 * Supplies GiftCouponsApi to Dagger by having the injected Retrofit instance generate the
 * interface's implementation.
 */
package com.sellatro.globalretailer.gift

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class GiftCouponModule {

    @Provides
    fun provideGiftCouponsApi(retrofit: Retrofit): GiftCouponsApi = retrofit.create(GiftCouponsApi::class.java)

}
