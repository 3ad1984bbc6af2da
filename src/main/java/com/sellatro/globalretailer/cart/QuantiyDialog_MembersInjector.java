/*
 * Sets a QuantiyDialog's cartApi and presenter fields from a CartApi provider and a CartPresenter
 * provider kept from construction. injectMembers asks each provider once per call, cartApi first.
 */
package com.sellatro.globalretailer.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuantiyDialog_MembersInjector implements MembersInjector<QuantiyDialog> {
  private final Provider<CartApi> cartApiProvider;

  private final Provider<CartPresenter> cartPresenterProvider;

  public QuantiyDialog_MembersInjector(
      Provider<CartApi> cartApiProvider, Provider<CartPresenter> cartPresenterProvider) {  
    // These asserts only check when assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert cartApiProvider != null;
    this.cartApiProvider = cartApiProvider;
    assert cartPresenterProvider != null;
    this.cartPresenterProvider = cartPresenterProvider;
  }

  public static MembersInjector<QuantiyDialog> create(
      Provider<CartApi> cartApiProvider, Provider<CartPresenter> cartPresenterProvider) {  
      return new QuantiyDialog_MembersInjector(cartApiProvider, cartPresenterProvider);
  }

  @Override
  public void injectMembers(QuantiyDialog instance) {
    // A null dialog is refused before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cartApi = cartApiProvider.get();
    instance.presenter = cartPresenterProvider.get();
  }
}
