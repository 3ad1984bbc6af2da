/*
 * Fills the api field of an OpinionPollListActivity from a Provider of OpinionPollListApi. The
 * constructor or create stores the provider. injectMembers delegates to injectActivity, which
 * rejects a null activity and then asks the provider for a value.
 */
package com.sellatro.globalretailer.opinionpoll.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionPollListActivity_MembersInjector implements MembersInjector<OpinionPollListActivity> {
  private final Provider<OpinionPollListApi> apiProvider;

  @Override
  public void injectMembers(OpinionPollListActivity instance) {
    injectActivity(instance);
      
    
  }

  public OpinionPollListActivity_MembersInjector(Provider<OpinionPollListApi> api) {  
    assert api != null;
    this.apiProvider = api;
  }

  public static MembersInjector<OpinionPollListActivity> create(Provider<OpinionPollListApi> api) {
      return new OpinionPollListActivity_MembersInjector(api);
  }

  public void injectActivity(OpinionPollListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so repeat calls replace the field.
    instance.opinionPollListApi = apiProvider.get();
  }
}
