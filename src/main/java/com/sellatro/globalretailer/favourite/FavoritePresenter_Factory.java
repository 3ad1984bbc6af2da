/*
 * Builds a FavoritePresenter by passing a FavoriteApi from its provider into the constructor. It
 * then runs the held MembersInjector over the new object before returning it. The class itself
 * keeps no presenter, so each get call constructs a separate one.
 */
package com.sellatro.globalretailer.favourite;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritePresenter_Factory implements Factory<FavoritePresenter> {
  private final MembersInjector<FavoritePresenter> membersInjector;

  private final Provider<FavoriteApi> favoriteApiProvider;

  public FavoritePresenter_Factory(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<FavoriteApi> favoriteApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert favoriteApiProvider != null;
    this.favoriteApiProvider = favoriteApiProvider;
  }

  @Override
  public FavoritePresenter get() {
    // Constructor injection happens first and member injection second, so any injected fields are
    // set only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector, new FavoritePresenter(favoriteApiProvider.get()));
  }

  public static Factory<FavoritePresenter> create(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<FavoriteApi> favoriteApiProvider) {
    return new FavoritePresenter_Factory(membersInjector, favoriteApiProvider);
  }
}
