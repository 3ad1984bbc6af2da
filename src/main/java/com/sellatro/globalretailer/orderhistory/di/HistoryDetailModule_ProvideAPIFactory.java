/*
 * Produces HistoryAPI by handing the Retrofit from retrofitProvider to
 * HistoryDetailModule.createHistoryApi. get and provideHistoryApi share one path, which calls the
 * module on every request and throws if the module returns null.
 */
package com.sellatro.globalretailer.orderhistory.di;

import com.sellatro.globalretailer.orderhistory.HistoryAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HistoryDetailModule_ProvideAPIFactory implements Factory<HistoryAPI> {
  private final HistoryDetailModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public HistoryAPI get() {  
    return provideHistoryApi();
  }

  /**
   * These asserts check the arguments only when the JVM runs with assertions enabled. Otherwise a
   * null module or provider surfaces as a NullPointerException on the first get.
   */
  public HistoryDetailModule_ProvideAPIFactory(HistoryDetailModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public HistoryAPI provideHistoryApi() {  
      return Preconditions.checkNotNull(
          module.createHistoryApi(retrofitProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryAPI> create(HistoryDetailModule module, Provider<Retrofit> retrofitProvider) {  
      return new HistoryDetailModule_ProvideAPIFactory(module, retrofitProvider);
  }
}
