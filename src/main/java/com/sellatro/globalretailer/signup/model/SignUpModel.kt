/*
 * Holds the sign-up request fields, each mapped by Moshi to the JSON key in its @Json annotation;
 * every field has a default, so callers can set only the values they have.
 */
package com.sellatro.globalretailer.signup.model

import com.squareup.moshi.Json

/**
 * Defaults send termsConditions as true, isGuestUser as false and deviceType as "A";
 * SignUpViewModel.buildSignUpModel sets only name, email, mobile, password and gender, so the rest
 * keep these values.
 */
data class SignUpModel(
    @field:Json(name = "name") val name: String = "",
    @field:Json(name = "email") val email: String = "",
    @field:Json(name = "mobile") val mobile: String = "",
	@field:Json(name = "password") val password: String = "",
    @field:Json(name = "terms_conditions") val termsConditions: Boolean = true,
    @field:Json(name = "isGuestUser") val isGuestUser: Boolean = false,
	@field:Json(name = "profileImage") val profileImage: String = "",
	@field:Json(name = "gender") val gender: String = "",
	@field:Json(name = "dob") val dob: String = "",
    @field:Json(name = "deviceType") val deviceType: String = "A",
    @field:Json(name = "instanceId") val instanceId: String = "",
    @field:Json(name = "token") val token: String = "",
)
