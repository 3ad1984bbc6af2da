/*
 * Provides HistoryAPI to the list subcomponent from a Retrofit supplied elsewhere in the graph;
 * unscoped, so each injection gets a new instance.
 */
package com.sellatro.globalretailer.orderhistory.di

import com.sellatro.globalretailer.orderhistory.HistoryAPI
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class HistoryModule {

    @Provides
    fun createHistoryApi(retrofit: Retrofit) : HistoryAPI {
        return retrofit.create(HistoryAPI::class.java)
    }
}
