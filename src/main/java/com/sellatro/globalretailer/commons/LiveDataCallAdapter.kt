/*
 * Adapts a Retrofit call into a LiveData that starts the request when it gains an observer, posts
 * Loading, and then posts one ApiResponse outcome. An AtomicBoolean shared by the LiveData and its
 * callback keeps one request in flight: the first activation claims it, and either callback
 * releases it so a later activation can request again. Transport failures map to NoInternet,
 * ConnectionError or ApiError. For non-2xx responses, the code reads a JSON "message", maps the
 * status code to an error type and logs the call through logError.
 */
package com.sellatro.globalretailer.commons

import android.arch.lifecycle.LiveData
import com.celites.kutils.TextUtils
import com.sellatro.globalretailer.commons.extensions.orDefault
import java.lang.reflect.Type
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun adapt(call: Call<R>?): LiveData<ApiResponse<R>> {
        // Claimed on activation and cleared at the end of both callbacks, so an activation while a
        // request is pending finds it true and does nothing.
        val ab = AtomicBoolean(false)
        return object : LiveData<ApiResponse<R>>() {

            // Losing observers neither cancels the pending call nor clears the flag, so a result
            // that arrives meanwhile is still posted.
            override fun onInactive() {
                super.onInactive()
            }

            override fun onActive() {
                super.onActive()
                if(ab.compareAndSet(false,true)) {
                    // The call is cloned before enqueueing unless its request sets "Allow-Recall" to something other than "true"
                    val doRecall: Boolean = call?.request()?.header("Allow-Recall")?.equals("true") ?: true
                    // Cloning gives a fresh, unexecuted call, which is what lets the check below
                    // pass on each activation.
                    val activeCall: Call<R>? = if(doRecall) call?.clone() else call
                    // A null call still posts Loading but never enqueues, so the LiveData stays in
                    // Loading. A call that may not be recalled runs once: a later activation keeps
                    // its answer.
                    if(activeCall == null || !(activeCall.isCanceled || activeCall.isExecuted)) {
                        // Loading is posted before the request is enqueued, so it reaches
                        // observers ahead of any outcome.
                        postValue(ApiResponse.Loading())
                        activeCall?.enqueue(object : Callback<R> {
                            override fun onFailure(call: Call<R>?, e: Throwable?) {
                                Timber.e(e, "Webservice or Connection error")
                                // HttpException, SocketTimeoutException and SocketException all
                                // become the same offline ConnectionError, and a null throwable is
                                // replaced with a generic RuntimeException.
                                when(e) {
                                    is UnknownHostException -> postValue(ApiResponse.NoInternet())
                                    is HttpException -> postValue(ApiResponse.ConnectionError(e, "You are currently offline."))
                                    is SocketTimeoutException -> postValue(ApiResponse.ConnectionError(e, "You are currently offline."))
                                    is java.net.SocketException -> postValue(ApiResponse.ConnectionError(e, "You are currently offline."))
                                    else -> postValue(ApiResponse.ApiError(e ?: RuntimeException("Something has gone wrong")))
                                }
                                // Releases the flag so the next activation can issue a new
                                // request.
                                ab.set(false)
                            }

                            override fun onResponse(call: Call<R>?, response: Response<R>?) {
                                // A null response posts nothing, which leaves Loading as the last
                                // value, but the flag is still released.
                                if (response != null) {
                                    if (response.isSuccessful){
                                        postValue(ApiResponse.Success(response))
                                    } else {
                                        // The error body is read into a string once and reused for
                                        // both the message and the log.
                                        val errorResponse = response.errorBody()?.string() ?: "Something has gone wrong"
                                        // Falls back when the error body is empty or is not
                                        // JSON.
                                        val body: String = if(TextUtils.a(errorResponse)) {
                                            "Something has gone wrong"
                                        } else try {
                                            // optString gives an empty string when the object has
                                            // no "message" key.
                                            JSONObject(errorResponse).optString("message")
                                        } catch (e: JSONException) {
                                            "Something has gone wrong"
                                        }
                                        val error = body.orDefault("Something has gone wrong")
                                        // Example: code 401 with body {"message":"Token expired"}
                                        // posts UnauthorizedError with "Token expired", while code
                                        // 500 with an HTML body hits JSONException and posts
                                        // ApiError carrying "Something has gone wrong" and 500.
                                        val code = response.code()
                                        // For 401 and 503 only the specific error is posted; any
                                        // other code posts ApiError.
                                        when(code){
                                            401 -> postValue(ApiResponse.UnauthorizedError(RuntimeException(error)))
                                            503 -> postValue(ApiResponse.ServerBusyError(RuntimeException(error)))
                                            else -> postValue(ApiResponse.ApiError(RuntimeException(error), code))
                                        }
                                        // Logging runs after the value is posted and receives the
                                        // raw body, not the extracted message.
                                        logError(call, errorResponse, code)
                                    }
                                }
                                ab.set(false)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * The body type taken from ApiResponse<T>, which Retrofit uses to pick the body converter.
     */
    override fun responseType(): Type = responseType
    
    /**
     * Logs URL, method, request body length, code and raw error body as one exception so the whole
     * context shows up in a single Timber entry. The body itself may hold credentials and stays out.
     */
    private fun logError(call: Call<R>?, errorResponse: String?, errorCode: Int) {
        val builder = StringBuilder()
        builder.append("Webservice Issue \n")
        call?.request()?.let {
            builder.append("Url=" + call.request()?.url())
            builder.append("\nMethod=" + it.method())
            // The request body is written into an okio Buffer only to measure it, and just its
            // character count reaches the log.
            it.body()?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                val requestBody = buffer.readUtf8()
                if (!requestBody.isNullOrEmpty()) {
                    builder.append("\nRequest Body Length=" + requestBody.length)
                }
            }
        }
        builder.append("\nErrorCode=" + errorCode);
        builder.append("\nResponse=" + errorResponse);
        val exception = Exception(builder.toString())
        Timber.e(exception)
    }
}
