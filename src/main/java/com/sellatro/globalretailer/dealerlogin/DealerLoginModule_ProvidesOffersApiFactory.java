/*
 * Yields a SplashApi from DealerLoginModule.providesOffersApi, fed with a Retrofit taken from
 * retrofitProvider at each get(). The factory keeps no result, so repeated calls repeat both
 * lookups.
 */
package com.sellatro.globalretailer.dealerlogin;

import com.sellatro.globalretailer.splash.SplashApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DealerLoginModule_ProvidesOffersApiFactory implements Factory<SplashApi> {
  private final DealerLoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DealerLoginModule_ProvidesOffersApiFactory(
      DealerLoginModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;  
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is fetched first, then the module method runs; if it returns null, checkNotNull
   * throws a NullPointerException instead of passing null on.
   */
  @Override
  public SplashApi get() {  
    return Preconditions.checkNotNull(
        module.providesOffersApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashApi> create(
      DealerLoginModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new DealerLoginModule_ProvidesOffersApiFactory(module, retrofitProvider);
  }
  
}
