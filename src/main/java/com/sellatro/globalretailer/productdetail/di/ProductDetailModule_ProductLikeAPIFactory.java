/*
 * Yields the ProductUtilsAPI binding. provideProductLikeApi pulls a Retrofit from its provider and
 * lets ProductDetailModule.createProductUtilsApi build the API from it, and get simply forwards
 * there. Each request calls the module again, and nothing is stored beyond the module and the
 * provider.
 */
package com.sellatro.globalretailer.productdetail.di;

import com.sellatro.globalretailer.productdetail.ProductUtilsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailModule_ProductLikeAPIFactory implements Factory<ProductUtilsAPI> {
  private static final boolean $assertionsDisabled;

  private final ProductDetailModule module;
  private final Provider<Retrofit> retrofitProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public ProductUtilsAPI get() {
    return provideProductLikeApi();
  }

  public ProductDetailModule_ProductLikeAPIFactory(ProductDetailModule module,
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

  public ProductUtilsAPI provideProductLikeApi() {
    // A null returned by createProductUtilsApi is turned into a NullPointerException with this
    // message instead of being passed on to the caller.
    return Preconditions.checkNotNull(this.module.createProductUtilsApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductUtilsAPI> create(ProductDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductDetailModule_ProductLikeAPIFactory(module, retrofitProvider);
  }
}
