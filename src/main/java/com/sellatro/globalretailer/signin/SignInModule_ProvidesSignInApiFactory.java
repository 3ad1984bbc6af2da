/*
 * Supplies a SignInApi to Dagger by handing a Retrofit from the provider to the module's
 * providesSignInApi method on each get() call.
 */
package com.sellatro.globalretailer.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignInModule_ProvidesSignInApiFactory implements Factory<SignInApi> {
  private final SignInModule module;
  private final Provider<Retrofit> retrofitProvider;

  public SignInModule_ProvidesSignInApiFactory(
      SignInModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignInApi get() {
    // The module result must be non-null; a null causes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providesSignInApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same two arguments.
   */
  public static Factory<SignInApi> create(SignInModule module, Provider<Retrofit> retrofitProvider) {
    return new SignInModule_ProvidesSignInApiFactory(module, retrofitProvider);
  }
}
