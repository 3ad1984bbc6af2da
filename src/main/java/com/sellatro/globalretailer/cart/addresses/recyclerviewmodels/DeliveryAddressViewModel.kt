/*
 * Groupie row that shows the delivery address. The first bind with no addresses shows a progress
 * bar, calls getDataFunction once and clears firstTime. The host answers through updateAddresses,
 * which stores a non-empty list and re-binds, or removes the row through removeRawFunction when
 * the list is empty. With addresses present, bind shows the selected address, and a tap passes the
 * list and selection to showListFunction in a Bundle.
 */
package com.sellatro.globalretailer.cart.addresses.recyclerviewmodels

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.AddressModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel
import com.sellatro.globalretailer.databinding.LayoutDeliveryAddressBinding

class DeliveryAddressViewModel(private val context: Context, private var firstTime: Boolean = true): Item<LayoutDeliveryAddressBinding>() {

    private var binding: LayoutDeliveryAddressBinding? = null

    var selectedAddress: AddressModel?  = null
        get() {
            // falls back to the last address while none has been picked
            return field ?: addresses.last()
        }
        set (value) {
            // Null is dropped, so the previous choice or the last-address fallback stays.
            if (value != null) {
                field = value
                // Handler() ties to the calling thread's Looper, so this setter needs a Looper
                // thread; the re-bind comes 500 ms later.
                Handler().postDelayed({ notifyChanged() }, 500)
            }
        }

    var selectable: Boolean = false
       set(value){
         field = value
           Handler().postDelayed({ notifyChanged() }, 500)
           if (!value){
               selectedAddress = null
           }
       }

    var addresses =  ArrayList<AddressModel>()
        private set

    fun updateAddresses(value : ArrayList<AddressModel>) {
        // Lists that arrive before the first bind has cleared firstTime are discarded.
        if (!firstTime) {
            if (value.isNotEmpty()) {
                addresses = value
                notifyChanged()
            } else {
                removeRawFunction(this)
            }
        }
    }

    var getDataFunction: () -> Unit = {}
    var removeRawFunction:(Group) -> Unit  = {}
    var showListFunction:(Bundle) -> Unit = {}
    var handleAddressSelection: (Boolean) -> Unit = {}

    override fun bind(viewBinding: LayoutDeliveryAddressBinding?, position: Int) {
        binding = viewBinding
        if (addresses.isEmpty()){
            // The fetch happens only once; later binds with an empty list leave the row as it is.
            if (firstTime){
                binding?.progressBar?.show()
                getDataFunction()
                firstTime = false
            }
        } else {
            selectedAddress?.let{
                binding?.progressBar?.hide()
                binding?.viewModel = AddressViewModel(context, it, selectable)
            }
            viewBinding?.root?.setOnClickListener{
                val bundle = Bundle()
                bundle.putParcelableArrayList("address_list", addresses)
                bundle.putParcelable("selected_address", selectedAddress)
                showListFunction(bundle)
            }
        }
    }

    override fun getLayout() = R.layout.layout_delivery_address
}
