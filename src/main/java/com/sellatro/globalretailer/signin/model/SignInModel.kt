/*
 * Holds the sign-in request body that Moshi turns into JSON. Each field maps to a fixed JSON key,
 * and defaults let callers fill only the fields one sign-in path needs.
 */
package com.sellatro.globalretailer.signin.model

import com.squareup.moshi.Json

/**
 * The request key "isGuestuser" is spelled differently from "isGuestUser" in UserModel, so each
 * needs its own spelling. Most fields are private vals with no accessors, so they only reach the
 * JSON. instanceId and token are vars and can be set after the object is built.
 */
data class SignInModel constructor(
    @Json(name = "socialUserId") private val socialUserId: String = "",
    @Json(name = "socialToken") private val socialToken: String = "",
    @Json(name = "socialType") private val socialType: String = "",
    @Json(name = "mobile") private val mobile: String = "",
    @Json(name = "name") private val name: String = "",
    @Json(name = "email") private val email: String = "",
    @Json(name = "userName") private val userName: String = "",
    @Json(name = "password") private val password: String = "",
    @Json(name = "sessionId") private val sessionId: String = "",
    @field:Json(name = "isGuestuser") private val isGuestUser: Boolean = false,
    @Json(name = "isActive") private val isActive: Boolean = false,
    @Json(name = "deviceType") private val deviceType: String = "A",
    @Json(name = "instanceId") var instanceId: String = "",
    @Json(name = "token") var token: String = "",
    @field:Json(name = "image") private val userImage: String? = "",
    @Json(name = "appIdentifier") private val appIdentifier: String = ""
)
