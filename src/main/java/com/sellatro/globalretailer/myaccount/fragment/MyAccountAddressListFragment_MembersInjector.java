/*
 * Fills the two injected fields of a MyAccountAddressListFragment. injectMembers delegates to
 * injectFragment, which takes one AddressApis and one AddressPresenter from the providers given to
 * the constructor or create(). It assigns them to the fragment's addressApis and addressPresenters
 * fields. Both providers are called again on each injection, so whether fragments share these
 * objects is decided by the providers, not here.
 */
package com.sellatro.globalretailer.myaccount.fragment;

import com.sellatro.globalretailer.cart.addresses.AddressApis;
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountAddressListFragment_MembersInjector
    implements MembersInjector<MyAccountAddressListFragment> {
  private final Provider<AddressApis> addressApisProvider;

  private final Provider<AddressPresenter> addressPresenterProvider;

  @Override
  public void injectMembers(MyAccountAddressListFragment instance) {
    injectFragment(instance);
  }

  public MyAccountAddressListFragment_MembersInjector(
      Provider<AddressApis> addressApisProvider,
      Provider<AddressPresenter> addressPresenterProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider may only surface
    // as a NullPointerException during injection.
    assert addressApisProvider != null;
    this.addressApisProvider = addressApisProvider;
    assert addressPresenterProvider != null;
    this.addressPresenterProvider = addressPresenterProvider;
  }

  public static MembersInjector<MyAccountAddressListFragment> create(
      Provider<AddressApis> addressApisProvider,
      Provider<AddressPresenter> addressPresenterProvider) {
    return new MyAccountAddressListFragment_MembersInjector(
        addressApisProvider, addressPresenterProvider);
  }

  public void injectFragment(MyAccountAddressListFragment instance) {
    // A null fragment is rejected before either provider is called, so no instance is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addressApis = addressApisProvider.get();
    instance.addressPresenters = addressPresenterProvider.get();
  }
}
