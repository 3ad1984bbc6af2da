/*
 * Supplies a ProductListAPI to Dagger: each get() asks the provider for a Retrofit instance and
 * passes it to the module's provideAPI method, with no caching in this class.
 */
package com.sellatro.globalretailer.productlisting.di;

import com.sellatro.globalretailer.productlisting.ProductListAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListModule_ProvideAPIFactory implements Factory<ProductListAPI> {
  private final ProductListModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProductListModule_ProvideAPIFactory(
      ProductListModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and first fails as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductListAPI get() {
    return Preconditions.checkNotNull(
        module.provideAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListAPI> create(
      ProductListModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductListModule_ProvideAPIFactory(module, retrofitProvider);
  }
}
