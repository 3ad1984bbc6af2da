/*
 * Supplies a ProductUtilsAPI to Dagger by passing a Retrofit instance from the provider into the
 * module's productLikeAPI method on every get() call; nothing is cached here.
 */
package com.sellatro.globalretailer.productlisting.di;

import com.sellatro.globalretailer.productdetail.ProductUtilsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListModule_ProductLikeAPIFactory implements Factory<ProductUtilsAPI> {
  private final ProductListModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProductListModule_ProductLikeAPIFactory(
      ProductListModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductUtilsAPI get() {
    // A null from the module method is not passed to the caller; it becomes a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.productLikeAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductUtilsAPI> create(
      ProductListModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductListModule_ProductLikeAPIFactory(module, retrofitProvider);
  }
}
