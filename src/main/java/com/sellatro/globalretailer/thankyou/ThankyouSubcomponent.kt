package com.sellatro.globalretailer.thankyou

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Dagger subcomponent that injects ThankYouActivity through AndroidInjection.
 */
@Subcomponent
interface ThankyouSubcomponent : AndroidInjector<ThankYouActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ThankYouActivity>()
}
