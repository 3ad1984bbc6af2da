/*
 * Fragment with an address form that is filled either from an address passed in for editing or
 * from the stored user, and that saves the form through AddressPresenter. onCreate injects the
 * presenter and preferences. onViewCreated builds an AddAddressViewModel, passes it submitAddress
 * as its callback and binds it to the layout. When the callback fires, the save result is
 * observed: on success the target fragment gets the result through onActivityResult and the back
 * stack is popped, and failures go to shared handlers or to a snackbar.
 */
package com.sellatro.globalretailer.cart.addresses.fragments

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter
import com.sellatro.globalretailer.cart.addresses.models.AddressModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentAddAddressBinding
import com.sellatro.globalretailer.myaccount.fragment.MyAccountAddressListFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddAddressFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads addressPresenter and preferences;
        // reading either lateinit field earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    @Inject
    lateinit var addressPresenter: AddressPresenter

    @Inject
    lateinit var preferences: SharedPreferences

    lateinit var binding: FragmentAddAddressBinding
    lateinit var addAddress: AddressModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments win over the saved state, and the saved state is read only when there are no
        // arguments; an empty bundle leads to the add path below.
        val argument = arguments ?: (savedInstanceState ?: Bundle())
        if (argument.containsKey("intent_edit_address")) {
            // addAddress is assigned only on this edit path, so on the add path it stays
            // uninitialized and reading it there would throw.
            addAddress = argument.getParcelable("intent_edit_address")

            // The view model is null when the fragment has no activity, and the binding then gets
            // a null viewModel.
            val viewModel = activity?.let { AddAddressViewModel(it) { submitAddress(it) } }

            // The first-address flag makes the default option both required and checked.
            if (argument.containsKey("intent_first_address") && argument.getBoolean("intent_first_address")) {
                viewModel?.isDefaultRequired = true
                viewModel?.isDefaultAddress = true
            }
            viewModel?.setAddress(addAddress)
            binding.viewModel = viewModel
        } else {
            //get user from preference
            val user = preferences.getUserModel()
            val viewModel = activity?.let { AddAddressViewModel(it) { submitAddress(it) } }

            // With no stored user the form stays blank, and the first-address flag is not applied
            // on this path.
            if (user != null) {
                viewModel?.name = user.name
                viewModel?.mobile = user.mobile
                viewModel?.landmark = user.email
                //default country
                viewModel?.country = getString(R.string.india)

                if (argument.containsKey("intent_first_address") && argument.getBoolean("intent_first_address")) {
                    viewModel?.isDefaultRequired = true
                    viewModel?.isDefaultAddress = true
                }
            }
            binding.viewModel = viewModel
        }
    }


    private fun submitAddress(addressModel: AddressModel) {
        // Each submit adds a new observer tied to this fragment's lifecycle, so it is removed when
        // the fragment is destroyed.
        addressPresenter.saveAddress(addressModel)
            .observe(this, Observer { t ->
                when (t) {
                    is ApiResponse.Loading -> {}
                    is ApiResponse.Success<AddressModel> -> {
                        // hand the saved address back to the target fragment
                        val intent = Intent()
                        intent.putExtra("intent_add_address", t.data)
                        // A MyAccountAddressListFragment target gets RESULT_OK with null data, and
                        // any other target gets the intent that carries the saved address under
                        // "intent_add_address".
                        if (this.targetFragment is MyAccountAddressListFragment) {
                            this.targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                        } else {
                            this.targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                        }
                        // The pop happens after onActivityResult, so the target already has the
                        // result when this fragment leaves.
                        fragmentManager?.popBackStack()
                    }
                    is ApiResponse.UnauthorizedError -> context.handleUnauthorized()
                    is ApiResponse.ServerBusyError -> context.showServerBusyError(t.throwable)
                    is ApiResponse.ApiError -> {
                        showError(t.throwable)
                    }
                    is ApiResponse.ConnectionError -> {

                        showError(s = t.error)
                    }
                    is ApiResponse.NoInternet -> {
                        showError(s = getString(R.string.msg_no_internet))
                    }
                }
            })
    }

    /**
     * A throwable wins over s. Its message is shown, or the generic server error when the message
     * is null; with neither argument the snackbar text is empty.
     */
    private fun showError(e: Throwable? = null, s: String = "") {
        if (e != null) {
            var message: String

            when {
                e.message != null -> message = e.message.toString()
                else -> message = getString(R.string.msg_server_error)
            }
            showSnackbar(message)
        } else {
            showSnackbar(s)
        }
    }

    private fun showSnackbar(s: String) {
        binding.root.showSnackbar(s)
    }
}
