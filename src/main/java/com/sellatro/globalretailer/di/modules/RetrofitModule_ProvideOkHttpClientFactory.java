/*
 * Assembles the OkHttpClient through RetrofitModule.provideOkHttpClient from a Cache and an
 * Interceptor, each obtained from its provider when get() runs. The client reflects whatever those
 * two providers yield, and this factory holds no client between calls.
 */
package com.sellatro.globalretailer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
      RetrofitModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider) {  
    assert module != null;
    this.module = module;  
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;  
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * The Cache is requested before the Interceptor because Java evaluates arguments left to right,
   * so a failure in the cache provider skips the interceptor provider entirely. A null client
   * triggers a NullPointerException.
   */
  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      RetrofitModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider) {  
    return new RetrofitModule_ProvideOkHttpClientFactory(module, cacheProvider, interceptorProvider);
  }
  
}
