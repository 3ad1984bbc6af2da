/*
 * Fills the walletHistoryApi field of a WalletHistoryActivity from the provider given at
 * construction, so the activity gets its WalletHistoryApi without building one itself.
 */
package com.sellatro.globalretailer.wallet.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletHistoryActivity_MembersInjector
    implements MembersInjector<WalletHistoryActivity> {
  private final Provider<WalletHistoryApi> walletHistoryApiProvider;

  public WalletHistoryActivity_MembersInjector(Provider<WalletHistoryApi> walletHistoryApiProvider) {
    assert walletHistoryApiProvider != null;
    this.walletHistoryApiProvider = walletHistoryApiProvider;
  }

  public static MembersInjector<WalletHistoryActivity> create(
      Provider<WalletHistoryApi> walletHistoryApiProvider) {
    return new WalletHistoryActivity_MembersInjector(walletHistoryApiProvider);
  }

  @Override
  public void injectMembers(WalletHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether two activities share one
    // WalletHistoryApi depends on the provider passed in; a null activity fails above, before the
    // provider is touched.
    instance.walletHistoryApi = walletHistoryApiProvider.get();
  }
}
