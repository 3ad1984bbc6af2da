/*
 * Supplies a WalletPurchaseApi by passing the Retrofit instance from retrofitProvider to the
 * module's provideWalletPurchaseApi method. get simply forwards to the method of the same name
 * here, and create is a static shortcut to the constructor.
 */
package com.sellatro.globalretailer.wallet.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletPurchaseModule_ProvidesWalletPurchaseApiFactory
    implements Factory<WalletPurchaseApi> {
  /**
   * The module instance holds the method that actually builds the API; this class only feeds it
   * Retrofit and checks what comes back.
   */
  private final WalletPurchaseModule module;
  private final Provider<Retrofit> retrofitProvider;

  public WalletPurchaseModule_ProvidesWalletPurchaseApiFactory(WalletPurchaseModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletPurchaseApi get() {
    return provideWalletPurchaseApi();
  }

  public WalletPurchaseApi provideWalletPurchaseApi() {
    // Retrofit is requested on every call, and a null from the module throws NullPointerException
    // with this message rather than returning null.
    return Preconditions.checkNotNull(
        module.provideWalletPurchaseApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletPurchaseApi> create(WalletPurchaseModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalletPurchaseModule_ProvidesWalletPurchaseApiFactory(module, retrofitProvider);
  }
}
