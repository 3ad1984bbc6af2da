/*
 * Sets the favoriteApi and presenter fields on an EditFavouriteDialog from two providers supplied
 * at construction, which create wraps. injectMembers takes one dialog per call and fetches a value
 * from each provider on every call. Two dialogs therefore share instances only if the providers
 * return the same object.
 */
package com.sellatro.globalretailer.favourite.dialogs;

import com.sellatro.globalretailer.favourite.FavoriteApi;
import com.sellatro.globalretailer.favourite.FavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFavouriteDialog_MembersInjector
    implements MembersInjector<EditFavouriteDialog> {
  private final Provider<FavoriteApi> favoriteApiProvider;

  private final Provider<FavoritePresenter> favoritePresenterProvider;

  public EditFavouriteDialog_MembersInjector(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<FavoritePresenter> favoritePresenterProvider) {
    assert favoriteApiProvider != null;
    this.favoriteApiProvider = favoriteApiProvider;
    assert favoritePresenterProvider != null;
    this.favoritePresenterProvider = favoritePresenterProvider;
  }

  public static MembersInjector<EditFavouriteDialog> create(
      Provider<FavoriteApi> favoriteApiProvider,
      Provider<FavoritePresenter> favoritePresenterProvider) {
    return new EditFavouriteDialog_MembersInjector(
        favoriteApiProvider, favoritePresenterProvider);
  }

  @Override
  public void injectMembers(EditFavouriteDialog instance) {
    // Null input throws before either field is touched. Otherwise favoriteApi is assigned before
    // presenter, so a presenter provider that throws leaves favoriteApi already set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.favoriteApi = favoriteApiProvider.get();
    instance.presenter = favoritePresenterProvider.get();
  }
}
