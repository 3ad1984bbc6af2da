/*
 * Populates an OrderAddressFragment's addressApis, orderApi, addressPresenter and homeApi fields
 * from four providers held since construction; create only forwards to the constructor.
 * injectMembers first refuses a null fragment with NullPointerException, then queries each
 * provider once per call, in the order listed.
 */
package com.sellatro.globalretailer.cart;

import com.sellatro.globalretailer.cart.addresses.AddressApis;
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter;
import com.sellatro.globalretailer.home.HomeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderAddressFragment_MembersInjector implements MembersInjector<OrderAddressFragment> {
  private final Provider<AddressApis> addressApisProvider;

  private final Provider<OrderApis> orderApisProvider;

  private final Provider<AddressPresenter> addressPresenterProvider;

  private final Provider<HomeApi> homeApiProvider;

  public OrderAddressFragment_MembersInjector(
      Provider<AddressApis> addressApisProvider, 
      Provider<OrderApis> orderApisProvider, 
      Provider<AddressPresenter> addressPresenterProvider, 
      Provider<HomeApi> homeApiProvider) {  
    // Each provider is null-checked by assert, which only has effect when Java assertions are
    // enabled. Without them, a null provider is stored and the failure shows up as a
    // NullPointerException when injectMembers calls its get.
    assert addressApisProvider != null;
    this.addressApisProvider = addressApisProvider;
    assert orderApisProvider != null;
    this.orderApisProvider = orderApisProvider;
    assert addressPresenterProvider != null;
    this.addressPresenterProvider = addressPresenterProvider;
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
  }

  public static MembersInjector<OrderAddressFragment> create(
      Provider<AddressApis> addressApisProvider, 
      Provider<OrderApis> orderApisProvider, 
      Provider<AddressPresenter> addressPresenterProvider, 
      Provider<HomeApi> homeApiProvider) {  
      return new OrderAddressFragment_MembersInjector(addressApisProvider, orderApisProvider, addressPresenterProvider, homeApiProvider);
  }

  @Override
  public void injectMembers(OrderAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values come from the providers at injection time, so a fragment injected twice receives
    // whatever each provider returns on the second call.
    instance.addressApis = addressApisProvider.get();
    instance.orderApi = orderApisProvider.get();
    instance.addressPresenter = addressPresenterProvider.get();
    instance.homeApi = homeApiProvider.get();
  }
}
