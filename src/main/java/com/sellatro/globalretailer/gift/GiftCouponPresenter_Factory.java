/*
 * Creates GiftCouponPresenter objects. get takes a GiftCouponsApi from its provider, passes it to
 * the presenter constructor, then applies the stored MembersInjector to the new presenter and
 * returns it. The class holds no presenter between calls, so each get yields a new one.
 */
package com.sellatro.globalretailer.gift;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GiftCouponPresenter_Factory
    implements Factory<GiftCouponPresenter> {
  private final MembersInjector<GiftCouponPresenter> membersInjector;

  private final Provider<GiftCouponsApi> giftCouponsApiProvider;

  public GiftCouponPresenter_Factory(
      MembersInjector<GiftCouponPresenter> membersInjector,
      Provider<GiftCouponsApi> giftCouponsApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert giftCouponsApiProvider != null;
    this.giftCouponsApiProvider = giftCouponsApiProvider;
  }

  @Override
  public GiftCouponPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, which lets
    // construction and field injection share one expression.
    return MembersInjectors.injectMembers(
        membersInjector, new GiftCouponPresenter(giftCouponsApiProvider.get()));
  }

  public static Factory<GiftCouponPresenter> create(
      MembersInjector<GiftCouponPresenter> membersInjector,
      Provider<GiftCouponsApi> giftCouponsApiProvider) {
    return new GiftCouponPresenter_Factory(membersInjector, giftCouponsApiProvider);
  }
}
