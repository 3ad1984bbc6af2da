/*
 * Produces a DeviceApi on each get by asking the module's provideDeviceApi to build it from the
 * current Retrofit provider value. The module and the provider are fixed at construction and never
 * replaced.
 */
package com.sellatro.globalretailer.fcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeviceModule_ProvidesDeviceApiFactory
    implements Factory<DeviceApi> {
  private final DeviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeviceModule_ProvidesDeviceApiFactory(
      DeviceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    // A null DeviceApi from the module is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideDeviceApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceApi> create(
      DeviceModule module, Provider<Retrofit> retrofitProvider) {
    return new DeviceModule_ProvidesDeviceApiFactory(module, retrofitProvider);
  }
}
