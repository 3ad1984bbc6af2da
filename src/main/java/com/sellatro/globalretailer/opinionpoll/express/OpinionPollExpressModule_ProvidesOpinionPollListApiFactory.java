/*
 * Supplies an OpinionPollExpressApi to Dagger. On each get(), it asks the provider for a Retrofit
 * and passes it to the module's createApi method. The factory's own name differs from that
 * method's name. A null from createApi becomes a NullPointerException with a fixed message.
 * Nothing is cached, so every get() calls createApi again.
 */
package com.sellatro.globalretailer.opinionpoll.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OpinionPollExpressModule_ProvidesOpinionPollListApiFactory
    implements Factory<OpinionPollExpressApi> {
  private final OpinionPollExpressModule module;

  private final Provider<Retrofit> retrofitProvider;

  @Override public OpinionPollExpressApi get() {
    return provideApi();
  }

  public OpinionPollExpressModule_ProvidesOpinionPollListApiFactory(
      OpinionPollExpressModule module, Provider<Retrofit> retrofitProvider) {
    // Asserts apply only with assertions enabled; otherwise a null is stored and fails at get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public OpinionPollExpressApi provideApi() {
    return Preconditions.checkNotNull(
        module.createApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpinionPollExpressApi> create(
      OpinionPollExpressModule module, Provider<Retrofit> retrofitProvider) {
    return new OpinionPollExpressModule_ProvidesOpinionPollListApiFactory(
        module, retrofitProvider);
  }
}
