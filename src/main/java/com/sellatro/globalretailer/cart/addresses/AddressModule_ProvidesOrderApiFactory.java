/*
 * Supplies OrderApis by passing a Retrofit instance, fetched through the provider on each get()
 * call, to the shared AddressModule's createOrderApi.
 */
package com.sellatro.globalretailer.cart.addresses;

import com.sellatro.globalretailer.cart.OrderApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvidesOrderApiFactory implements Factory<OrderApis> {
  private final AddressModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvidesOrderApiFactory(
      AddressModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is kept and only
    // fails when get() uses it.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApis get() {
    // If createOrderApi returns null, checkNotNull turns it into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.createOrderApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApis> create(AddressModule module, Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvidesOrderApiFactory(module, retrofitProvider);
  }
}
