/*
 * Creates an OkHttp Cache by passing the File from fileProvider to
 * RetrofitModule.provideOkHttpCache at each get(), so the cache location is whatever that provider
 * returns.
 */
package com.sellatro.globalretailer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class RetrofitModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final RetrofitModule module;

  private final Provider<File> fileProvider;

  public RetrofitModule_ProvideOkHttpCacheFactory(
      RetrofitModule module,
      Provider<File> fileProvider) {  
    assert module != null;
    this.module = module;  
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  /**
   * No instance is remembered here: two get() calls make two module calls, and a null Cache
   * becomes a NullPointerException.
   */
  @Override
  public Cache get() {  
    return Preconditions.checkNotNull(
        module.provideOkHttpCache(fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      RetrofitModule module,
      Provider<File> fileProvider) {  
    return new RetrofitModule_ProvideOkHttpCacheFactory(module, fileProvider);
  }
  
}
