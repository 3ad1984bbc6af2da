/*
 * Injects a MyAccountFragment by assigning a SharedPreferences to its preferences field and an
 * AddressApis to its addressListingApi field. injectMembers forwards to injectFragment, and every
 * call asks both providers from the constructor or create() for fresh values. The fragment's
 * fields must be reachable from this package for these direct assignments to compile.
 */
package com.sellatro.globalretailer.myaccount.fragment;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.cart.addresses.AddressApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector
    implements MembersInjector<MyAccountFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AddressApis> addressApisProvider;

  @Override
  public void injectMembers(MyAccountFragment instance) {
    injectFragment(instance);
  }

  public MyAccountFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressApis> addressApisProvider) {
    // Asserts only run with assertions enabled; a null provider otherwise breaks injection later.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert addressApisProvider != null;
    this.addressApisProvider = addressApisProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressApis> addressApisProvider) {
    return new MyAccountFragment_MembersInjector(
        sharedPreferencesProvider, addressApisProvider);
  }

  public void injectFragment(MyAccountFragment instance) {
    // Checked first so a null fragment fails with a clear message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = sharedPreferencesProvider.get();
    instance.addressListingApi = addressApisProvider.get();
  }
}
