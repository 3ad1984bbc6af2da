/*
 * Builds the networking stack as singletons: a lenient Moshi converter, a header interceptor, a
 * disk cache, an OkHttp client that combines them, and Retrofit on the bound base url. Stored ids
 * and the token flow from SharedPreferences into request headers, and a non-empty Authorization
 * header on a matching response is written back, so later requests send the newest token.
 */
package com.sellatro.globalretailer.di.modules

import android.content.SharedPreferences

import com.celites.kutils.TextUtils
import com.squareup.moshi.Moshi
import com.sellatro.globalretailer.commons.ArrayListJsonAdapterFactory
import com.sellatro.globalretailer.commons.LiveDataCallAdapterFactory
import com.sellatro.globalretailer.commons.NullJsonAdapterFactory
import com.sellatro.globalretailer.commons.NullOnEmptyConverterFactory

import dagger.Module
import dagger.Provides

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

@Module
class RetrofitModule {

    /**
     * The custom adapter factories are added ahead of Moshi's built-ins, so they are consulted
     * first; nulls are written out and loosely formed JSON is accepted.
     */
    @Singleton @Provides
    fun provideMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory
            .create(
                    Moshi.Builder()
                            .add(ArrayListJsonAdapterFactory())
                            .add(NullJsonAdapterFactory())
                            .build())
            .withNullSerialization()
            .asLenient()

    // Adds the stored auth and user headers to requests for the API url and keeps the returned token
    @Singleton
    @Provides
    fun provideHeaderInterceptor(url: String, preferences: SharedPreferences): Interceptor = object : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            val httpUrl = request.url()
            val url1 = httpUrl.toString()
            Timber.d("Debug Url is %s", httpUrl.host())
            // The match is a substring test on the full request url, so only calls aimed at the
            // bound base url get these headers, and other hosts pass through untouched.
            if (url1.contains(url)) {
                // Missing preferences fall back to defaults: absent ids become "0" and the token
                // uses the given default string.
                val authToken = preferences.getString("AUTH_TOKEN", "Authorization:AUTH_TOKEN_PLACEHOLDER")
                val userId = preferences.getLong("userID", 0).toString()
                val dealerId = preferences.getLong("DealerId", 0).toString()
                val regionId = preferences.getString("RegionId", "")
                request = request.newBuilder()
                        .header("Authorization", authToken)
                        .header("customerId", userId)
                        .header("DealerId", dealerId)
                        .header("RegionId", regionId)
                        .build()
            }
            val response = chain.proceed(request)
            val authorization = response.headers().get("Authorization") ?: ""
            // commit writes synchronously, so the token is stored before the response returns; an
            // absent or empty header leaves the stored token unchanged.
            if (url1.contains(url)) {
                if (!TextUtils.isEmpty(authorization)) preferences.edit().putString("AUTH_TOKEN", authorization).commit()
            }
            return response
        }
    }

    @Singleton @Provides
    fun provideOkHttpCache(cacheDir: File): Cache = Cache(cacheDir, 10 * 1024 * 1024)

    @Singleton
    @Provides
    fun provideOkHttpClient(cache: Cache, headerInterceptor: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder().cache(cache)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // Interceptors run in the order added, so the logging interceptor sees the request after
        // the headers are attached.
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(httpLoggingInterceptor)

        builder.connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

        return builder.build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(
        url: String,
        converterFactory: MoshiConverterFactory,
        okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .addConverterFactory(NullOnEmptyConverterFactory())
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .baseUrl(url)
                    .client(okHttpClient)
                    .build()

}
