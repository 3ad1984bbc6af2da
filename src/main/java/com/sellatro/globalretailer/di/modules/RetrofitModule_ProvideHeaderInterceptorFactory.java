/*
 * Builds an OkHttp Interceptor by passing a header String and a SharedPreferences, each taken from
 * its own provider, to RetrofitModule.provideHeaderInterceptor. Both values are pulled when get()
 * runs, so the interceptor receives whatever they are at that moment. Nothing is cached between
 * calls.
 */
package com.sellatro.globalretailer.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  private final Provider<String> headerValueProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public RetrofitModule_ProvideHeaderInterceptorFactory(
      RetrofitModule module,
      Provider<String> headerValueProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {  
    assert module != null;
    this.module = module;  
    assert headerValueProvider != null;
    this.headerValueProvider = headerValueProvider;  
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Java evaluates arguments left to right, so headerValueProvider is asked before
   * sharedPrefsProvider; if the first throws, the second is never called. A null interceptor is
   * rejected with a NullPointerException.
   */
  @Override
  public Interceptor get() {  
    return Preconditions.checkNotNull(
        module.provideHeaderInterceptor(headerValueProvider.get(), sharedPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      RetrofitModule module,
      Provider<String> headerValueProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {  
    return new RetrofitModule_ProvideHeaderInterceptorFactory(module, headerValueProvider, sharedPrefsProvider);
  }
  
}
