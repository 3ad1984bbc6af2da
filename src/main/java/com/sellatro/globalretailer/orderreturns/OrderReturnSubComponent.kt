/*
 * Dagger subcomponent that injects ReturnRowActivity with OrderReturnModule, built through the
 * AndroidInjector builder.
 */
package com.sellatro.globalretailer.orderreturns

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [OrderReturnModule::class])
interface OrderReturnSubComponent : AndroidInjector<ReturnRowActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ReturnRowActivity>()
}
