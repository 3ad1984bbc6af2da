/*
 * Dagger module that builds DeviceApi from the graph's Retrofit through Retrofit.create.
 */
package com.sellatro.globalretailer.fcm

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class DeviceModule {
    @Provides
    fun provideDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java);
}
