/*
 * Fills the injected fields of a SignInActivity: injectMembers pulls a SharedPreferences and a
 * SignInApi from their providers and assigns them directly to the activity's fields, so it must
 * run before the activity reads either field.
 */
package com.sellatro.globalretailer.signin;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<SignInApi> apiProvider;

  public SignInActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SignInApi> apiProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SignInApi> apiProvider) {
    return new SignInActivity_MembersInjector(sharedPreferencesProvider, apiProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // A null target is rejected up front with an explicit message, before any provider is queried
    // or any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.signInApi = apiProvider.get();
  }
}
