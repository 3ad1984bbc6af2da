/*
 * Dagger MembersInjector for the dealer login screen: the constructor or create() captures three
 * providers once, and injectMembers can then be called any number of times. Each call pulls a
 * fresh value from every provider and writes it straight into the activity's fields, so those
 * fields cannot be private.
 */
package com.sellatro.globalretailer.dealerlogin;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.dealerlogin.arch.DealerPresenter;
import com.sellatro.globalretailer.splash.SplashApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dealerPresenter, api and pref fields of a DealerLoginActivity. Each field
 * gets whatever its provider returns at injection time, so scoping is decided by the providers and
 * not by this class.
 */
public final class DealerLoginActivity_MembersInjector implements MembersInjector<DealerLoginActivity> {
  private final Provider<DealerPresenter> presenterProvider;

  private final Provider<SplashApi> splashApiProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  /**
   * The asserts check for null only when the JVM runs with assertions enabled; otherwise a null
   * provider is stored and fails later, at injectMembers.
   */
  public DealerLoginActivity_MembersInjector(
      Provider<DealerPresenter> presenterProvider,
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert splashApiProvider != null;
    this.splashApiProvider = splashApiProvider;  
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<DealerLoginActivity> create(
      Provider<DealerPresenter> presenterProvider,
      Provider<SplashApi> splashApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new DealerLoginActivity_MembersInjector(
        presenterProvider, splashApiProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(DealerLoginActivity instance) {
    // A null activity is rejected before any provider is called, so no provider work happens for a
    // bad target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order presenter, api, pref; if a provider throws, the fields after it
    // stay unset.
    instance.dealerPresenter = presenterProvider.get();
    instance.api = splashApiProvider.get();
    instance.pref = sharedPrefsProvider.get();
  }
}
