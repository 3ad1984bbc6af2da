package com.sellatro.globalretailer.fcm

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [])
interface DeviceSubComponent: AndroidInjector<SendDeviceInfoService>{
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SendDeviceInfoService>()
}
