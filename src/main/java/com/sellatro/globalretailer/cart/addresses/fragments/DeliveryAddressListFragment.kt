/*
 * Bottom sheet that lists the addresses passed in its arguments, marks the selected one, and
 * reports a tapped address through clickListener before it closes. onCreate calls readArguments to
 * fill addressList and selectedAddress. onViewCreated maps each address to an AddressViewModel row
 * and binds the rows with LastAdapter. onResume makes the dialog window full width each time the
 * sheet resumes.
 */
package com.sellatro.globalretailer.cart.addresses.fragments

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.celites.kutils.a
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.AddressModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel
import com.sellatro.globalretailer.databinding.RowDeliveryAddressBinding
import kotlinx.android.synthetic.main.fragment_delivery_address.*

class DeliveryAddressListFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(savedInstanceState)
    }

    // Defaults to a no-op, so the caller must set it before a tap for the choice to be reported;
    // otherwise a tap only dismisses the sheet.
    var clickListener: (AddressViewModel) -> Unit = {}
    private var addressList: ArrayList<AddressModel> = ArrayList()
    private var selectedAddress: AddressModel? = null

    private fun readArguments(savedState: Bundle?) {
        (arguments ?: savedState ?: Bundle()).let {
            if (it.containsKey("address_list")) {
                // selected_address is read only when address_list exists, and it may be absent,
                // which leaves selectedAddress null.
                addressList = it.getParcelableArrayList("address_list")
                selectedAddress = it.getParcelable("selected_address")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_delivery_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With an empty list no adapter is attached and the progress indicator stays visible.
        if (addressList.isNotEmpty()) {
            //remove pb
            addressProgress.a(false)
            // indexOf compares by equals. For example, with three addresses and a selected address
            // equal to the second, selectedIndex is 1 and only that row is built as selected; a
            // null or unmatched selection gives -1, so no row is marked.
            val selectedIndex = addressList.indexOf(selectedAddress)

            val viewItems = addressList.mapIndexed { index, addressEntity ->
                val addressViewModel = context?.let { AddressViewModel(it, addressEntity, index == selectedIndex) }
                    ?: ArrayList<Any>()
                addressViewModel
            }
            LastAdapter(viewItems, BR.addressViewModel)
                .map<AddressViewModel>(R.layout.row_delivery_address)
                .into(addressRecyclerView)
                .handler(object : TypeHandler {
                    override fun getItemType(item: Any, position: Int): AbsType<*> {
                        // Every item gets the same row layout. A click passes the row binding's
                        // view model to clickListener and then dismisses the sheet.
                        return Type<RowDeliveryAddressBinding>(R.layout.row_delivery_address)
                            .onClick {
                                //add event
                                clickListener(it.binding.addressViewModel)
                                dismiss()
                            }
                    }
                })
        }

    }

    override fun onResume() {
        // The window attributes are changed and reassigned before super.onResume, so the sheet
        // spans the screen width and wraps its content height.
        val params = dialog.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height =  ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = params
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
