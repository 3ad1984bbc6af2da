/*
 * Lets Retrofit service methods return LiveData<ApiResponse<T>> by supplying a LiveDataCallAdapter
 * for T. Any other return type gets null so Retrofit tries its next factory, and LiveData of
 * anything but a parameterized ApiResponse throws IllegalArgumentException.
 */
package com.sellatro.globalretailer.commons

import android.arch.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import timber.log.Timber

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) {
            Timber.e("return type is not LiveData")
            return null
        }

        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)

        if (rawObservableType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }

        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        
        // For LiveData<ApiResponse<User>> this is User, the type the response body is converted
        // to.
        val bodyType = getParameterUpperBound(0, observableType)
        
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
