/*
 * Populates four fields of a JustForYouFragment: a presenter and an API for the just-for-you
 * feature, and a presenter and an API for product utilities. The constructor or create captures
 * the providers once, and injectMembers pulls one value from each, so the fragment must be
 * injected before any of these fields is touched. Whether the presenters are fresh or shared
 * objects depends on how their providers are scoped, which this class does not decide.
 */
package com.sellatro.globalretailer.justforyou;

import com.sellatro.globalretailer.justforyou.arch.JustForYouPresenter;
import com.sellatro.globalretailer.productdetail.ProductUtilsAPI;
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JustForYouFragment_MembersInjector implements MembersInjector<JustForYouFragment> {
  private final Provider<JustForYouPresenter> justForYouPresenterProvider;

  private final Provider<JustForYouApi> justForYouApiProvider;

  private final Provider<ProductUtilsPresenter> productUtilsPresenterProvider;

  private final Provider<ProductUtilsAPI> productUtilsApiProvider;

  public JustForYouFragment_MembersInjector(
      Provider<JustForYouPresenter> justForYouPresenterProvider,
      Provider<JustForYouApi> justForYouApiProvider,
      Provider<ProductUtilsPresenter> productUtilsPresenterProvider,
      Provider<ProductUtilsAPI> productUtilsApiProvider) {
    // These asserts take effect only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails on the first injection.
    assert justForYouPresenterProvider != null;
    this.justForYouPresenterProvider = justForYouPresenterProvider;
    assert justForYouApiProvider != null;
    this.justForYouApiProvider = justForYouApiProvider;
    assert productUtilsPresenterProvider != null;
    this.productUtilsPresenterProvider = productUtilsPresenterProvider;
    assert productUtilsApiProvider != null;
    this.productUtilsApiProvider = productUtilsApiProvider;
  }

  public static MembersInjector<JustForYouFragment> create(
      Provider<JustForYouPresenter> justForYouPresenterProvider,
      Provider<JustForYouApi> justForYouApiProvider,
      Provider<ProductUtilsPresenter> productUtilsPresenterProvider,
      Provider<ProductUtilsAPI> productUtilsApiProvider) {
    return new JustForYouFragment_MembersInjector(justForYouPresenterProvider, justForYouApiProvider, productUtilsPresenterProvider, productUtilsApiProvider);
  }

  @Override
  public void injectMembers(JustForYouFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows declaration order, so an exception from one get leaves the later fields
    // unset.
    instance.justForYouPresenter = justForYouPresenterProvider.get();
    instance.justForYouApi = justForYouApiProvider.get();
    instance.productUtilsPresenter = productUtilsPresenterProvider.get();
    instance.productUtilsApi = productUtilsApiProvider.get();
  }
}
