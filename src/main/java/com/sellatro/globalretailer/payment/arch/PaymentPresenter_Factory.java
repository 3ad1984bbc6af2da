/*
 * Builds a PaymentPresenter on each request. get delegates to createPresenter, which pulls an
 * OrderApis from its provider and passes it to the constructor. It then runs the members injector
 * on the new instance before returning it. create and the constructor only store the two
 * collaborators, and nothing is cached, so every get yields a fresh presenter.
 */
package com.sellatro.globalretailer.payment.arch;

import com.sellatro.globalretailer.cart.OrderApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  /**
   * Set to true in the static block, so the constructor's null checks short-circuit and never
   * throw AssertionError.
   */
  private static final boolean $assertionsDisabled;

  private final MembersInjector<PaymentPresenter> membersInjector;

  private final Provider<OrderApis> ordersApiProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public PaymentPresenter get() {
    return createPresenter();
  }

  public PaymentPresenter_Factory(MembersInjector<PaymentPresenter> membersInjector, Provider<OrderApis> ordersApiProvider) {
    if (!$assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsDisabled && ordersApiProvider == null) {
      throw new AssertionError();
    }
    this.ordersApiProvider = ordersApiProvider;
  }

  public PaymentPresenter createPresenter() {
    // Constructor injection comes first and member injection second, so any injected fields are
    // written after the constructor has already run with the OrderApis instance.
    return MembersInjectors.injectMembers(this.membersInjector, new PaymentPresenter(this.ordersApiProvider.get()));
  }

  public static Factory<PaymentPresenter> create(MembersInjector<PaymentPresenter> membersInjector, Provider<OrderApis> ordersApiProvider) {
    return new PaymentPresenter_Factory(membersInjector, ordersApiProvider);
  }
}
