/*
 * Supplies OrderApis by feeding the Retrofit from retrofitProvider to
 * PaymentModule.createOrderApis. get forwards to provideOrderApi, which calls the module every
 * time and throws a NullPointerException with the given message when the module returns null.
 */
package com.sellatro.globalretailer.payment;

import com.sellatro.globalretailer.cart.OrderApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentModule_ProvidesOrderApiFactory implements Factory<OrderApis> {
  private final PaymentModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public OrderApis get() {  
    return provideOrderApi();
  }

  /**
   * The constructor and create only store the module and provider without calling them, so no
   * Retrofit is requested until the first get.
   */
  public PaymentModule_ProvidesOrderApiFactory(PaymentModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public OrderApis provideOrderApi() {  
      return Preconditions.checkNotNull(
          module.createOrderApis(retrofitProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApis> create(PaymentModule module, Provider<Retrofit> retrofitProvider) {  
      return new PaymentModule_ProvidesOrderApiFactory(module, retrofitProvider);
  }
}
