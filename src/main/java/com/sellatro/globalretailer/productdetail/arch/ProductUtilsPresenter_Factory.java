/*
 * Produces a fresh ProductUtilsPresenter for each get. createPresenter asks the ProductUtilsAPI
 * provider for an instance, passes it to the presenter's constructor and then lets the members
 * injector fill the new object. The static create just wraps the constructor, which stores both
 * collaborators after null checks that stay inert while the assertion flag is true.
 */
package com.sellatro.globalretailer.productdetail.arch;

import com.sellatro.globalretailer.productdetail.ProductUtilsAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductUtilsPresenter_Factory implements Factory<ProductUtilsPresenter> {
    private static final boolean $assertionsDisabled;
    private final Provider<ProductUtilsAPI> apiProvider;
    private final MembersInjector<ProductUtilsPresenter> membersInjector;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public ProductUtilsPresenter get() {
        return createPresenter();
    }

    public ProductUtilsPresenter_Factory(MembersInjector<ProductUtilsPresenter> membersInjector, Provider<ProductUtilsAPI> apiProvider) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsDisabled && apiProvider == null) {
            throw new AssertionError();
        }
        this.apiProvider = apiProvider;
    }

    public ProductUtilsPresenter createPresenter() {
        // Two calls to get produce two distinct presenters, each built from its own provider call
        // and each passed through the members injector.
        return MembersInjectors.injectMembers(this.membersInjector, new ProductUtilsPresenter(this.apiProvider.get()));
    }

    public static Factory<ProductUtilsPresenter> create(MembersInjector<ProductUtilsPresenter> membersInjector, Provider<ProductUtilsAPI> apiProvider) {
        return new ProductUtilsPresenter_Factory(membersInjector, apiProvider);
    }
}
