/*
 * Injects an UpdateAddressMyAccountFragment by setting its addressPresenter from an
 * AddressPresenter provider and its preferences from a SharedPreferences provider. injectMembers
 * simply calls injectFragment, and both providers, supplied through the constructor or create(),
 * are consulted on every call. Whether the presenter is shared with other screens depends on how
 * that provider is bound.
 */
package com.sellatro.globalretailer.myaccount.fragment;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAddressMyAccountFragment_MembersInjector
    implements MembersInjector<UpdateAddressMyAccountFragment> {
  private final Provider<AddressPresenter> addressPresenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public void injectMembers(UpdateAddressMyAccountFragment instance) {
    injectFragment(instance);
  }

  public UpdateAddressMyAccountFragment_MembersInjector(
      Provider<AddressPresenter> addressPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Asserts are active only with assertions enabled, so they cannot be relied on to reject null
    // providers.
    assert addressPresenterProvider != null;
    this.addressPresenterProvider = addressPresenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UpdateAddressMyAccountFragment> create(
      Provider<AddressPresenter> addressPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpdateAddressMyAccountFragment_MembersInjector(
        addressPresenterProvider, sharedPreferencesProvider);
  }

  public void injectFragment(UpdateAddressMyAccountFragment instance) {
    // Rejects a null fragment up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addressPresenter = addressPresenterProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
  }
}
