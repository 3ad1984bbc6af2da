/*
 * Gives a SendDeviceInfoService its SharedPreferences and DeviceApi by reading each from a
 * provider stored at construction. create and the constructor are interchangeable. injectMembers
 * does the actual work and rejects a null service.
 */
package com.sellatro.globalretailer.fcm;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDeviceInfoService_MembersInjector
    implements MembersInjector<SendDeviceInfoService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  public SendDeviceInfoService_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceApi> deviceApiProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is
    // accepted here and surfaces as a NullPointerException at the first injectMembers call.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert deviceApiProvider != null;
    this.deviceApiProvider = deviceApiProvider;
  }

  public static MembersInjector<SendDeviceInfoService> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceApi> deviceApiProvider) {
    return new SendDeviceInfoService_MembersInjector(
        sharedPreferencesProvider, deviceApiProvider);
  }

  @Override
  public void injectMembers(SendDeviceInfoService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sharedPreferences is read before deviceApi, so if the DeviceApi provider throws,
    // sharedPreferences is already set.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.deviceApi = deviceApiProvider.get();
  }
}
