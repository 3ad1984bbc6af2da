/*
 * Fills the three dispatching injector fields of GlobalRetailerApp from providers supplied at
 * construction, one each for activities, support fragments and services. create simply forwards to
 * the constructor. injectMembers needs a non-null instance and reads each provider once per call,
 * in the order activity, fragment, service.
 */
package com.sellatro.globalretailer;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GlobalRetailerApp_MembersInjector implements MembersInjector<GlobalRetailerApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public GlobalRetailerApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, 
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {  
    // These assert statements only run when Java assertions are enabled. Otherwise a null provider
    // is stored here and fails later with a NullPointerException at get() inside injectMembers.
    assert activityInjectorProvider != null;
    this.activityInjectorProvider = activityInjectorProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert serviceInjectorProvider != null;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  public static MembersInjector<GlobalRetailerApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, 
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {  
      return new GlobalRetailerApp_MembersInjector(activityInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider);
  }

  @Override
  public void injectMembers(GlobalRetailerApp instance) {
    // A null target is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatchingAndroidInjector = activityInjectorProvider.get();
    instance.dispatchingAndroidFragmentInjector = fragmentInjectorProvider.get();
    instance.dispatchingAndroidServiceInjector = serviceInjectorProvider.get();
  }
}
