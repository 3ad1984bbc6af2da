/*
 * Supplies a FavoriteApi on each get call by handing the Retrofit from its provider to the
 * module's provideFavoriteApi method. A null result is rejected. The static create method is
 * shorthand for the constructor.
 */
package com.sellatro.globalretailer.favourite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavoriteModule_ProvidesFavoriteApiFactory
    implements Factory<FavoriteApi> {
  private final FavoriteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FavoriteModule_ProvidesFavoriteApiFactory(
      FavoriteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteApi get() {
    // Retrofit is fetched again on every get. A null from the module throws NullPointerException
    // with the message below instead of passing null into injection.
    return Preconditions.checkNotNull(
        module.provideFavoriteApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteApi> create(
      FavoriteModule module, Provider<Retrofit> retrofitProvider) {
    return new FavoriteModule_ProvidesFavoriteApiFactory(module, retrofitProvider);
  }
}
