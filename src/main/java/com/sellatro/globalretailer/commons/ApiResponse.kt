/*
 * Models the outcome of a network call as a closed set of states: loading, no connectivity,
 * connection failure, success with the Retrofit body and headers, API error with a code, server
 * busy, and unauthorized. Consumers can branch over them with an exhaustive when.
 */
package com.sellatro.globalretailer.commons

import okhttp3.Headers
import retrofit2.Response

sealed class ApiResponse<out T>{
    class Loading<T> : ApiResponse<T>()
    class NoInternet<T>() : ApiResponse<T>()

    class ConnectionError<T>(val throwable: Throwable, val error:String) : ApiResponse<T>()

    /**
     * data defaults to response.body(), which can be null when the response has no body.
     */
    data class Success<out T>(private val response: Response<@UnsafeVariance T>, val data: T? = response.body(),private val headers: Headers? = response.headers()):ApiResponse<T>()

    data class ApiError<T>(val throwable: Throwable, val errorCode:Int = 0) : ApiResponse<T>()

    data class ServerBusyError<T>(val throwable: Throwable) : ApiResponse<T>()

    data class UnauthorizedError<T>(private val throwable: Throwable) : ApiResponse<T>()
}
