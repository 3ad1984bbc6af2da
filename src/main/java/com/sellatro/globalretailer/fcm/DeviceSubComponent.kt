/*
 * Dagger subcomponent that injects SendDeviceInfoService, with DeviceModule supplying its
 * DeviceApi and a Builder in AndroidInjector's builder form.
 */
package com.sellatro.globalretailer.fcm

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [DeviceModule::class])
interface DeviceSubComponent: AndroidInjector<SendDeviceInfoService>{
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SendDeviceInfoService>()
}
