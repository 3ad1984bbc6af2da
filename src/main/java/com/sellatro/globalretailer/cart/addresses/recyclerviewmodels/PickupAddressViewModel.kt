/*
 * Groupie row for the store-pickup option, using the same fetch-once flow as the delivery row. The
 * first empty bind shows a spinner and calls getDataFunction, and updatePickups stores a non-empty
 * result or removes the row. Toggling pickupSelected checks or unchecks both boxes and flips the
 * store and pickup layouts on the last bound view. Each selection change re-binds after 500 ms,
 * and a tap sends the list and selection from buildSelectionBundle to showListFunction.
 */
package com.sellatro.globalretailer.cart.addresses.recyclerviewmodels

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.celites.kutils.ViewUtils
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.PickupViewModel
import com.sellatro.globalretailer.databinding.LayoutPickupAddressBinding

class PickupAddressViewModel(private val context: Context, private var firstTime: Boolean = true): Item<LayoutPickupAddressBinding>() {

    /**
     * Holds the last bound view so the setters can act on it; it is null before the first bind, so
     * until then the select helpers touch no views.
     */
    private var binding: LayoutPickupAddressBinding? = null

    var selectedPickup: PickupModel? = null
        set (value) {
            field = value
            Handler().postDelayed({ notifyChanged() }, 500)
        }

    var pickupSelected: Boolean = false
        set(value) {
            field = value
            // Either branch runs before the re-bind is posted; deselecting also clears
            // selectedPickup, which posts a second re-bind.
            if (value)
                selectAll()
            else
                deselectAll()

            Handler().postDelayed({ notifyChanged() }, 500)
        }

    private var pickups =  ArrayList<PickupModel>()


    fun updatePickups(value : ArrayList<PickupModel>) {
        if (!firstTime) {
            if (value.isNotEmpty()) {
                pickups = value
                notifyChanged()
            } else {
                removeRawFunction(this)
            }
        }
    }

    var getDataFunction: () -> Unit = {}
    var removeRawFunction:(Group) -> Unit  = {}
    var showListFunction:(Bundle) -> Unit = {}
    var handlePickupSelection: (Boolean) -> Unit = {}

    override fun bind(viewBinding: LayoutPickupAddressBinding?, position: Int) {
        binding = viewBinding
        if (pickups.isEmpty()){
            if (firstTime){
                binding?.pickupProgressBar?.show()
                getDataFunction()
                firstTime = false
            }
        } else {
            binding?.pickupProgressBar?.hide()
            // With a pickup chosen the boxes are forced checked even if pickupSelected is false;
            // executePendingBindings applies the new viewModel at once.
            selectedPickup?.let{
                selectAll()
                binding?.viewModel = PickupViewModel(context, it, pickupSelected)
                binding?.executePendingBindings()
            }
            viewBinding?.root?.setOnClickListener{ dispatchList() }
        }
    }

    private fun dispatchList() {
        val bundle = buildSelectionBundle()
        showListFunction(bundle)
    }

    private fun deselectAll() {
        // ViewUtils.a gets opposite flags for the store and pickup layouts, the reverse of
        // selectAll.
        binding?.storeLayout?.let { ViewUtils.a(it, false) }
        binding?.pickupLayout?.let { ViewUtils.a(it, true) }
        binding?.selectStoreCheckBox?.isChecked = false
        binding?.checkBoxLabel?.isChecked = false
        selectedPickup = null
    }

    private fun selectAll() {
        binding?.checkBoxLabel?.isChecked = true
        binding?.selectStoreCheckBox?.isChecked = true

        binding?.storeLayout?.let { ViewUtils.a(it, true) }
        binding?.pickupLayout?.let { ViewUtils.a(it, false) }
    }

    fun buildSelectionBundle() : Bundle{
        val bundle = Bundle()
        bundle.putParcelableArrayList("pickup_address_list", pickups)
        // selectedPickup may be null here; these keys must match the ones read by the receiver of
        // the bundle.
        bundle.putParcelable("selected_pickup_address", selectedPickup)

        return bundle
    }

    override fun getLayout() = R.layout.layout_pickup_address

}
