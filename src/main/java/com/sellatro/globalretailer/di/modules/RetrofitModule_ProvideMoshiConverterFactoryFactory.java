/*
 * Hands out the MoshiConverterFactory that RetrofitModule.provideMoshiConverterFactory returns. It
 * needs no providers because the module method takes no arguments, and each get() calls the module
 * again.
 */
package com.sellatro.globalretailer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideMoshiConverterFactoryFactory(RetrofitModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  @Override
  public MoshiConverterFactory get() {  
    return Preconditions.checkNotNull(
        module.provideMoshiConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoshiConverterFactory> create(RetrofitModule module) {  
    return new RetrofitModule_ProvideMoshiConverterFactoryFactory(module);
  }
  
}
