/*
 * Sets the historyPresenter and historyApi fields of a HistoryDetailFragment from two providers.
 * injectMembers forwards to injectFragment, which throws on a null fragment. It then assigns the
 * presenter before the api, each taken from its provider at injection time.
 */
package com.sellatro.globalretailer.orderhistory.fragments;

import com.sellatro.globalretailer.orderhistory.HistoryAPI;
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailFragment_MembersInjector implements MembersInjector<HistoryDetailFragment> {
  private final Provider<HistoryPresenter> presenterProvider;
  private final Provider<HistoryAPI> apiProvider;

  @Override
  public void injectMembers(HistoryDetailFragment instance) {
    injectFragment(instance);
    
  }

  public HistoryDetailFragment_MembersInjector(Provider<HistoryPresenter> presenterProvider, Provider<HistoryAPI> apiProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HistoryDetailFragment> create(Provider<HistoryPresenter> presenterProvider, Provider<HistoryAPI> apiProvider) {
      return new HistoryDetailFragment_MembersInjector(presenterProvider, apiProvider);
  }

  /**
   * Both fields are assigned on every call, so injecting the same fragment twice replaces them
   * with whatever the providers return the second time.
   */
  public void injectFragment(HistoryDetailFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyPresenter = presenterProvider.get();
    instance.historyApi = apiProvider.get();
  }
}
