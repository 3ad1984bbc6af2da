/*
 * Fills two fields of a WalletPurchaseActivity, its WalletPurchaseApi and its SharedPreferences,
 * each from its own provider given at construction.
 */
package com.sellatro.globalretailer.wallet.purchase;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPurchaseActivity_MembersInjector
    implements MembersInjector<WalletPurchaseActivity> {
  private final Provider<WalletPurchaseApi> walletPurchaseApiProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The API provider comes first and the preferences provider second, and create passes them
   * through in that same order, so swapping arguments of matching types would not be caught.
   */
  public WalletPurchaseActivity_MembersInjector(
      Provider<WalletPurchaseApi> walletPurchaseApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert walletPurchaseApiProvider != null;
    this.walletPurchaseApiProvider = walletPurchaseApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<WalletPurchaseActivity> create(
      Provider<WalletPurchaseApi> walletPurchaseApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WalletPurchaseActivity_MembersInjector(
        walletPurchaseApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WalletPurchaseActivity instance) {
    // A null activity is rejected before either provider is called, so no dependency is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The API field is set before the preferences field; if the first provider throws, the
    // preferences field is left as it was.
    instance.walletPurchaseApi = walletPurchaseApiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
