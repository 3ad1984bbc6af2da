/*
 * Exposes a Context obtained from AppModule.providesContext, which receives the GlobalRetailerApp
 * currently returned by appProvider. Each get() repeats that lookup and keeps nothing.
 */
package com.sellatro.globalretailer.di.modules;

import android.content.Context;

import com.sellatro.globalretailer.GlobalRetailerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<GlobalRetailerApp> appProvider;

  /**
   * The asserts guard construction only when assertions are enabled; with them off, a null
   * argument is accepted and fails later in get().
   */
  public AppModule_ProvidesContextFactory(
      AppModule module,
      Provider<GlobalRetailerApp> appProvider) {  
    assert module != null;
    this.module = module;  
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {  
    return Preconditions.checkNotNull(
        module.providesContext(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      AppModule module,
      Provider<GlobalRetailerApp> appProvider) {  
    return new AppModule_ProvidesContextFactory(module, appProvider);
  }
  
}
