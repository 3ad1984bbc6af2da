/*
 * Builds a ProductListPresenter for Dagger. Each get() call constructs a new presenter from a
 * ProductListAPI taken from the provider, then runs the members injector on it, so its injected
 * fields and methods are filled before it is handed out.
 */
package com.sellatro.globalretailer.productlisting.arch;

import com.sellatro.globalretailer.productlisting.ProductListAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final MembersInjector<ProductListPresenter> membersInjector;
  private final Provider<ProductListAPI> apiProvider;

  public ProductListPresenter_Factory(
      MembersInjector<ProductListPresenter> membersInjector, Provider<ProductListAPI> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductListPresenter get() {
    // The constructor argument is supplied first; member injection runs after construction and
    // returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ProductListPresenter(apiProvider.get()));
  }

  public static Factory<ProductListPresenter> create(
      MembersInjector<ProductListPresenter> membersInjector,
      Provider<ProductListAPI> apiProvider) {
    return new ProductListPresenter_Factory(membersInjector, apiProvider);
  }
}
