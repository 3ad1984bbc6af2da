/*
 * Creates ForgotApi objects on demand: each get reads a Retrofit from its provider and passes it
 * to the module's createForgotApi. create is a static equivalent of the constructor.
 */
package com.sellatro.globalretailer.forgot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgotModule_ProvidesForgotApiFactory
    implements Factory<ForgotApi> {
  private final ForgotModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ForgotModule_ProvidesForgotApiFactory(
      ForgotModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotApi get() {
    // The module method's result is checked, so a null ForgotApi raises NullPointerException with
    // the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.createForgotApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotApi> create(
      ForgotModule module, Provider<Retrofit> retrofitProvider) {
    return new ForgotModule_ProvidesForgotApiFactory(module, retrofitProvider);
  }
}
