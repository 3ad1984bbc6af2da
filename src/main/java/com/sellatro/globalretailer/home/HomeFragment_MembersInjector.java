/*
 * Injects a HomeFragment's home API, splash API and shared-preferences fields from three providers
 * kept since construction. The providers are queried again on every injectMembers call, so
 * injecting the same fragment twice replaces each field with whatever the providers return the
 * second time.
 */
package com.sellatro.globalretailer.home;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.splash.SplashApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<SplashApi> splashApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeApi> homeApiProvider,
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each assert guards a provider only when assertions are enabled. With them off, a null
    // provider is stored here and fails at the first injectMembers call instead.
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
    assert splashApiProvider != null;
    this.splashApiProvider = splashApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeApi> homeApiProvider,
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HomeFragment_MembersInjector(homeApiProvider, splashApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeApi = homeApiProvider.get();
    instance.splashApi = splashApiProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
  }
}
