package com.sellatro.globalretailer.guest

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets Dagger inject GuestActivity's lateinit fields through AndroidInjection.inject.
 */
@Subcomponent
interface GuestSubComponent : AndroidInjector<GuestActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GuestActivity>()

}
