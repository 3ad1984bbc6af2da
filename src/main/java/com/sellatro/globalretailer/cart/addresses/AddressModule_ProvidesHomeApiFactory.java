/*
 * Supplies HomeApi by handing a Retrofit instance, fetched through the provider on each get()
 * call, to the shared AddressModule's createHomeApi.
 */
package com.sellatro.globalretailer.cart.addresses;

import com.sellatro.globalretailer.home.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvidesHomeApiFactory implements Factory<HomeApi> {
  private final AddressModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvidesHomeApiFactory(
      AddressModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is kept and only
    // fails when get() uses it.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    // If createHomeApi returns null, checkNotNull turns it into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.createHomeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeApi> create(AddressModule module, Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvidesHomeApiFactory(module, retrofitProvider);
  }
}
