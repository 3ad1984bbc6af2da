/*
 * Fills the addressPresenter and preferences fields of an AddAddressFragment that already exists,
 * drawing a fresh value from each provider on every injectMembers call. It builds no fragment
 * itself, so the caller must create the instance first and then pass it in.
 */
package com.sellatro.globalretailer.cart.addresses.fragments;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressFragment_MembersInjector implements MembersInjector<AddAddressFragment> {
  private final Provider<AddressPresenter> presenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AddAddressFragment_MembersInjector(
      Provider<AddressPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider only fails when
    // injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddAddressFragment> create(
      Provider<AddressPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AddAddressFragment_MembersInjector(presenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddAddressFragment instance) {
    // A null target fails at once with this message, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the preferences, so if presenterProvider throws, preferences is
    // left unset.
    instance.addressPresenter = presenterProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
  }
}
