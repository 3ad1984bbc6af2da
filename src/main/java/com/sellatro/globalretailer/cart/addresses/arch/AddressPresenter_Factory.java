/*
 * Builds a new AddressPresenter on each get() call. A freshly provided AddressApis goes into its
 * constructor, then membersInjector fills the object's injected fields before it is returned.
 */
package com.sellatro.globalretailer.cart.addresses.arch;

import com.sellatro.globalretailer.cart.addresses.AddressApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;

  private final Provider<AddressApis> addressApisProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<AddressApis> addressApisProvider) {
    // These asserts only run with assertions enabled, so a null injector or provider otherwise
    // goes unnoticed until get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert addressApisProvider != null;
    this.addressApisProvider = addressApisProvider;
  }

  @Override
  public AddressPresenter get() {
    // Constructor injection runs first and field injection second, so fields filled by
    // membersInjector are still unset while the AddressPresenter constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new AddressPresenter(addressApisProvider.get()));
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<AddressApis> addressApisProvider) {
    return new AddressPresenter_Factory(membersInjector, addressApisProvider);
  }
}
