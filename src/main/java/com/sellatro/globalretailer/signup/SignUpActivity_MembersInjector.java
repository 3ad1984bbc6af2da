/*
 * Fills the injected fields of a SignUpActivity: injectMembers reads a SharedPreferences and a
 * SignUpApi from their providers and writes them straight into the activity, so it must run before
 * the activity uses either field.
 */
package com.sellatro.globalretailer.signup;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<SignUpApi> apiProvider;

  public SignUpActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SignUpApi> apiProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SignUpApi> apiProvider) {
    return new SignUpActivity_MembersInjector(sharedPreferencesProvider, apiProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every call, so whether repeated injections share instances
    // depends on the bindings behind these providers.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.signUpApi = apiProvider.get();
  }
}
