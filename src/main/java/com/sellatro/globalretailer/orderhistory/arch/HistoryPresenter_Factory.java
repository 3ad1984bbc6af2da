/*
 * Builds HistoryPresenter objects in two stages. First the constructor receives a HistoryAPI taken
 * from its provider, then the stored MembersInjector fills any injectable fields of the new
 * presenter. get forwards to createPresenter, so every call produces a distinct presenter and a
 * fresh provider lookup.
 */
package com.sellatro.globalretailer.orderhistory.arch;

import com.sellatro.globalretailer.orderhistory.HistoryAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> membersInjector;
  private final Provider<HistoryAPI> historyApiProvider;


  @Override
  public HistoryPresenter get() {  
    return createPresenter();
  }

  public HistoryPresenter_Factory(MembersInjector<HistoryPresenter> historyPresenterMembersInjector, Provider<HistoryAPI> historyApiProvider) {  
    assert historyPresenterMembersInjector != null;
    this.membersInjector = historyPresenterMembersInjector;
    assert historyApiProvider != null;
    this.historyApiProvider = historyApiProvider;
  }

  public HistoryPresenter createPresenter() {  
      // MembersInjectors.injectMembers runs the injector on the instance and returns that same
      // instance, so construction and field injection happen in one expression.
      return MembersInjectors.injectMembers(membersInjector, new HistoryPresenter(historyApiProvider.get()));
  }

  public static Factory<HistoryPresenter> create(MembersInjector<HistoryPresenter> historyPresenterMembersInjector, Provider<HistoryAPI> historyApiProvider) {  
      return new HistoryPresenter_Factory(historyPresenterMembersInjector, historyApiProvider);
  }
}
