/*
 * Loads the user's addresses from AddressPresenter, wraps each one in an AddressViewModel and
 * shows them in a RecyclerView through LastAdapter. Tapping a row opens
 * UpdateAddressMyAccountFragment to edit that address, and the menu's add action opens the same
 * fragment with no arguments. Both set this fragment as target with request code 101, so an OK
 * result in onActivityResult loads the list again. Each view model gets a callback that runs
 * deleteAddressOnServer, which saves the address again and then removes it from the shared
 * addresses list.
 */
package com.sellatro.globalretailer.myaccount.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.celites.kutils.ViewUtils
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.AddressApis
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter
import com.sellatro.globalretailer.cart.addresses.models.AddressModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.databinding.FragmentMyaccountAddresslistBinding
import com.sellatro.globalretailer.databinding.RowAccountAddressListBinding
import com.sellatro.globalretailer.myaccount.MyAccountActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_myaccount_addresslist.*

class MyAccountAddressListFragment : Fragment() {

    // Matched against the incoming code in onActivityResult; openAddNewAddress passes the literal
    // 101, so the two must stay equal.
    private val requestCode = 101
    // Shared by the load observer, handleData and deleteAddressOnServer; it stays null until the
    // first Success, and entries can be null.
    private var addresses: ArrayList<AddressViewModel?>? = null
    // Built again on each successful load; openEditAddress reads its itemCount.
    private var adapter: LastAdapter? = null
    @Inject
    lateinit var addressPresenters: AddressPresenter
    @Inject
    lateinit var addressApis: AddressApis
    // Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
    lateinit var binding: FragmentMyaccountAddresslistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called and the add action never appears.
        setHasOptionsMenu(true)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentMyaccountAddresslistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when the fragment's view is rebuilt after
        // returning from the back stack.
        getAddressList()
    }

    override fun onResume() {
        super.onResume()
        (activity as MyAccountActivity).setToolbarTitle("Address book")
    }

    private fun getAddressList() {
        ViewUtils.a(binding.addressProgress, true)
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is
        // started. Loading and ApiError responses change nothing here.
        addressPresenters.addresses.observe(this, Observer { apiResponse ->
            ViewUtils.a(binding.addressProgress, false)
            when (apiResponse) {
                is ApiResponse.NoInternet -> showSnackbar()
                is ApiResponse.Loading<*> -> {
                }
                is ApiResponse.Success<*> -> {
                    // Each model is wrapped with the current context; if the fragment is detached,
                    // the lambda yields null and a null entry lands in the list. A null data value
                    // leaves the list null.
                    addresses = (apiResponse.data as ArrayList<AddressModel>?
                            )?.map { addressModel ->
                                context?.let { AddressViewModel(it, addressModel, false) { viewModel -> deleteAddressOnServer(viewModel) } }
                            } as ArrayList<AddressViewModel?>?
                    handleData()
                }
                is ApiResponse.ApiError<*> -> {
                }
                is ApiResponse.ServerBusyError<*> ->
                    context.showServerBusyError(apiResponse.throwable)
                is ApiResponse.UnauthorizedError<*> ->
                    context.handleUnauthorized()
            }
        })
    }

    private fun showSnackbar() {
        context?.also {
            // addressRecyclerView comes from Kotlin synthetics, so this works only while the view
            // exists.
            Snackbar.make(addressRecyclerView, it.getString(R.string.msg_network_error), Snackbar.LENGTH_SHORT).show()
        }
    }

    // The adapter wraps the same list object that deleteAddressOnServer later removes from, so
    // notifyDataSetChanged is enough to show a deletion.
    private fun handleData() {
        addresses?.also { addressViewModels ->
            ViewUtils.a(addressProgress, false)
            // 3 is the data binding variable id of the row's view model
            adapter = LastAdapter(addressViewModels, 3)
                    .map(AddressViewModel::class.java, R.layout.row_account_address_list, null)
                    .handler(object : TypeHandler {
                        // Every item maps to the same row layout; a row's handler opens the edit
                        // screen only when its bound addressViewModel is not null.
                        override fun getItemType(item: Any, position: Int): AbsType<*> =
                                Type<RowAccountAddressListBinding>(R.layout.row_account_address_list).b { holder ->
                                    holder.binding.addressViewModel?.also {
                                        openEditAddress(it)
                                    }
                                }
                    })
            val recyclerView = addressRecyclerView
            recyclerView.adapter = adapter
        }
    }

    private fun openEditAddress(addressViewModel: AddressViewModel) {
        val bundle = Bundle()
        adapter?.also { adapter ->
            if (adapter.itemCount == 1)
                // Set only when the list has exactly one address: with itemCount 1 the flag is
                // true, and with 2 the key is left out.
                bundle.putBoolean("intent_first_address", true)
        }
        bundle.putParcelable("intent_edit_address", addressViewModel.addressModel)
        val fragment = UpdateAddressMyAccountFragment()
        // The target and code let the edit screen's result reach onActivityResult, which reloads
        // the list.
        fragment.setTargetFragment(this, requestCode)
        fragment.arguments = bundle
        activity?.showFragment(R.id.fragmentContainer_myaccount, fragment, addToBackStack = true)
    }

    private fun deleteAddressOnServer(addressViewModel: AddressViewModel) {
        ViewUtils.a(binding.addressProgress, true)
        with(addressViewModel.addressModel) {
            // Copies every field of the current model into a new AddressModel with false as the
            // last argument, so the model held by the view model is not changed.
            addressPresenters.saveAddress(AddressModel(addressId, fullName, email, contactNo, address,
                    locality, city, state, country, pincode, latitude, longitude, isDefault, fullAddress, false)).observe(this@MyAccountAddressListFragment, Observer { apiResponse ->
                ViewUtils.a(binding.addressProgress, false)
                when (apiResponse) {
                    is ApiResponse.NoInternet -> showSnackbar()
                    is ApiResponse.Loading<*> -> {
                    }
                    is ApiResponse.Success<*> -> {
                        // Removes the entry by equality from the list backing the adapter, then
                        // redraws all rows.
                        addresses?.remove(addressViewModel)
                        adapter?.notifyDataSetChanged()
                        // When the last address is removed, the size is 0 and the screen is left
                        // through the activity's back press.
                        addresses?.also { addressList ->
                            if (addressList.size == 0)
                                (activity as MyAccountActivity).onBackPressed()
                        }
                    }
                    is ApiResponse.ApiError<*> -> {
                    }
                    is ApiResponse.ServerBusyError<*> ->
                        context.showServerBusyError(apiResponse.throwable)
                    is ApiResponse.UnauthorizedError<*> ->
                        context.handleUnauthorized()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with code 101 reloads; a cancelled edit leaves the current list in
        // place.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
            getAddressList()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The menu resource supplies the action_add item handled in onOptionsItemSelected.
        inflater?.inflate(R.menu.menu_my_order_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_add -> openAddNewAddress()
        }
        // The super result is returned even after the add action has been handled.
        return super.onOptionsItemSelected(item)
    }

    private fun openAddNewAddress() {
        val fragment = UpdateAddressMyAccountFragment()
        // The same value as requestCode, so a saved new address triggers a reload.
        fragment.setTargetFragment(this, 101)
        activity?.showFragment(R.id.fragmentContainer_myaccount, fragment, addToBackStack = true)
    }

    // Only calls super; no references to the view are cleared here.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
