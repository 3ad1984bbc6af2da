/*
 * Yields a GiftCouponsApi on each get by calling the module's provideGiftCouponsApi with a
 * Retrofit taken from its provider at that moment. This class stores neither the Retrofit nor the
 * API. Any reuse across calls comes from the provider or the module method.
 */
package com.sellatro.globalretailer.gift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GiftCouponModule_ProvidesGiftCouponApiFactory
    implements Factory<GiftCouponsApi> {
  private final GiftCouponModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GiftCouponModule_ProvidesGiftCouponApiFactory(
      GiftCouponModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftCouponsApi get() {
    // A null return from provideGiftCouponsApi becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGiftCouponsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiftCouponsApi> create(
      GiftCouponModule module, Provider<Retrofit> retrofitProvider) {
    return new GiftCouponModule_ProvidesGiftCouponApiFactory(module, retrofitProvider);
  }
}
