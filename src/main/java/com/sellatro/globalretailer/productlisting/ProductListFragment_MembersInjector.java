/*
 * Injects four dependencies into an existing ProductListFragment: its list presenter and API, plus
 * the product-utils presenter and API whose types the ProductDetailFragment injector also uses.
 * injectMembers forwards to injectFragment, which requests each value from its provider at
 * injection time and writes it directly into the fragment's fields. The constructor and create
 * take the providers as list presenter, list API, utils presenter, utils API, an order callers
 * must follow.
 */
package com.sellatro.globalretailer.productlisting;

import com.sellatro.globalretailer.productdetail.ProductUtilsAPI;
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter;
import com.sellatro.globalretailer.productlisting.arch.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
    private static final boolean $assertionsDisabled;
    private final Provider<ProductListAPI> apiProvider;
    private final Provider<ProductListPresenter> presenterProvider;
    private final Provider<ProductUtilsAPI> utilsApiProvider;
    private final Provider<ProductUtilsPresenter> utilsPresenterProvider;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public void injectMembers(ProductListFragment productListFragment) {
        injectFragment(productListFragment);
    }

    public ProductListFragment_MembersInjector(Provider<ProductListPresenter> presenterProvider, Provider<ProductListAPI> apiProvider, Provider<ProductUtilsPresenter> utilsPresenterProvider, Provider<ProductUtilsAPI> utilsApiProvider) {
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

    public static MembersInjector<ProductListFragment> create(Provider<ProductListPresenter> presenterProvider, Provider<ProductListAPI> apiProvider, Provider<ProductUtilsPresenter> utilsPresenterProvider, Provider<ProductUtilsAPI> utilsApiProvider) {
        return new ProductListFragment_MembersInjector(presenterProvider, apiProvider, utilsPresenterProvider, utilsApiProvider);
    }

    /**
     * A null fragment is refused with NullPointerException before any provider is called.
     * Otherwise the four assignments run in order, so a provider failing part way leaves the
     * earlier fields set and the later ones untouched.
     */
    public void injectFragment(ProductListFragment productListFragment) {
        if (productListFragment != null) {
            productListFragment.productListPresenter = this.presenterProvider.get();
            productListFragment.productListApi = this.apiProvider.get();
            // Each injection asks the providers again, so injecting the same fragment twice
            // replaces all four fields with whatever the providers return at that moment.
            productListFragment.productUtilsPresenter = this.utilsPresenterProvider.get();
            productListFragment.productUtilsApi = this.utilsApiProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
