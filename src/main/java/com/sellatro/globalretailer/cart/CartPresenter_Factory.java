/*
 * Builds a CartPresenter by passing a CartApi from its provider to the constructor, then runs the
 * stored members injector over the new object before returning it. Each get call constructs a
 * fresh presenter.
 */
package com.sellatro.globalretailer.cart;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final MembersInjector<CartPresenter> membersInjector;

  private final Provider<CartApi> cartApiProvider;

  public CartPresenter_Factory(
      MembersInjector<CartPresenter> membersInjector, Provider<CartApi> cartApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cartApiProvider != null;
    this.cartApiProvider = cartApiProvider;
  }

  @Override
  public CartPresenter get() {  
    // Construction comes before member injection, so fields set by the injector are only filled in
    // after the constructor has finished.
    return MembersInjectors.injectMembers(membersInjector, new CartPresenter(cartApiProvider.get()));  
  }

  public static Factory<CartPresenter> create(
      MembersInjector<CartPresenter> membersInjector, Provider<CartApi> cartApiProvider) {  
    return new CartPresenter_Factory(membersInjector, cartApiProvider);
  }
}
