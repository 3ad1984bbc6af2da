/*
 * Wires a CartPaymentFragment with three dependencies, a PaymentPresenter, SharedPreferences and
 * OrderApis, each from its own provider. The constructor and create take them in that order.
 * injectMembers forwards to injectFragment, which null-checks the fragment and assigns the fields
 * in the same order.
 */
package com.sellatro.globalretailer.payment;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.cart.OrderApis;
import com.sellatro.globalretailer.payment.arch.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartPaymentFragment_MembersInjector implements MembersInjector<CartPaymentFragment> {
  private final Provider<PaymentPresenter> presenterProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<OrderApis> orderApisProvider;

  @Override
  public void injectMembers(CartPaymentFragment instance) {
    injectFragment(instance);
      
      
      
  }

  public CartPaymentFragment_MembersInjector(Provider<PaymentPresenter> presenterProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<OrderApis> orderApiProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert orderApiProvider != null;
    this.orderApisProvider = orderApiProvider;
  }

  public static MembersInjector<CartPaymentFragment> create(Provider<PaymentPresenter> presenterProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<OrderApis> orderApiProvider) {
      return new CartPaymentFragment_MembersInjector(presenterProvider, sharedPreferencesProvider, orderApiProvider);
  }

  /**
   * Fields are written in the listed order, so if a provider throws, earlier fields stay set and
   * later ones stay untouched. For example, a failing SharedPreferences provider leaves
   * paymentPresenter filled but sharedPrefs and orderApi unassigned.
   */
  public void injectFragment(CartPaymentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.paymentPresenter = presenterProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
    instance.orderApi = orderApisProvider.get();
  }
}
