/*
 * Produces a WalletHistoryApi by handing the Retrofit instance from retrofitProvider to the
 * module's createWalletHistoryApi method. get forwards to provideWalletHistoryApi, which does the
 * work, and the static create only calls the constructor.
 */
package com.sellatro.globalretailer.wallet.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletHistoryModule_ProvidesWalletHistoryApiFactory implements Factory<WalletHistoryApi> {
  /**
   * The module holds the actual building logic; this class only supplies its Retrofit argument and
   * checks the result.
   */
  private final WalletHistoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public WalletHistoryModule_ProvidesWalletHistoryApiFactory(WalletHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletHistoryApi get() {
    return provideWalletHistoryApi();
  }

  public WalletHistoryApi provideWalletHistoryApi() {
    // Retrofit is fetched anew on each call, and a null from the module throws
    // NullPointerException with this message instead of reaching callers.
    return Preconditions.checkNotNull(
        module.createWalletHistoryApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletHistoryApi> create(WalletHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalletHistoryModule_ProvidesWalletHistoryApiFactory(module, retrofitProvider);
  }
}
