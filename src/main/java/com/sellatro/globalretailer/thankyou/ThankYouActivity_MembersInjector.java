/*
 * Fills three injected fields of a ThankYouActivity: injectMembers pulls SharedPreferences, a
 * HistoryAPI and a HistoryPresenter from their providers and writes each into the activity, in
 * that order. The activity thus depends on the order-history API and presenter as well as on
 * preferences, and all three are set before injectMembers returns.
 */
package com.sellatro.globalretailer.thankyou;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.orderhistory.HistoryAPI;
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThankYouActivity_MembersInjector implements MembersInjector<ThankYouActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<HistoryAPI> historyApiProvider;
  private final Provider<HistoryPresenter> historyPresenterProvider;

  public ThankYouActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HistoryAPI> historyApiProvider,
      Provider<HistoryPresenter> historyPresenterProvider) {
    // Each assert checks a provider only when assertions are enabled; with them off, a null
    // provider surfaces as a NullPointerException inside injectMembers.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert historyApiProvider != null;
    this.historyApiProvider = historyApiProvider;
    assert historyPresenterProvider != null;
    this.historyPresenterProvider = historyPresenterProvider;
  }

  public static MembersInjector<ThankYouActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HistoryAPI> historyApiProvider,
      Provider<HistoryPresenter> historyPresenterProvider) {
    return new ThankYouActivity_MembersInjector(
        sharedPreferencesProvider, historyApiProvider, historyPresenterProvider);
  }

  @Override
  public void injectMembers(ThankYouActivity instance) {
    // A null activity throws NullPointerException with this message, and no provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.historyAPI = historyApiProvider.get();
    instance.historyPresenter = historyPresenterProvider.get();
  }
}
