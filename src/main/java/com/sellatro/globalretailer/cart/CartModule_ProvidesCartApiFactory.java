/*
 * Produces a CartApi each time get is called by handing a Retrofit from its provider to
 * CartModule.provideCartApi. create builds the factory from the same module and provider.
 */
package com.sellatro.globalretailer.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_ProvidesCartApiFactory implements Factory<CartApi> {
  private final CartModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartModule_ProvidesCartApiFactory(
      CartModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartApi get() {  
    // A null result from provideCartApi becomes a NullPointerException carrying this message, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNull(
        module.provideCartApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<CartApi> create(CartModule module, Provider<Retrofit> retrofitProvider) {  
    return new CartModule_ProvidesCartApiFactory(module, retrofitProvider);
  }
}
