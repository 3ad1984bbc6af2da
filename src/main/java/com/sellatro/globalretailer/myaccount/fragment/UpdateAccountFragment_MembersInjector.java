/*
 * Injects an UpdateAccountFragment with three values: a MyAccountApi into myAccountApi, a File
 * into externalStorageDirectory, and a SharedPreferences into sharedPreferences. injectMembers
 * hands off to injectFragment, which queries each provider once per call, in that order. The
 * providers come from the constructor or create(), and nothing is cached, so repeated injections
 * get whatever the providers return each time.
 */
package com.sellatro.globalretailer.myaccount.fragment;

import android.content.SharedPreferences;

import com.sellatro.globalretailer.myaccount.MyAccountApi;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class UpdateAccountFragment_MembersInjector
    implements MembersInjector<UpdateAccountFragment> {
  private final Provider<MyAccountApi> myAccountApiProvider;

  private final Provider<File> fileProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public void injectMembers(UpdateAccountFragment instance) {
    injectFragment(instance);
  }

  public UpdateAccountFragment_MembersInjector(
      Provider<MyAccountApi> myAccountApiProvider,
      Provider<File> fileProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions disabled these checks vanish, and a null provider is stored and only fails
    // during injection.
    assert myAccountApiProvider != null;
    this.myAccountApiProvider = myAccountApiProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UpdateAccountFragment> create(
      Provider<MyAccountApi> myAccountApiProvider,
      Provider<File> fileProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpdateAccountFragment_MembersInjector(
        myAccountApiProvider, fileProvider, sharedPreferencesProvider);
  }

  public void injectFragment(UpdateAccountFragment instance) {
    // A null fragment stops injection before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myAccountApi = myAccountApiProvider.get();
    // The File is assigned exactly as the provider returns it; no check is made here that it
    // exists or is a directory.
    instance.externalStorageDirectory = fileProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
