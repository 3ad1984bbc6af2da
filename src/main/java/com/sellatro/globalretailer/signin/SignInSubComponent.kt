package com.sellatro.globalretailer.signin

import dagger.android.AndroidInjector

interface SignInSubComponent : AndroidInjector<SignInActivity> {

    /**
     * The Builder takes the SignInActivity instance that this injector will fill.
     */
    abstract class Builder : AndroidInjector.Builder<SignInActivity>()
}
