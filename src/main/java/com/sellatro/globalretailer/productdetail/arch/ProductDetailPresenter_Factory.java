/*
 * Creates a ProductDetailPresenter per request. It fetches a ProductDetailAPI from its provider,
 * constructs the presenter with it, and then runs the members injector over the result before
 * returning it. get, createPresenter and the static create all lead to this one path, and the
 * factory keeps no instance between calls.
 */
package com.sellatro.globalretailer.productdetail.arch;

import com.sellatro.globalretailer.productdetail.ProductDetailAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private static final boolean $assertionsDisabled;

  private final Provider<ProductDetailAPI> apiProvider;
  private final MembersInjector<ProductDetailPresenter> membersInjector;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public ProductDetailPresenter get() {
    return createPresenter();
  }

  public ProductDetailPresenter_Factory(MembersInjector<ProductDetailPresenter> membersInjector,
      Provider<ProductDetailAPI> apiProvider) {
    if (!$assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsDisabled && apiProvider == null) {
      throw new AssertionError();
    } else {
      this.apiProvider = apiProvider;
    }
  }

  public ProductDetailPresenter createPresenter() {
    // Constructor injection happens first and member injection second, so any injected fields are
    // set only after the constructor has run with the API.
    return MembersInjectors.injectMembers(membersInjector, new ProductDetailPresenter(apiProvider.get()));
  }

  public static Factory<ProductDetailPresenter> create(
    MembersInjector<ProductDetailPresenter> membersInjector,
    Provider<ProductDetailAPI> apiProvider) {
    return new ProductDetailPresenter_Factory(membersInjector, apiProvider);
  }
}
