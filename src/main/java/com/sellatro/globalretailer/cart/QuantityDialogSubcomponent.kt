package com.sellatro.globalretailer.cart

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger-android inject QuantiyDialog.
 */
@Subcomponent
interface QuantityDialogSubcomponent : AndroidInjector<QuantiyDialog> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QuantiyDialog>()
}
