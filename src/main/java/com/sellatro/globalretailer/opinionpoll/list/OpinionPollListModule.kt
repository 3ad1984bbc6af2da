/*
 * Supplies OpinionPollListApi to Dagger by having the injected Retrofit instance generate the
 * interface's implementation.
 */
package com.sellatro.globalretailer.opinionpoll.list

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class OpinionPollListModule {

    @Provides
    fun createOpinionPollListApi(retrofit: Retrofit): OpinionPollListApi {
        return retrofit.create(OpinionPollListApi::class.java)
    }

}
