/*
 * Supplies a JustForYouApi by passing the provided Retrofit to JustForYouModule.provideAPI on
 * every get call, with no caching between calls. create is a static shortcut for the constructor,
 * which asserts that both arguments are non-null when assertions are enabled.
 */
package com.sellatro.globalretailer.justforyou.di;

import com.sellatro.globalretailer.justforyou.JustForYouApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JustForYouModule_ProvideAPIFactory implements Factory<JustForYouApi> {
  private final JustForYouModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JustForYouModule_ProvideAPIFactory(JustForYouModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JustForYouApi get() {
    // If provideAPI returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning the null.
    return Preconditions.checkNotNull(
        module.provideAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JustForYouApi> create(JustForYouModule module,
      Provider<Retrofit> retrofitProvider) {
    return new JustForYouModule_ProvideAPIFactory(module, retrofitProvider);
  }
}
