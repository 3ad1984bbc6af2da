/*
 * Injects a single dependency into a ForgotPassActivity: each injectMembers call puts a ForgotApi
 * from the stored provider into the forgotApi field. create only wraps the constructor.
 */
package com.sellatro.globalretailer.forgot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPassActivity_MembersInjector
    implements MembersInjector<ForgotPassActivity> {
  private final Provider<ForgotApi> forgotApiProvider;

  public ForgotPassActivity_MembersInjector(
      Provider<ForgotApi> forgotApiProvider) {
    assert forgotApiProvider != null;
    this.forgotApiProvider = forgotApiProvider;
  }

  public static MembersInjector<ForgotPassActivity> create(
      Provider<ForgotApi> forgotApiProvider) {
    return new ForgotPassActivity_MembersInjector(forgotApiProvider);
  }

  @Override
  public void injectMembers(ForgotPassActivity instance) {
    // A null activity is refused with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.forgotApi = forgotApiProvider.get();
  }
}
