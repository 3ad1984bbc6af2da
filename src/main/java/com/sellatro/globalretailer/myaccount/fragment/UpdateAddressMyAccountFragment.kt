/*
 * Lets the user edit an existing address or enter a new one by binding an AddAddressViewModel to
 * the inflated address layout; the view model's callback hands the finished AddressModel to
 * saveAddress. saveAddress sends it through the injected AddressPresenter and watches the returned
 * LiveData, ignoring Loading states. On success it reports RESULT_OK to the target fragment and
 * goes back; each error kind gets its own handling. Injection in onCreate must run before
 * onViewCreated reads preferences, and the host activity must be a MyAccountActivity or the cast
 * in onCreate fails.
 */
package com.sellatro.globalretailer.myaccount.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.celites.kutils.hide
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
import com.sellatro.globalretailer.myaccount.MyAccountActivity

import dagger.android.support.AndroidSupportInjection

import kotlinx.android.synthetic.main.fragment_add_address.*

import javax.inject.Inject

class UpdateAddressMyAccountFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onCreate, so it is usable only after that call.
     */
    @Inject
    lateinit var addressPresenter : AddressPresenter

    @Inject
    lateinit var preferences : SharedPreferences

    /**
     * Assigned in onCreateView; showMessage reads its root, so snackbars need the view to exist.
     */
    lateinit var binding : FragmentAddAddressBinding

    /**
     * Assigned only when the arguments carry "intent_edit_address"; reading it in the new-address
     * branch would throw UninitializedPropertyAccessException.
     */
    lateinit var addAddress : AddressModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        (activity as MyAccountActivity).setToolbarTitle("Address")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win over saved state; an empty Bundle makes every containsKey check fail,
        // which leads to the new-address branch.
        val arg = arguments ?: savedInstanceState ?: Bundle()

        if(arg.containsKey("intent_edit_address")){
            addAddress = arg.getParcelable("intent_edit_address")
           activity?.let {
               val viewModel = AddAddressViewModel(it) { address -> saveAddress(address) }
               // A first address is always made default; otherwise the address keeps its stored
               // flag, e.g. isDefault false leaves the default toggle off.
               if(arg.containsKey("intent_first_address") && arg.getBoolean("intent_first_address")) {
                   viewModel.isDefaultRequired = true
                   viewModel.isDefaultAddress = true
               } else {
                   viewModel.isDefaultRequired = true
                   viewModel.isDefaultAddress = addAddress.isDefault
               }
               // Called after the default flags are set, so the bound view model already carries
               // them.
               viewModel.setAddress(addAddress)
               binding.viewModel = viewModel
           }
        } else {
            activity?.let { it ->
                val userModel = preferences.getUserModel()
                val viewModel = AddAddressViewModel(it) { address -> saveAddress(address) }
                userModel?.let {
                    viewModel.name = it.name
                    viewModel.mobile = it.mobile
                    viewModel.landmark = userModel.email
                    viewModel.country = getString(R.string.india)
                    if (arg.containsKey("intent_first_address") && arg.getBoolean("intent_first_address")) {
                        viewModel.isDefaultRequired = true
                        viewModel.isDefaultAddress = true
                    }
                }
                binding.viewModel = viewModel

            }
        }
    }

    private fun saveAddress(model: AddressModel) {
         // The fragment is the lifecycle owner, so updates stop once it is destroyed.
         addressPresenter.saveAddress(model).observe(this, Observer { response ->
            when(response) {
                !is ApiResponse.Loading -> {
                    when(response){
                        is ApiResponse.Success ->{
                            val data = Intent()
                             data.putExtra("intent_add_address",model)
                            // MyAccountAddressListFragment gets a null Intent; any other target
                            // gets the saved model under "intent_add_address".
                            when(targetFragment){
                                is MyAccountAddressListFragment->{
                                    targetFragment?.onActivityResult(targetRequestCode,Activity.RESULT_OK, null)
                                    activity?.onBackPressed()
                                }
                                else->{
                                    targetFragment?.onActivityResult(targetRequestCode,Activity.RESULT_OK, data)
                                    activity?.onBackPressed()

                                }
                            }
                        }
                        is ApiResponse.ApiError ->{
                            // progress is looked up through the synthetic view binding for
                            // fragment_add_address.
                            val progressBar : ProgressBar = progress
                            progressBar.hide(false)
                        }
                        is ApiResponse.ServerBusyError ->{
                            context.showServerBusyError(response.throwable)
                        }
                        is ApiResponse.UnauthorizedError ->{
                            context.handleUnauthorized()
                        }
                        is ApiResponse.ConnectionError ->{
                            // The connection error's message is shown in a snackbar.
                            showError(s = response.error)
                        }
                    }
                }
            }
        })
    }

    /**
     * A throwable wins over s: its message is shown, or msg_server_error when that message is
     * null; with no throwable, s is shown.
     */
    private fun showError(e : Throwable? = null, s: String = "") {
        e?.let {
            val message = it.message ?: getString(R.string.msg_server_error)
            showMessage(message)
        } ?: showMessage(s)

    }

    private fun showMessage(s : String){
        val v = binding.root
        v.showSnackbar(s)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
