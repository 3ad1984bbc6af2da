/*
 * Supplies an OffersApi to Dagger by handing a Retrofit from the provider to the module's
 * provideOffersApi on each get(). A null return is turned into a NullPointerException with a fixed
 * message rather than being passed on. There is no caching in this factory, so each get() builds
 * through the module again.
 */
package com.sellatro.globalretailer.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OffersModule_ProvidesOffersApiFactory
    implements Factory<OffersApi> {
  private final OffersModule module;

  private final Provider<Retrofit> retrofitProvider;

  @Override public OffersApi get() {
    return provideApi();
  }

  public OffersModule_ProvidesOffersApiFactory(
      OffersModule module, Provider<Retrofit> retrofitProvider) {
    // Skipped unless assertions are enabled, so a null here surfaces only at get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public OffersApi provideApi() {
    return Preconditions.checkNotNull(
        module.provideOffersApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OffersApi> create(
      OffersModule module, Provider<Retrofit> retrofitProvider) {
    return new OffersModule_ProvidesOffersApiFactory(module, retrofitProvider);
  }
}
