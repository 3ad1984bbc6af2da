/*
 * Populates four fields on an existing ProductDetailFragment: the detail presenter and API, and
 * the product-utils presenter and API. injectMembers hands off to injectFragment, which calls each
 * provider once per injection, in a fixed order, and assigns the results directly. The constructor
 * and create take the providers in the order presenter, API, utils presenter, utils API, which
 * differs from the field declaration order. Positional arguments must follow the parameter list.
 */
package com.sellatro.globalretailer.productdetail;

import com.sellatro.globalretailer.productdetail.arch.ProductDetailPresenter;
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
    private static final boolean $assertionsDisabled;
    private final Provider<ProductDetailAPI> apiProvider;
    private final Provider<ProductDetailPresenter> presenterProvider;
    private final Provider<ProductUtilsAPI> utilsApiProvider;
    private final Provider<ProductUtilsPresenter> utilsPresenterProvider;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public void injectMembers(ProductDetailFragment productDetailFragment) {
        injectFragment(productDetailFragment);
    }

    public ProductDetailFragment_MembersInjector(Provider<ProductDetailPresenter> presenterProvider, Provider<ProductDetailAPI> apiProvider, Provider<ProductUtilsPresenter> utilsPresenterProvider, Provider<ProductUtilsAPI> utilsApiProvider) {
        if (!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!$assertionsDisabled && apiProvider == null) {
            throw new AssertionError();
        }
        this.apiProvider = apiProvider;
        if (!$assertionsDisabled && utilsPresenterProvider == null) {
            throw new AssertionError();
        }
        this.utilsPresenterProvider = utilsPresenterProvider;
        if (!$assertionsDisabled && utilsApiProvider == null) {
            throw new AssertionError();
        }
        this.utilsApiProvider = utilsApiProvider;
    }

    public static MembersInjector<ProductDetailFragment> create(Provider<ProductDetailPresenter> presenterProvider, Provider<ProductDetailAPI> apiProvider, Provider<ProductUtilsPresenter> utilsPresenterProvider, Provider<ProductUtilsAPI> utilsApiProvider) {
        return new ProductDetailFragment_MembersInjector(presenterProvider, apiProvider, utilsPresenterProvider, utilsApiProvider);
    }

    /**
     * Null is rejected with NullPointerException and no field is touched. Otherwise all four
     * providers are asked in turn, so an exception from a later provider leaves the earlier fields
     * already set.
     */
    public void injectFragment(ProductDetailFragment productDetailFragment) {
        if (productDetailFragment != null) {
            // The presenter is fetched before the API. If the presenter's own binding pulls a
            // ProductDetailAPI, that is a separate get and not necessarily the same object that
            // lands in productDetailApi.
            productDetailFragment.productDetailPresenter = this.presenterProvider.get();
            productDetailFragment.productDetailApi = this.apiProvider.get();
            productDetailFragment.productUtilsPresenter = this.utilsPresenterProvider.get();
            productDetailFragment.productUtilsApi = this.utilsApiProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
