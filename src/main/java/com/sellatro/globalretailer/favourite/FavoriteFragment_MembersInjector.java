/*
 * Fills the two dependency fields of a FavoriteFragment, taking one FavoriteApi and one
 * FavoritePresenter from the providers held since construction. Callers get the injector through
 * create and then call injectMembers once per fragment instance. Whether repeated calls share
 * objects depends on each provider's scope.
 */
package com.sellatro.globalretailer.favourite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector
    implements MembersInjector<FavoriteFragment> {
  private final Provider<FavoriteApi> favoriteApiProvider;

  private final Provider<FavoritePresenter> favoritePresenterProvider;

  public FavoriteFragment_MembersInjector(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<FavoritePresenter> favoritePresenterProvider) {
    assert favoriteApiProvider != null;
    this.favoriteApiProvider = favoriteApiProvider;
    assert favoritePresenterProvider != null;
    this.favoritePresenterProvider = favoritePresenterProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<FavoritePresenter> favoritePresenterProvider) {
    return new FavoriteFragment_MembersInjector(
        favoriteApiProvider, favoritePresenterProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // A null target fails with NullPointerException before either provider is asked for a value,
    // so neither field assignment runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.favoriteApi = favoriteApiProvider.get();
    instance.favoritePresenter = favoritePresenterProvider.get();
  }
}
