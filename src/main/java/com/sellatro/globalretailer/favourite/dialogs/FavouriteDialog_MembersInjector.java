/*
 * Assigns a FavouriteDialog's favoriteApi and favoritePresenter fields from the two providers
 * stored by the constructor or by create. It matches the edit dialog's injector, except that the
 * presenter goes into a field named favoritePresenter rather than presenter.
 */
package com.sellatro.globalretailer.favourite.dialogs;

import com.sellatro.globalretailer.favourite.FavoriteApi;
import com.sellatro.globalretailer.favourite.FavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteDialog_MembersInjector
    implements MembersInjector<FavouriteDialog> {
  private final Provider<FavoriteApi> favoriteApiProvider;

  private final Provider<FavoritePresenter> favoritePresenterProvider;

  public FavouriteDialog_MembersInjector(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<FavoritePresenter> favoritePresenterProvider) {
    assert favoriteApiProvider != null;
    this.favoriteApiProvider = favoriteApiProvider;
    assert favoritePresenterProvider != null;
    this.favoritePresenterProvider = favoritePresenterProvider;
  }

  public static MembersInjector<FavouriteDialog> create(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<FavoritePresenter> favoritePresenterProvider) {
    return new FavouriteDialog_MembersInjector(
        favoriteApiProvider, favoritePresenterProvider);
  }

  @Override
  public void injectMembers(FavouriteDialog instance) {
    // A null dialog raises NullPointerException with no provider called. For a real dialog, each
    // call asks both providers again and replaces any earlier field values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.favoriteApi = favoriteApiProvider.get();
    instance.favoritePresenter = favoritePresenterProvider.get();
  }
}
