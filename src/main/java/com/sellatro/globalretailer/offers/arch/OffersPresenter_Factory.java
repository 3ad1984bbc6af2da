/*
 * Builds an OffersPresenter in two steps. The OffersApi from apiProvider goes to its constructor,
 * then the members injector fills any injected fields or methods on the new object.
 * MembersInjectors.injectMembers returns that same instance. Construction must come first because
 * member injection needs an existing object. Each get() makes a new presenter.
 */
package com.sellatro.globalretailer.offers.arch;

import com.sellatro.globalretailer.offers.OffersApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OffersPresenter_Factory implements Factory<OffersPresenter> {
  private final MembersInjector<OffersPresenter> membersInjector;

  private final Provider<OffersApi> apiProvider;

  @Override public OffersPresenter get() {
    return createPresenter();
  }

  public OffersPresenter_Factory(MembersInjector<OffersPresenter> membersInjector,
      Provider<OffersApi> apiProvider) {
    // Without enabled assertions a null injector or provider is accepted and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public OffersPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new OffersPresenter(apiProvider.get()));
  }

  public static Factory<OffersPresenter> create(MembersInjector<OffersPresenter> membersInjector,
      Provider<OffersApi> apiProvider) {
    return new OffersPresenter_Factory(membersInjector, apiProvider);
  }
}
