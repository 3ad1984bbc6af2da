/*
 * Builds a DealerPresenter by pulling a DealerLoginApi from apiProvider and passing it to
 * DealerLoginModule.providesDealerLoginPresenter, once per get(). The presenter depends on
 * whichever DealerLoginApi provider is wired in, and no instance is kept between calls.
 */
package com.sellatro.globalretailer.dealerlogin;

import com.sellatro.globalretailer.dealerlogin.arch.DealerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerLoginModule_ProvidesDealerLoginPresenterFactory implements Factory<DealerPresenter> {
  private final DealerLoginModule module;

  private final Provider<DealerLoginApi> apiProvider;

  /**
   * The asserts check for null only when assertions are enabled at runtime; a null apiProvider
   * otherwise surfaces on the first get().
   */
  public DealerLoginModule_ProvidesDealerLoginPresenterFactory(
      DealerLoginModule module,
      Provider<DealerLoginApi> apiProvider) {  
    assert module != null;
    this.module = module;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DealerPresenter get() {  
    return Preconditions.checkNotNull(
        module.providesDealerLoginPresenter(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealerPresenter> create(
      DealerLoginModule module,
      Provider<DealerLoginApi> apiProvider) {  
    return new DealerLoginModule_ProvidesDealerLoginPresenterFactory(module, apiProvider);
  }
  
}
