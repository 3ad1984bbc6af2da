package com.sellatro.globalretailer.search

import dagger.android.AndroidInjector

/**
 * Supplies dependencies to SearchActivity through an AndroidInjector builder.
 */
interface SearchSubcomponent : AndroidInjector<SearchActivity> {

    abstract class Builder : AndroidInjector.Builder<SearchActivity>()
}
