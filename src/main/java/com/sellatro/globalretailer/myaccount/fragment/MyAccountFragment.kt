/*
 * Shows the signed-in user's profile in a data-bound layout, loaded from a LiveData returned by
 * AddressApis. Each ApiResponse variant maps to a UI state: Loading hides the content behind the
 * progress view, Success binds a MyAccountViewModel and stores the user in SharedPreferences, and
 * error variants either restore the content with a snackbar or hand off to context extensions. The
 * view model's callback runs fetchAddresses, which opens either an address list or a first-address
 * form. The edit action and a result with request code 101 read the user back through
 * preferences.getUserModel() instead of the network.
 */
package com.sellatro.globalretailer.myaccount.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.celites.kutils.setVisible
import com.squareup.moshi.Moshi
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.AddressApis
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentMyAccountBinding
import com.sellatro.globalretailer.myaccount.MyAccountActivity
import com.sellatro.globalretailer.myaccount.viewmodel.MyAccountViewModel
import com.sellatro.globalretailer.signin.model.UserModel

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_account.*

class MyAccountFragment : Fragment() {

    // Filled by AndroidSupportInjection in onCreate, so it must not be read before onCreate has
    // run.
    @Inject
    lateinit  var preferences: SharedPreferences
    @Inject
    lateinit var addressListingApi: AddressApis
    private var userModel: UserModel? = null
    // Assigned in onCreateView; setUserData writes to it, which is safe only because observation
    // starts in onViewCreated, after inflation.
    lateinit var binding: FragmentMyAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before any injected field is read; the first read comes later,
        // in onViewCreated.
        AndroidSupportInjection.inject(this)
        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as MyAccountActivity).setToolbarTitle("User Profile")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including after returning from the back stack, so
        // the profile is fetched again then.
        fetchUserProfile()
    }

    private fun fetchUserProfile() {
        // The observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed; unlike fetchAddresses it is never removed early, so every emission is
        // handled.
        addressListingApi.getUserProfile().observe(viewLifecycleOwner,
                Observer {
                    when (it) {
                        is ApiResponse.NoInternet -> {
                            showError(s = getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.Loading -> {
                            showLoading()
                        }
                        is ApiResponse.Success -> {
                            // A Success with null data does nothing, so a progress view shown by
                            // an earlier Loading stays visible.
                            it.data?.let {
                                setUserData(it)
                                // The user is serialized to JSON with a default Moshi instance and
                                // stored alongside the customer id; apply() updates memory
                                // immediately and writes to disk in the background.
                                val adapter = Moshi.Builder().build()
                                        .adapter(UserModel::class.java)
                                val jsonObject = adapter.toJson(it)
                                preferences.edit().apply {
                                    putString("userJsonObject", jsonObject)
                                    putLong("userID", it.customerId)
                                    apply()
                                }
                            }
                        }
                        is ApiResponse.ApiError -> {
                            showError(it.throwable)
                        }
                        is ApiResponse.ServerBusyError -> {
                            context.showServerBusyError(it.throwable)
                        }
                        is ApiResponse.UnauthorizedError -> {
                            context.handleUnauthorized()
                        }
                        is ApiResponse.ConnectionError -> {
                            showError(s = it.error)
                        }
                    }
                }
        )
    }
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.my_account_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.actionEdit -> {
                // If no user can be read from preferences, the tap does nothing.
                preferences.getUserModel()?.let { showUpdateAccount(it) }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showUpdateAccount(userModel: UserModel) {
        val fragment = UpdateAccountFragment()
        // The receiving fragment reads the user from this key, which requires UserModel to be
        // Parcelable.
        val args = Bundle().apply { putParcelable("intent_update_account", userModel) }
        fragment.arguments = args
        // Adding to the back stack lets Back return here, which recreates this view and refetches
        // the profile.
        activity?.showFragment(
                R.id.fragmentContainer_myaccount,
                fragment,
                addToBackStack = true,
                animate = true
        )
    }

    private fun fetchAddresses() {
        // Each call gets its own LiveData, so repeated taps create separate one-shot observations.
        val addresses = addressListingApi.getAddress("0")
        addresses.observe(viewLifecycleOwner,
                Observer {
                    // The observer stays attached through Loading and detaches on the first final
                    // response; for example, Loading then Success shows progress and then
                    // navigates exactly once, so later emissions cannot push a second screen.
                    if (it !is ApiResponse.Loading) addresses.removeObservers(viewLifecycleOwner)
                    when (it) {
                        is ApiResponse.NoInternet -> {
                            showError(s = getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.Loading -> {
                            showLoading()
                        }
                        is ApiResponse.Success -> {
                            it.data?.let {
                                // A non-empty result opens the list with the addresses; an empty
                                // one opens the address form flagged as the first address.
                                if (it.isNotEmpty()) {
                                    val fragment = MyAccountAddressListFragment()
                                    val args = Bundle()
                                    args.putParcelableArrayList("intent_address_list", it)
                                    fragment.arguments = args
                                    activity?.showFragment(
                                            R.id.fragmentContainer_myaccount,
                                            fragment,
                                            addToBackStack = true,
                                            animate = true
                                    )
                                } else {
                                    val fragment = UpdateAddressMyAccountFragment()
                                    val args = Bundle()
                                    args.putBoolean("intent_first_address", true)
                                    fragment.arguments = args
                                    activity?.showFragment(
                                            R.id.fragmentContainer_myaccount,
                                            fragment,
                                            addToBackStack = true,
                                            animate = true
                                    )
                                }
                            }
                        }
                        is ApiResponse.ApiError -> {
                            showError(it.throwable)
                        }
                        is ApiResponse.ServerBusyError -> {
                            context.showServerBusyError(it.throwable)
                        }
                        is ApiResponse.UnauthorizedError -> {
                            context.handleUnauthorized()
                        }
                        is ApiResponse.ConnectionError -> {
                            showError(s = it.error)
                        }
                    }
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success the view is rebound from the user in preferences; if none is found, the
        // screen is left unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            preferences.getUserModel()?.let {
                setUserData(it)
            }
        }
    }

    // Switches from progress to content and builds a new view model whose callback is what
    // triggers fetchAddresses.
    private fun setUserData(userModel: UserModel?) {
        progress.setVisible(false);linMain.setVisible(true)
        this.userModel = userModel
        binding.viewModel = MyAccountViewModel(userModel) { fetchAddresses() }
    }

    private fun showLoading() {
        linMain.setVisible(false);progress.setVisible(true)
    }

    // A throwable takes precedence over s, and a throwable with no message falls back to
    // msg_server_error; with neither argument the snackbar text is empty.
    private fun showError(e: Throwable? = null, s: String = "") {
        val errorMessage = if (e != null) {
            e.message ?: getString(R.string.msg_server_error)
        } else {
            s
        }
        showErrorMessage(errorMessage)
    }

    // Restores the content first so an error never leaves the progress view showing; the snackbar
    // is anchored on the progress view.
    private fun showErrorMessage(s: String) {
        progress.setVisible(false);linMain.setVisible(true)
        progress.showSnackbar(s)
    }
}
