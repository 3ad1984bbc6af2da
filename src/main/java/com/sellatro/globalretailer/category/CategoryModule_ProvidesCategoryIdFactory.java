/*
 * Supplies CategoryApi by passing a Retrofit instance, fetched through the provider on each get()
 * call, to the shared CategoryModule's createCategoryApi.
 */
package com.sellatro.globalretailer.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryModule_ProvidesCategoryIdFactory implements Factory<CategoryApi> {
  private final CategoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryModule_ProvidesCategoryIdFactory(
      CategoryModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // fails inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {
    // If createCategoryApi returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(
        module.createCategoryApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryApi> create(
      CategoryModule module, Provider<Retrofit> retrofitProvider) {
    return new CategoryModule_ProvidesCategoryIdFactory(module, retrofitProvider);
  }
}
