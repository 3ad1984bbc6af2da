/*
 * Profile-update payload serialized by Moshi; every field has a default, so a partial instance can
 * be built.
 */
package com.sellatro.globalretailer.myaccount.models

import com.squareup.moshi.Json

 data class ProfileUpdate(

	@Json(name ="customerId")
	private val customerId: Long=0,

	@Json(name = "name")
	private val name: String="",

	@Json(name = "email")
	private val email: String="",

	@Json(name = "mobile")
	private val mobile: String="",

	@Json(name = "gender")
	private val gender: String="",

	@Json(name = "dob")
	private val dob: String="",

	@Json(name = "address")
	private val address: String="",

	@field:Json(name = "image")
	private val profileImage: String="",

	@Json(name="isActive")
	private val isActive : Boolean =false,

	@Json(name = "isGuestUser")
	private val isGuestUser :Boolean =false
)
