/*
 * Declares the Retrofit endpoint that posts a DeviceInfoModel as the request body and returns the
 * reply as LiveData of ApiResponse.
 */
package com.sellatro.globalretailer.fcm

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.fcm.model.DeviceInfoModel
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {
    @POST("api/Home/DeviceInfo")
    fun sendDeviceInformation(@Body deviceInfoModel: DeviceInfoModel) : LiveData<ApiResponse<String>>
}
