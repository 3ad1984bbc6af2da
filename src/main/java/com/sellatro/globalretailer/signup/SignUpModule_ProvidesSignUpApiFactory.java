/*
 * Supplies a SignUpApi to Dagger, building it on each get() by passing a Retrofit from the
 * provider to the module's providesSignUpApi method.
 */
package com.sellatro.globalretailer.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignUpModule_ProvidesSignUpApiFactory implements Factory<SignUpApi> {
  private final SignUpModule module;
  private final Provider<Retrofit> retrofitProvider;

  public SignUpModule_ProvidesSignUpApiFactory(
      SignUpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignUpApi get() {
    // A null result is not passed on; it raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesSignUpApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same two arguments.
   */
  public static Factory<SignUpApi> create(SignUpModule module, Provider<Retrofit> retrofitProvider) {
    return new SignUpModule_ProvidesSignUpApiFactory(module, retrofitProvider);
  }
}
