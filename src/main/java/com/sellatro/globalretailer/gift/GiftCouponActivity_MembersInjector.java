/*
 * Fills three fields of a GiftCouponActivity, apiVar, presenterVar and sharedPrefs, from providers
 * for GiftCouponsApi, GiftCouponPresenter and SharedPreferences. The three providers are fixed
 * when the injector is built, through the constructor or create, and are read again on every
 * injectMembers call. The presenter provider here is independent of the API provider. The
 * presenter's own API and the activity's apiVar are the same object only if the providers arrange
 * it.
 */
package com.sellatro.globalretailer.gift;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCouponActivity_MembersInjector
    implements MembersInjector<GiftCouponActivity> {
  private final Provider<GiftCouponsApi> giftCouponsApiProvider;

  private final Provider<GiftCouponPresenter> giftCouponPresenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GiftCouponActivity_MembersInjector(
      Provider<GiftCouponsApi> giftCouponsApiProvider,
      Provider<GiftCouponPresenter> giftCouponPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Constructor arguments follow the order api, presenter, preferences, and create forwards them
    // in that order. Because the three Provider types differ, swapping two arguments at a call
    // site fails to compile rather than mixing up fields.
    assert giftCouponsApiProvider != null;
    this.giftCouponsApiProvider = giftCouponsApiProvider;
    assert giftCouponPresenterProvider != null;
    this.giftCouponPresenterProvider = giftCouponPresenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GiftCouponActivity> create(
      Provider<GiftCouponsApi> giftCouponsApiProvider,
      Provider<GiftCouponPresenter> giftCouponPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GiftCouponActivity_MembersInjector(
        giftCouponsApiProvider, giftCouponPresenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GiftCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs apiVar, presenterVar, then sharedPrefs; if a provider throws, the fields before it
    // are already set and those after it stay unset. Sharing across injections depends on each
    // provider's scope.
    instance.apiVar = giftCouponsApiProvider.get();
    instance.presenterVar = giftCouponPresenterProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
  }
}
