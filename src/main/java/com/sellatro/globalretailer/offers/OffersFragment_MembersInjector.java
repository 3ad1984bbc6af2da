/*
 * Injects an OffersFragment with an OffersApi in offersApi and an OffersPresenter in
 * offersPresenter. injectMembers delegates to injectFragment, which asks each provider for a value
 * on every call. The providers are supplied through the constructor or the static create().
 */
package com.sellatro.globalretailer.offers;

import com.sellatro.globalretailer.offers.arch.OffersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersFragment_MembersInjector
    implements MembersInjector<OffersFragment> {
  private final Provider<OffersApi> offersApiProvider;

  private final Provider<OffersPresenter> offersPresenterProvider;

  @Override
  public void injectMembers(OffersFragment instance) {
    injectFragment(instance);
  }

  public OffersFragment_MembersInjector(
      Provider<OffersApi> offersApiProvider,
      Provider<OffersPresenter> offersPresenterProvider) {
    // These null checks only take effect when assertions are enabled.
    assert offersApiProvider != null;
    this.offersApiProvider = offersApiProvider;
    assert offersPresenterProvider != null;
    this.offersPresenterProvider = offersPresenterProvider;
  }

  public static MembersInjector<OffersFragment> create(
      Provider<OffersApi> offersApiProvider,
      Provider<OffersPresenter> offersPresenterProvider) {
    return new OffersFragment_MembersInjector(offersApiProvider, offersPresenterProvider);
  }

  public void injectFragment(OffersFragment instance) {
    // A null fragment is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.offersApi = offersApiProvider.get();
    instance.offersPresenter = offersPresenterProvider.get();
  }
}
