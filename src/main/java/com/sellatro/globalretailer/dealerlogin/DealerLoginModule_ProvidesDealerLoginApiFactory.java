/*
 * Produces a DealerLoginApi by handing a Retrofit, taken from retrofitProvider, to
 * DealerLoginModule.providesDealerLoginApi on each get() call. Nothing is cached here, so every
 * call asks both the provider and the module again.
 */
package com.sellatro.globalretailer.dealerlogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DealerLoginModule_ProvidesDealerLoginApiFactory implements Factory<DealerLoginApi> {
  private final DealerLoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DealerLoginModule_ProvidesDealerLoginApiFactory(
      DealerLoginModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;  
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, not a null
   * result.
   */
  @Override
  public DealerLoginApi get() {  
    return Preconditions.checkNotNull(
        module.providesDealerLoginApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealerLoginApi> create(
      DealerLoginModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new DealerLoginModule_ProvidesDealerLoginApiFactory(module, retrofitProvider);
  }
  
}
