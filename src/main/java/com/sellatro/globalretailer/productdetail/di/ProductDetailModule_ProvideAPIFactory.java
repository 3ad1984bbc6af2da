/*
 * Supplies ProductDetailAPI through the module's createProductDetailApi, feeding it the Retrofit
 * obtained from the provider on each call. get and provideProductDetailApi follow the same path,
 * and create only wraps the constructor.
 */
package com.sellatro.globalretailer.productdetail.di;

import com.sellatro.globalretailer.productdetail.ProductDetailAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailModule_ProvideAPIFactory implements Factory<ProductDetailAPI> {
  /**
   * Initialised inline to true rather than in a static block. Either way, the constructor's null
   * checks short-circuit and raise no AssertionError.
   */
  private static final boolean $assertionsDisabled = true;

  private final ProductDetailModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public ProductDetailAPI get() {
    return provideProductDetailApi();
  }

  public ProductDetailModule_ProvideAPIFactory(ProductDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && retrofitProvider == null) {
      throw new AssertionError();
    } else {
      this.retrofitProvider = retrofitProvider;
    }
  }

  public ProductDetailAPI provideProductDetailApi() {
    // The module's result must be non-null, and a null becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(this.module.createProductDetailApi(this
        .retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailAPI> create(ProductDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductDetailModule_ProvideAPIFactory(module, retrofitProvider);
  }
}
