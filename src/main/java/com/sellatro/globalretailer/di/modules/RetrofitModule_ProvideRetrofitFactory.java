/*
 * Produces the Retrofit instance by calling RetrofitModule.provideRetrofit with a base URL String,
 * a MoshiConverterFactory and an OkHttpClient, all fetched from their providers during get(). Each
 * get() repeats the three lookups and the module call, since nothing is stored here.
 */
package com.sellatro.globalretailer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  /**
   * Injected as a plain String; its value goes to the module unchanged at each get().
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<MoshiConverterFactory> moshiProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module,
      Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiProvider,
      Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;  
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;  
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;  
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  /**
   * Arguments resolve in the order base URL, converter, client; if one provider throws, those
   * after it are not called. A null Retrofit raises a NullPointerException.
   */
  @Override
  public Retrofit get() {  
    return Preconditions.checkNotNull(
        module.provideRetrofit(baseUrlProvider.get(), moshiProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      RetrofitModule module,
      Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiProvider,
      Provider<OkHttpClient> clientProvider) {  
    return new RetrofitModule_ProvideRetrofitFactory(module, baseUrlProvider, moshiProvider, clientProvider);
  }
  
}
