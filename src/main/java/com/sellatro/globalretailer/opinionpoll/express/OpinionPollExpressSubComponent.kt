/*
 * Dagger Android subcomponent that injects ExpressOpinionPollActivity with bindings from the poll
 * module; its builder lets the injector framework create one per activity.
 */
package com.sellatro.globalretailer.opinionpoll.express

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [OpinionPollExpressModule::class])
interface OpinionPollExpressSubComponent : AndroidInjector<ExpressOpinionPollActivity> {

  @Subcomponent.Builder
  abstract class Builder : AndroidInjector.Builder<ExpressOpinionPollActivity>()
}
