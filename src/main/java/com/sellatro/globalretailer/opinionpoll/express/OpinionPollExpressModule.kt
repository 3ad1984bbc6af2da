package com.sellatro.globalretailer.opinionpoll.express

import retrofit2.Retrofit

class OpinionPollExpressModule {

  /**
   * Builds the API from whichever Retrofit instance is passed, so its base URL and converters
   * apply here.
   */
  fun createApi(retrofit: Retrofit): OpinionPollExpressApi =
          retrofit.create(OpinionPollExpressApi::class.java)

}
