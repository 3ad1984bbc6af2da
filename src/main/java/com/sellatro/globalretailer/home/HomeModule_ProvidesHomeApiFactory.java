/*
 * Builds a HomeApi on each get call by handing the Retrofit from its provider to
 * HomeModule.providesHomeApi. A null result from the module is rejected with a
 * NullPointerException, so get never hands null to its caller.
 */
package com.sellatro.globalretailer.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvidesHomeApiFactory implements Factory<HomeApi> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvidesHomeApiFactory(HomeModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    // Both the Retrofit lookup and the module call repeat on every get, and nothing is cached
    // here.
    return Preconditions.checkNotNull(
        module.providesHomeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeApi> create(HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvidesHomeApiFactory(module, retrofitProvider);
  }
}
