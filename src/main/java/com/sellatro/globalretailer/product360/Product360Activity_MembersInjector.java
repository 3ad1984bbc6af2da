/*
 * Fills the product360Api field of an existing Product360Activity from a provider. injectMembers
 * forwards to injectActivity, which asks the provider for a value on every call and writes it
 * straight into the field.
 */
package com.sellatro.globalretailer.product360;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Product360Activity_MembersInjector implements MembersInjector<Product360Activity> {
    private static final boolean $assertionsDisabled;
    private final Provider<Product360Api> product360ApiProvider;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public void injectMembers(Product360Activity product360Activity) {
        injectActivity(product360Activity);
    }

    public Product360Activity_MembersInjector(Provider<Product360Api> product360ApiProvider) {
        if (!$assertionsDisabled && product360ApiProvider == null) {
            throw new AssertionError();
        }
        this.product360ApiProvider = product360ApiProvider;
    }

    public static MembersInjector<Product360Activity> create(Provider<Product360Api> product360ApiProvider) {
        return new Product360Activity_MembersInjector(product360ApiProvider);
    }

    /**
     * A null activity is rejected with NullPointerException before the provider is touched. A
     * non-null activity gets a fresh provider call each time, so injecting it again reassigns the
     * field.
     */
    public void injectActivity(Product360Activity product360Activity) {
        if (product360Activity != null) {
            product360Activity.product360Api = this.product360ApiProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
