/*
 * Injects UpdateAccountFragment from MyAccountModule, giving that fragment MyAccountApi for the
 * profile and image calls.
 */
package com.sellatro.globalretailer.myaccount

import com.sellatro.globalretailer.myaccount.fragment.UpdateAccountFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [MyAccountModule::class])
interface UpdateAccountSubcomponent : AndroidInjector<UpdateAccountFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<UpdateAccountFragment>()
}
