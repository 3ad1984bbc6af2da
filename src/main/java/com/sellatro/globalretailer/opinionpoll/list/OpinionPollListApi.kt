/*
 * Declares the poll list endpoint as a Retrofit GET that sends an Allow-Recall: false header. The
 * result comes back as LiveData of ApiResponse rather than a Call.
 */
package com.sellatro.globalretailer.opinionpoll.list

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.opinionpoll.list.model.OpinionPollListModel

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Headers

interface OpinionPollListApi {

    @GET("api/Question/PollGetList")
    @Headers("Allow-Recall: false")
    fun getOpinionPollList(): LiveData<ApiResponse<ArrayList<OpinionPollListModel>>>
}
