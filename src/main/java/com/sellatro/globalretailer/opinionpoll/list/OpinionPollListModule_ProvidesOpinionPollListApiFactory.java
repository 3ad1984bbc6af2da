/*
 * Supplies OpinionPollListApi by passing a Retrofit from its provider into
 * OpinionPollListModule.createOpinionPollListApi. get simply forwards to
 * provideOpinionPollListApi, so on each call both paths run the module method again and reject a
 * null result.
 */
package com.sellatro.globalretailer.opinionpoll.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OpinionPollListModule_ProvidesOpinionPollListApiFactory implements Factory<OpinionPollListApi> {
  private final OpinionPollListModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public OpinionPollListApi get() {  
    return provideOpinionPollListApi();
  }

  public OpinionPollListModule_ProvidesOpinionPollListApiFactory(OpinionPollListModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public OpinionPollListApi provideOpinionPollListApi() {  
      // Preconditions.checkNotNull throws a NullPointerException with this message if the module
      // returns null, so consumers never receive a null api from this factory.
      return Preconditions.checkNotNull(
          module.createOpinionPollListApi(retrofitProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpinionPollListApi> create(OpinionPollListModule module, Provider<Retrofit> retrofitProvider) {  
      return new OpinionPollListModule_ProvidesOpinionPollListApiFactory(module, retrofitProvider);
  }
}
