/*
 * Injects an ExpressOpinionPollActivity by assigning one OpinionPollExpressApi, taken from the
 * provider given to the constructor or create(), to its opinionPollExpressApi field. injectMembers
 * delegates to injectActivity, and the provider is called again on every injection.
 */
package com.sellatro.globalretailer.opinionpoll.express;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressOpinionPollActivity_MembersInjector
    implements MembersInjector<ExpressOpinionPollActivity> {
  private final Provider<OpinionPollExpressApi> apiProvider;

  @Override
  public void injectMembers(ExpressOpinionPollActivity instance) {
    injectActivity(instance);
  }

  public ExpressOpinionPollActivity_MembersInjector(
      Provider<OpinionPollExpressApi> apiProvider) {
    // This assert only runs with assertions enabled, so a null provider may only fail during
    // injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ExpressOpinionPollActivity> create(
      Provider<OpinionPollExpressApi> apiProvider) {
    return new ExpressOpinionPollActivity_MembersInjector(apiProvider);
  }

  public void injectActivity(ExpressOpinionPollActivity instance) {
    // A null activity fails here before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.opinionPollExpressApi = apiProvider.get();
  }
}
