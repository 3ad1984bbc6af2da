/*
 * Dagger module that supplies the poll question API by having the injected Retrofit instance
 * implement the interface.
 */
package com.sellatro.globalretailer.opinionpoll.express

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class OpinionPollExpressModule {

  @Provides
  fun createApi(retrofit: Retrofit): OpinionPollExpressApi =
          retrofit.create(OpinionPollExpressApi::class.java)

}
