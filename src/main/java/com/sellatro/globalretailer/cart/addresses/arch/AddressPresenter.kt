/*
 * Thin ViewModel that forwards pickup-location, address, save and shipping-charge requests to
 * AddressApis and returns the LiveData of ApiResponse it gets back, without caching or changing
 * the results.
 */
package com.sellatro.globalretailer.cart.addresses.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.cart.addresses.AddressApis
import com.sellatro.globalretailer.cart.addresses.models.AddressModel
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.addresses.models.ShippingChargeModel
import com.sellatro.globalretailer.commons.ApiResponse

class AddressPresenter(
  private val addressApis: AddressApis
) : ViewModel() {
    fun searchPickupLocations(searchText: String): LiveData<ApiResponse<ArrayList<PickupModel>>> {
        return addressApis.getPickupLocations(searchText)
    }

    fun saveAddress(addressModel: AddressModel): LiveData<ApiResponse<AddressModel>> {
        return addressApis.saveAddress(addressModel)
    }

    /**
     * Both properties are initialized when the presenter is built, so these two calls run at
     * construction and every observer of this presenter shares the same two LiveData objects.
     */
    val pickupLocations = addressApis.getPickupLocations("")
    val addresses = addressApis.getAddress("0")

    fun getShippingChargesByPincode(pincode: String): LiveData<ApiResponse<ArrayList<ShippingChargeModel>>> {
        return addressApis.getShippingChargeByPincode(pincode)
    }

}
