/*
 * Produces a SplashApi by passing the provided Retrofit to SplashModule.providesOffersApi whenever
 * get is called. create and the constructor are two ways to build the same factory, which holds
 * only the module and the Retrofit provider.
 */
package com.sellatro.globalretailer.home;

import com.sellatro.globalretailer.splash.SplashApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashModule_ProvidesOffersApiFactory implements Factory<SplashApi> {
  private final SplashModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_ProvidesOffersApiFactory(SplashModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashApi get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, rather than passing null to the caller.
    return Preconditions.checkNotNull(
        module.providesOffersApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashApi> create(SplashModule module, Provider<Retrofit> retrofitProvider) {
    return new SplashModule_ProvidesOffersApiFactory(module, retrofitProvider);
  }
}
