/*
 * Retrofit endpoints for the account screens: a JSON profile update that returns the updated user,
 * and a multipart profile image upload. Both calls return LiveData of ApiResponse, so callers
 * observe results rather than receive them directly.
 */
package com.sellatro.globalretailer.myaccount

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.myaccount.models.ProfileImageUpdate
import com.sellatro.globalretailer.myaccount.models.ProfileUpdate
import com.sellatro.globalretailer.signin.model.UserModel

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MyAccountApi {
    @POST("api/Customer/ProfileUpdate")
    fun updateProfile(@Body profileUpdate: ProfileUpdate) : LiveData<ApiResponse<UserModel>>

    @Multipart
    @POST("api/FileUpload/ProfileImage")
    fun submitProfileImage(@Part image: MultipartBody.Part): LiveData<ApiResponse<ProfileImageUpdate>>
}
