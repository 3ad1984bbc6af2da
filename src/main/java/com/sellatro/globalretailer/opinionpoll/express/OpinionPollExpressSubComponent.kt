package com.sellatro.globalretailer.opinionpoll.express

import dagger.android.AndroidInjector

/**
 * Injector for ExpressOpinionPollActivity; its Builder supplies the activity instance.
 */
interface OpinionPollExpressSubComponent : AndroidInjector<ExpressOpinionPollActivity> {

  abstract class Builder : AndroidInjector.Builder<ExpressOpinionPollActivity>()
}
