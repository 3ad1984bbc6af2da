/*
 * Injects a HistoryFragment with a HistoryPresenter and a HistoryAPI taken from the two providers
 * given to create or the constructor. injectMembers forwards to injectFragment, which checks the
 * fragment for null before touching either field.
 */
package com.sellatro.globalretailer.orderhistory.fragments;

import com.sellatro.globalretailer.orderhistory.HistoryAPI;
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryPresenter> presenterProvider;
  private final Provider<HistoryAPI> apiProvider;

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectFragment(instance);
    
  }

  public HistoryFragment_MembersInjector(Provider<HistoryPresenter> presenterProvider, Provider<HistoryAPI> apiProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<HistoryPresenter> presenterProvider, Provider<HistoryAPI> apiProvider) {
      return new HistoryFragment_MembersInjector(presenterProvider, apiProvider);
  }

  public void injectFragment(HistoryFragment instance) {  
    // Java evaluates the right side of a field assignment before failing on a null target. Without
    // this check, presenterProvider.get() would run before the NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyPresenter = presenterProvider.get();
    instance.historyAPI = apiProvider.get();
  }
}
