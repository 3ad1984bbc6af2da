/*
 * Groupie row that shows where a placed order goes. bind resolves each address part from the
 * PlaceOrderObject with valueOrFallback against the matching PickupModel field. It then builds a
 * ShippingAddress and sets it as the address binding variable.
 */
package com.sellatro.globalretailer.thankyou.recyclerviewmodels

import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.commons.extensions.valueOrFallback
import com.sellatro.globalretailer.databinding.RowUserBinding
import com.sellatro.globalretailer.payment.models.PlaceOrderObject
import com.sellatro.globalretailer.thankyou.viewmodels.ShippingAddress

class UserInfoRowViewModel(private val userInfo: PlaceOrderObject, private val pickupData: PickupModel?) : Item<RowUserBinding>() {

    override fun bind(binding: RowUserBinding?, position: Int) {
        // When pickupData is null, every fallback argument is null.
        val address1 = userInfo.shippingAddress.valueOrFallback(pickupData?.address)
        val city = userInfo.shippingCity.valueOrFallback(pickupData?.city)
        val state = userInfo.shippingState.valueOrFallback(pickupData?.state)
        val address2 = userInfo.shippingPincode.valueOrFallback(pickupData?.pincode)

        // The label comes from one of two string resources chosen by isDeliveryPickup. With no
        // bound context it becomes an empty string.
        val addressName = (if (!userInfo.isDeliveryPickup)
            binding?.root?.context?.getString(R.string.address_prefix_pickup)
        else
            binding?.root?.context?.getString(R.string.address_prefix_shipping)) ?: ""

        // The parts are stacked one per line: address, city, state, then pincode.
        val address = ShippingAddress(
                userInfo.shippingFullname.valueOrFallback(pickupData?.branchName),
                "$address1\n$city\n$state\n$address2",
                addressName)

        binding?.address = address
    }

    override fun getLayout(): Int = R.layout.row_user

}
