/*
 * Creates a JustForYouPresenter in two stages: first the constructor receives the API from its
 * provider, then the stored MembersInjector fills its fields. get returns that same injected
 * object, with both its constructor argument and its injected fields in place.
 */
package com.sellatro.globalretailer.justforyou.arch;

import com.sellatro.globalretailer.justforyou.JustForYouApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JustForYouPresenter_Factory implements Factory<JustForYouPresenter> {
  private final MembersInjector<JustForYouPresenter> membersInjector;

  private final Provider<JustForYouApi> justForYouApiProvider;

  public JustForYouPresenter_Factory(MembersInjector<JustForYouPresenter> membersInjector, Provider<JustForYouApi> justForYouApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert justForYouApiProvider != null;
    this.justForYouApiProvider = justForYouApiProvider;
  }

  @Override
  public JustForYouPresenter get() {
    // MembersInjectors.injectMembers calls membersInjector.injectMembers on the new presenter and
    // returns it, which fixes the order as construct first, then inject.
    return MembersInjectors.injectMembers(membersInjector, new JustForYouPresenter(justForYouApiProvider.get()));
  }

  public static Factory<JustForYouPresenter> create(MembersInjector<JustForYouPresenter> membersInjector, Provider<JustForYouApi> justForYouApiProvider) {
    return new JustForYouPresenter_Factory(membersInjector, justForYouApiProvider);
  }
}
