/*
 * Holds the device details serialized with Moshi under fixed JSON keys. Only deviceModel may be
 * left out when building one.
 */
package com.sellatro.globalretailer.fcm.model

import com.squareup.moshi.Json

data class DeviceInfoModel(
        @field:Json(name = "deviceType")
        val deviceType: String,
        @field:Json(name = "instanceId")
        val instanceId: String,
        @field:Json(name = "token")
        val token: String,
        @field:Json(name = "userId")
        val userId: String,
        @field:Json(name = "deviceModel")
        val deviceModel: String = "")
