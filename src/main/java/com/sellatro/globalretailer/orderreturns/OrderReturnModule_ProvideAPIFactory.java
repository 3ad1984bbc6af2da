/*
 * Creates OrderReturnApi by passing the Retrofit from retrofitProvider into
 * OrderReturnModule.provideOrderReturnApi and refusing a null result. get and this class's own
 * provideOrderReturnApi share that path, and the module method runs again on each call.
 */
package com.sellatro.globalretailer.orderreturns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderReturnModule_ProvideAPIFactory implements Factory<OrderReturnApi> {
  private final OrderReturnModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public OrderReturnApi get() {  
    return provideOrderReturnApi();
  }

  public OrderReturnModule_ProvideAPIFactory(OrderReturnModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public OrderReturnApi provideOrderReturnApi() {  
      // The factory and the module have methods with the same name. This call goes to the module,
      // not back into the factory, so it does not recurse.
      return Preconditions.checkNotNull(
          module.provideOrderReturnApi(retrofitProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderReturnApi> create(OrderReturnModule module, Provider<Retrofit> retrofitProvider) {  
      return new OrderReturnModule_ProvideAPIFactory(module, retrofitProvider);
  }
}
