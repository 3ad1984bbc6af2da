/*
 * Produces HistoryAPI by feeding the Retrofit from its provider into
 * HistoryModule.createHistoryApi and null-checking the result before returning it. create only
 * builds the factory, and the module method runs again on each get.
 */
package com.sellatro.globalretailer.orderhistory.di;

import com.sellatro.globalretailer.orderhistory.HistoryAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HistoryModule_ProvideAPIFactory implements Factory<HistoryAPI> {
  private final HistoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public HistoryAPI get() {  
    return provideHistoryApi();
  }

  public HistoryModule_ProvideAPIFactory(HistoryModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public HistoryAPI provideHistoryApi() {  
      // Retrofit is fetched before the module is called, so a failing Retrofit provider aborts the
      // call before createHistoryApi runs.
      return Preconditions.checkNotNull(
          module.createHistoryApi(retrofitProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryAPI> create(HistoryModule module, Provider<Retrofit> retrofitProvider) {  
      return new HistoryModule_ProvideAPIFactory(module, retrofitProvider);
  }
}
