/*
 * Returns SharedPreferences built by AppModule.providesSharedPrefs from the Context supplied by
 * contextProvider, so the preferences depend on which Context provider is injected. get() calls
 * both anew each time.
 */
package com.sellatro.globalretailer.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSharedPrefsFactory(
      AppModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The steps run in a fixed order: the Context is fetched, then the module runs, then a null
   * result raises a NullPointerException.
   */
  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.providesSharedPrefs(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module,
      Provider<Context> contextProvider) {  
    return new AppModule_ProvidesSharedPrefsFactory(module, contextProvider);
  }
  
}
