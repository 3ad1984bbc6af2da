/*
 * Sets the api and presenter fields of a CartEditFragment from a CartApi provider and a
 * CartPresenter provider held since construction. injectMembers fetches from each provider on
 * every call, api first.
 */
package com.sellatro.globalretailer.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartEditFragment_MembersInjector implements MembersInjector<CartEditFragment> {
  private final Provider<CartApi> cartApiProvider;

  private final Provider<CartPresenter> cartPresenterProvider;

  public CartEditFragment_MembersInjector(
      Provider<CartApi> cartApiProvider, Provider<CartPresenter> cartPresenterProvider) {  
    // The asserts guard against null providers only when assertions are enabled; otherwise the
    // null is stored.
    assert cartApiProvider != null;
    this.cartApiProvider = cartApiProvider;
    assert cartPresenterProvider != null;
    this.cartPresenterProvider = cartPresenterProvider;
  }

  public static MembersInjector<CartEditFragment> create(
      Provider<CartApi> cartApiProvider, Provider<CartPresenter> cartPresenterProvider) {  
      return new CartEditFragment_MembersInjector(cartApiProvider, cartPresenterProvider);
  }

  @Override
  public void injectMembers(CartEditFragment instance) {
    // A null fragment raises NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = cartApiProvider.get();
    instance.presenter = cartPresenterProvider.get();
  }
}
