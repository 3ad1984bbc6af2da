/*
 * Supplies a ProductUtilsAPI by calling JustForYouModule.productLikeAPI with the Retrofit from its
 * provider each time get runs. The constructor stores the module and the provider, and create
 * simply calls that constructor.
 */
package com.sellatro.globalretailer.justforyou.di;

import com.sellatro.globalretailer.productdetail.ProductUtilsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JustForYouModule_ProductLikeAPIFactory implements Factory<ProductUtilsAPI> {
  private final JustForYouModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JustForYouModule_ProductLikeAPIFactory(JustForYouModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductUtilsAPI get() {
    // A null return from productLikeAPI makes checkNotNull throw a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        module.productLikeAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductUtilsAPI> create(JustForYouModule module, Provider<Retrofit> retrofitProvider) {
    return new JustForYouModule_ProductLikeAPIFactory(module, retrofitProvider);
  }
}
