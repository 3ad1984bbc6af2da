/*
 * Injects a CartFragment's api, presenter and sharedPrefs fields from three providers kept from
 * construction, with create as a static shortcut to the constructor. Each injectMembers call asks
 * every provider once, in field order, so whatever they return on that call is what lands on the
 * fragment.
 */
package com.sellatro.globalretailer.cart;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartApi> cartApiProvider;

  private final Provider<CartPresenter> cartPresenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CartFragment_MembersInjector(
      Provider<CartApi> cartApiProvider, 
      Provider<CartPresenter> cartPresenterProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These null checks rely on assert, which Java skips unless assertions are enabled.
    assert cartApiProvider != null;
    this.cartApiProvider = cartApiProvider;
    assert cartPresenterProvider != null;
    this.cartPresenterProvider = cartPresenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<CartApi> cartApiProvider, 
      Provider<CartPresenter> cartPresenterProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new CartFragment_MembersInjector(cartApiProvider, cartPresenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Rejecting a null fragment first means no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = cartApiProvider.get();
    instance.presenter = cartPresenterProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
  }
}
