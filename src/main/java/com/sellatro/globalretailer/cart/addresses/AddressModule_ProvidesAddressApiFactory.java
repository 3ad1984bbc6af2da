/*
 * Supplies AddressApis by asking the shared AddressModule to build one from a Retrofit instance,
 * which is fetched through the provider on each get() call.
 */
package com.sellatro.globalretailer.cart.addresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvidesAddressApiFactory implements Factory<AddressApis> {
  private final AddressModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvidesAddressApiFactory(
      AddressModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressApis get() {
    // If createAddressApi returns null, checkNotNull throws a NullPointerException with this
    // message rather than passing null on.
    return Preconditions.checkNotNull(
        module.createAddressApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressApis> create(
      AddressModule module, Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvidesAddressApiFactory(module, retrofitProvider);
  }
}
