/*
 * Shows a bottom sheet listing pickup addresses and hands the chosen one to the caller through
 * clickListener. The initial list and selected address come from the fragment arguments (or saved
 * state) in onCreate, and onViewCreated renders them. Typing in the search field triggers
 * presenter lookups, whose ApiResponse states drive the progress indicator, error messages or a
 * re-render of the list. Presenter and clickListener must be assigned before queries run or rows
 * are chosen; a null presenter makes searches do nothing.
 */
package com.sellatro.globalretailer.cart.addresses.fragments

import android.arch.lifecycle.Observer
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
import com.jakewharton.rxbinding2.widget.textChanges
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.PickupViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.RowPickupAddressBinding
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.fragment_pickup_list.*
import java.util.concurrent.TimeUnit

class PickupAddressListFragment : BottomSheetDialogFragment() {

    /**
     * Starts empty and is replaced only when the bundle holds "pickup_address_list"; otherwise the
     * sheet opens with no rows and the progress indicator stays visible.
     */
    private var pickupAddresses = arrayListOf<PickupModel>()
    var presenter: AddressPresenter? = null

    private var selectedPickupAddress: PickupModel? = null

    /**
     * Defaults to a no-op, so choosing a row without assigning it only dismisses the sheet.
     */
    var clickListener: (PickupViewModel) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(savedInstanceState)
    }

    private fun readArguments(savedInstanceState: Bundle?) {
        // Fragment arguments take priority over saved state; with neither present, nothing is
        // read.
        val bundle = arguments ?: savedInstanceState ?: return
        if (bundle.containsKey("pickup_address_list")) {
            pickupAddresses = bundle.getParcelableArrayList("pickup_address_list")
            selectedPickupAddress = bundle.getParcelable("selected_pickup_address")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pickup_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val addresses = pickupAddresses
        showAddresses(addresses)

        searchAddress.a(addresses.size > 10)
        // The first emission (the field's current text on subscription) passes straight through,
        // and later edits reach the subscriber only after one second without typing.
        searchAddress.textChanges()
            .publish(Function<Observable<CharSequence>, ObservableSource<CharSequence>> { items ->
                items.take(1L).concatWith(items.debounce(1L, TimeUnit.SECONDS))
            })
            .subscribe(Consumer<CharSequence> { query: CharSequence ->
                // Only search once something has been typed
                if (query.isNotEmpty())
                    fetchAddresses(query.toString())
            })
    }

    private fun showAddresses(addresses: ArrayList<PickupModel>) {
        if (addresses.isNotEmpty()) {
            pickupProgress.hide()
            // Matched with equals; a null or absent selection gives -1, so no row is marked
            // selected.
            val selectedIndex = addresses.indexOf(selectedPickupAddress)
            val context = context

            if (context != null) {
                // Each call builds a fresh adapter over the given list, so search results replace
                // the previous rows rather than appending to them.
                LastAdapter(addresses.mapIndexed { index, address ->
                    PickupViewModel(context, address, isSelected = index == selectedIndex)
                }, BR.viewModel)
                    .map(PickupViewModel::class.java, R.layout.row_pickup_address, null)
                    .into(pickupRecyclerView)
                    .handler(object : TypeHandler {
                        override fun getItemType(item: Any, position: Int): AbsType<*> =
                            Type<RowPickupAddressBinding>(R.layout.row_pickup_address).b {
                                // Passes the row's bound view model out before closing the sheet,
                                // so the listener runs while the fragment is still attached.
                                clickListener.invoke(it.binding.viewModel)
                                dismiss()
                            }
                    })
            }
        }
    }

    private fun fetchAddresses(query: String) {
        // Each search starts a new presenter request observed with this fragment as lifecycle
        // owner, and every state it emits is routed below.
        presenter?.searchPickupLocations(query)?.observe(this, Observer { response ->
            when (response) {
                is ApiResponse.Loading -> showProgress()
                is ApiResponse.Success -> onAddressesLoaded(response.data)
                is ApiResponse.ApiError -> showError(response.throwable)
                is ApiResponse.ServerBusyError -> {
                    context.showServerBusyError(response.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                    context.handleUnauthorized()
                }
            }
        })
    }

    private fun showProgress() = pickupProgress.show()

    private fun showError(throwable: Throwable) {
        pickupRecyclerView.showSnackbar(throwable.message ?: "Something gone wrong")
    }

    /**
     * A null payload leaves the current list and progress state unchanged.
     */
    private fun onAddressesLoaded(response: ArrayList<PickupModel>?) {
        if (response != null) {
            showAddresses(response)
        }
    }

    override fun onResume() {
        // Let the sheet use the full width and wrap its content in height
        val params = dialog.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The modified attributes are written back so the window applies the new size.
        dialog.window?.attributes = params
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
