/*
 * Supplies a MyAccountApi to Dagger: each get() call takes a Retrofit from the provider, passes it
 * to the module's provideMyAccountApi, and returns the result. A null result is rejected with a
 * NullPointerException carrying a fixed message. Nothing is cached here, so every get() calls the
 * module again.
 */
package com.sellatro.globalretailer.myaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyAccountModule_ProvidesMyAccountApiFactory
    implements Factory<MyAccountApi> {
  private final MyAccountModule module;

  private final Provider<Retrofit> retrofitProvider;

  @Override public MyAccountApi get() {
    return provideApi();
  }

  public MyAccountModule_ProvidesMyAccountApiFactory(
      MyAccountModule module,
      Provider<Retrofit> retrofitProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, at get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public MyAccountApi provideApi() {
    return Preconditions.checkNotNull(
        module.provideMyAccountApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAccountApi> create(
      MyAccountModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyAccountModule_ProvidesMyAccountApiFactory(module, retrofitProvider);
  }
}
