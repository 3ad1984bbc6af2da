/*
 * Declares the Retrofit endpoint that posts a poll request body and delivers the question as
 * LiveData wrapping an ApiResponse, so observers receive the result asynchronously.
 */
package com.sellatro.globalretailer.opinionpoll.express

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollBodyModel
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollExpressModel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OpinionPollExpressApi {
  @POST("api/Question/PollGetQuestion")
  @Headers("Allow-Recall: false")
  fun getQuestion(@Body bodyModel: OpinionPollBodyModel): LiveData<ApiResponse<OpinionPollExpressModel>>
}
