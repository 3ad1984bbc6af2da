/*
 * Assigns the orderReturnApi field of a ReturnRowActivity from a Provider of OrderReturnApi.
 * injectMembers delegates to injectActivity, which throws NullPointerException for a null activity
 * and otherwise makes a single provider lookup.
 */
package com.sellatro.globalretailer.orderreturns;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnRowActivity_MembersInjector implements MembersInjector<ReturnRowActivity> {
  private final Provider<OrderReturnApi> apiProvider;

  @Override
  public void injectMembers(ReturnRowActivity instance) {
    injectActivity(instance);
      
    
  }

  public ReturnRowActivity_MembersInjector(Provider<OrderReturnApi> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ReturnRowActivity> create(Provider<OrderReturnApi> apiProvider) {
      return new ReturnRowActivity_MembersInjector(apiProvider);
  }

  public void injectActivity(ReturnRowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is overwritten on each injection, so repeat calls replace any earlier api.
    instance.orderReturnApi = apiProvider.get();
  }
}
