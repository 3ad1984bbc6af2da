/*
 * Supplies the cache directory File by giving the GlobalRetailerApp from appProvider to
 * AppModule.providesCacheDir on every get(), with no stored result between calls.
 */
package com.sellatro.globalretailer.di.modules;

import com.sellatro.globalretailer.GlobalRetailerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_ProvidesCacheDirFactory implements Factory<File> {
  private final AppModule module;

  private final Provider<GlobalRetailerApp> appProvider;

  public AppModule_ProvidesCacheDirFactory(
      AppModule module,
      Provider<GlobalRetailerApp> appProvider) {  
    assert module != null;
    this.module = module;  
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  /**
   * A null directory from the module is turned into a NullPointerException here, so consumers of
   * this File never receive null.
   */
  @Override
  public File get() {  
    return Preconditions.checkNotNull(
        module.providesCacheDir(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(
      AppModule module,
      Provider<GlobalRetailerApp> appProvider) {  
    return new AppModule_ProvidesCacheDirFactory(module, appProvider);
  }
  
}
