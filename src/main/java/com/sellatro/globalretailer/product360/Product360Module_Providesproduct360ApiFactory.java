/*
 * Supplies a Product360Api by taking a Retrofit instance from its provider and handing it to the
 * module's createProduct360Api. get and provideProduct360Api share that path. The module is held
 * as-is and consulted on every request, with no caching here.
 */
package com.sellatro.globalretailer.product360;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Product360Module_Providesproduct360ApiFactory implements Factory<Product360Api> {
    private static final boolean $assertionsDisabled;
    private final Product360Module module;
    private final Provider<Retrofit> retrofitProvider;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public Product360Api get() {
        return provideProduct360Api();
    }

    public Product360Module_Providesproduct360ApiFactory(Product360Module module, Provider<Retrofit> retrofitProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && retrofitProvider == null) {
            throw new AssertionError();
        }
        this.retrofitProvider = retrofitProvider;
    }

    public Product360Api provideProduct360Api() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message, so callers of get never receive null.
        return Preconditions.checkNotNull(this.module.createProduct360Api(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Product360Api> create(Product360Module module, Provider<Retrofit> retrofitProvider) {
        return new Product360Module_Providesproduct360ApiFactory(module, retrofitProvider);
    }
}
