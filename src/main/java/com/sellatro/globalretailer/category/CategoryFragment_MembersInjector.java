/*
 * Sets the categoryApi and sharedPrefs fields of an existing CategoryFragment from two providers,
 * asking each provider again on every injectMembers call. The fragment must already be constructed
 * when it is passed in.
 */
package com.sellatro.globalretailer.category;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryApi> categoryApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CategoryFragment_MembersInjector(
      Provider<CategoryApi> categoryApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider only fails when
    // injectMembers calls it.
    assert categoryApiProvider != null;
    this.categoryApiProvider = categoryApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryApi> categoryApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CategoryFragment_MembersInjector(categoryApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // A null target throws this NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // categoryApi is set first; if its provider throws, sharedPrefs keeps whatever value it had.
    instance.categoryApi = categoryApiProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
  }
}
