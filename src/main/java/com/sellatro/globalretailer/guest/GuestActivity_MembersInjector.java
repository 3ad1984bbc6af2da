/*
 * Fills a GuestActivity's shared-preferences and sign-in API fields from two providers that the
 * constructor stores. The static create method and the constructor build the same object, and
 * injectMembers must run on a non-null activity before those fields are read.
 */
package com.sellatro.globalretailer.guest;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.signin.SignInApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestActivity_MembersInjector implements MembersInjector<GuestActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SignInApi> signInApiProvider;

  public GuestActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SignInApi> signInApiProvider) {
    // The assert checks run only when the JVM has assertions enabled, so a null provider can
    // otherwise slip through and only fail later, as a NullPointerException inside injectMembers.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert signInApiProvider != null;
    this.signInApiProvider = signInApiProvider;
  }

  public static MembersInjector<GuestActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SignInApi> signInApiProvider) {
    return new GuestActivity_MembersInjector(sharedPreferencesProvider, signInApiProvider);
  }

  @Override
  public void injectMembers(GuestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.signInApi = signInApiProvider.get();
  }
}
