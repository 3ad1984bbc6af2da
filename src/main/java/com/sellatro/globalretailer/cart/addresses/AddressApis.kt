/*
 * Retrofit endpoint declarations. Each call returns LiveData of ApiResponse, so callers observe
 * the result instead of receiving it directly. This requires a LiveData call adapter on the
 * Retrofit instance. The paths are relative and are resolved against Retrofit's base URL.
 */
package com.sellatro.globalretailer.cart.addresses

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.cart.addresses.models.AddressModel
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.addresses.models.ShippingChargeModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.signin.model.UserModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Address book, pickup points and shipping charges of the signed-in customer.
 */
interface AddressApis {
    /**
     * The request carries no user id.
     */
    @GET("api/Customer/Profile")
    fun getUserProfile(): LiveData<ApiResponse<UserModel>>

    /**
     * An id of "0" lists every address of the customer.
     */
    @GET("api/Customer/AddressList")
    fun getAddress(@Query("AddressId") addressId: String): LiveData<ApiResponse<ArrayList<AddressModel>>>

    /**
     * Adds the address, or updates it when it carries an existing id.
     */
    @POST("api/Customer/AddressSave")
    fun saveAddress(@Body addressModel: AddressModel): LiveData<ApiResponse<AddressModel>>

    /**
     * An empty search text lists every pickup point.
     */
    @GET("api/Order/PickupLocations")
    fun getPickupLocations(@Query("SearchText") searchText: String): LiveData<ApiResponse<ArrayList<PickupModel>>>

    /**
     * The pincode is sent as a query string, so leading zeros are kept as typed. One list entry
     * comes back per shipping option.
     */
    @GET("api/Order/ShippingCharge")
    fun getShippingChargeByPincode(@Query("Pincode") pincode: String): LiveData<ApiResponse<ArrayList<ShippingChargeModel>>>
}
