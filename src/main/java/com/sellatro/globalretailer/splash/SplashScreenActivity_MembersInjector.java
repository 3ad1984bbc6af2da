/*
 * Fills the injected fields of a SplashScreenActivity: injectMembers takes a SplashApi and a
 * SharedPreferences from their providers and assigns them to the activity's api and preferences
 * fields, in that order.
 */
package com.sellatro.globalretailer.splash;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<SplashApi> splashApiProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert splashApiProvider != null;
    this.splashApiProvider = splashApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashScreenActivity_MembersInjector(splashApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null activity triggers a NullPointerException with a clear message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The constructor takes the API provider first and the preferences provider second, the
    // reverse of the sign-in and sign-up injectors, so callers must pass arguments in this order.
    instance.api = splashApiProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
  }
}
