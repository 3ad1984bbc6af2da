/*
 * Supplies a HomeActivity with its home API, splash API and shared preferences, each taken from a
 * provider stored at construction. create wraps the constructor. injectMembers rejects a null
 * target first and then assigns all three fields, so callers must invoke it before the activity
 * uses any of them.
 */
package com.sellatro.globalretailer.home;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.splash.SplashApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<SplashApi> splashApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeApi> homeApiProvider,
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
    assert splashApiProvider != null;
    this.splashApiProvider = splashApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeApi> homeApiProvider,
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HomeActivity_MembersInjector(homeApiProvider, splashApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if one provider's get throws, the fields already assigned
    // keep their new values and the rest stay unchanged.
    instance.homeApi = homeApiProvider.get();
    instance.splashApi = splashApiProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
  }
}
