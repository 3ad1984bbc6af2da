/*
 * Drives the checkout step where the shopper picks delivery to a saved address or pickup at a
 * store, gets a shipping charge, can apply wallet points, and then moves on to payment. Each
 * section is a groupie group added to one GroupAdapter in a fixed order, and the fragment hands
 * each section callbacks. Those callbacks fetch data through the presenter or the APIs and write
 * the chosen values back into fields here and into CartManager. Choosing an address or a store
 * clears or sets shippingCode, and the payment button goes on only when isOrderValid finds a
 * selection for the current mode and a usable shippingCode. The pre-order summary is fetched
 * first, and only when it yields a subtotal is the customer balance loaded for the wallet section;
 * an added address comes back through onActivityResult and reloads both lists.
 */
package com.sellatro.globalretailer.cart

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.celites.kutils.a
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.AddressApis
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter
import com.sellatro.globalretailer.cart.addresses.fragments.AddAddressFragment
import com.sellatro.globalretailer.cart.addresses.fragments.DeliveryAddressListFragment
import com.sellatro.globalretailer.cart.addresses.fragments.PickupAddressListFragment
import com.sellatro.globalretailer.cart.addresses.models.AddressModel
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.addresses.models.ShippingChargeModel
import com.sellatro.globalretailer.cart.addresses.recyclerviewmodels.AddAddressViewModel
import com.sellatro.globalretailer.cart.addresses.recyclerviewmodels.DeliveryAddressViewModel
import com.sellatro.globalretailer.cart.addresses.recyclerviewmodels.PickupAddressViewModel
import com.sellatro.globalretailer.cart.addresses.recyclerviewmodels.ShippingChargeRecyclerViewModel
import com.sellatro.globalretailer.cart.addresses.recyclerviewmodels.SummaryRowViewModel
import com.sellatro.globalretailer.cart.addresses.recyclerviewmodels.WalletViewModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.PickupViewModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.ShippingViewModel
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.captureView
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.popBackStackTo
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentOrderPaymentBinding
import com.sellatro.globalretailer.home.HomeApi
import com.sellatro.globalretailer.home.models.CustomerBalanceModel
import com.sellatro.globalretailer.orderhistory.mdoels.OrderSummary
import com.sellatro.globalretailer.payment.CartPaymentFragment
import com.sellatro.globalretailer.payment.models.PlaceOrderObject

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import timber.log.Timber

/**
 * Injected dependencies exist only after the inject call in onCreate, and the adapter and section
 * view models are filled in onViewCreated, so every section callback depends on that order.
 */
class OrderAddressFragment : Fragment() {

    /**
     * Set in onCreateView; only its root is used, and other views are looked up by id.
     */
    lateinit var binding : FragmentOrderPaymentBinding

    @Inject
    lateinit var addressApis: AddressApis

    @Inject
    lateinit var orderApi: OrderApis

    @Inject
    lateinit var addressPresenter: AddressPresenter

    @Inject
    lateinit var homeApi: HomeApi


    lateinit var groupAdapter: GroupAdapter

    lateinit var deliveryAddressViewModel: DeliveryAddressViewModel

    lateinit var pickupAddressViewModel: PickupAddressViewModel

    lateinit var shippingChargeViewModel: ShippingChargeRecyclerViewModel

    lateinit var walletViewModel: WalletViewModel

    lateinit var summaryRowViewModel: SummaryRowViewModel

    /**
     * Starts from CartManager.getGrandTotal and is replaced by the value of the id 1 row of the
     * pre-order summary; added to the shipping charge to form the wallet section's order total.
     */
    private var subtotal:Double = 0.0

    /**
     * Payable total from CartManager, refreshed by onPriceUpdated and passed to the payment screen
     * as total_payment.
     */
    var grandTotal:Double = 0.0
        private set

    /**
     * Set only through setAddress; isOrderValid requires it in delivery mode.
     */
    private var selectedDeliveryAddress: AddressModel? = null

    private var selectedPickup: PickupModel? = null

    /**
     * Branch id of the chosen store, sent in PlaceOrderObject; selectDelivery resets it to 0.
     */
    var selectedPickupId = 0L
        private set

    /**
     * Address returned by the add-address dialog; onDeliveryAddressesLoaded swaps it for the
     * matching freshly loaded entry, or null if none matches.
     */
    private var newAddress:AddressModel? = null

    /**
     * Given to AddAddressFragment as its target request code and matched again in
     * onActivityResult.
     */
    val addressRequestCode = 100

    /**
     * Id of the parent container taken in onCreateView, or -1 without one; the next screens are
     * shown into it.
     */
    private var containerId = -1

    /**
     * Empty until a shipping charge is applied, "-" after a shipping error, otherwise the expected
     * shipping date of the applied charge; isOrderValid rejects the first two.
     */
    var shippingCode = ""
        private set

    var isDelivery = true
        private set

    /**
     * Written by isOrderValid and shown in the snackbar when the payment button is refused.
     */
    private var validationMessage = ""

    private var summaryErrorMessage = ""

    /**
     * One shared exception whose message is shown in place of connection errors, which are only
     * logged.
     */
    private val genericError = RuntimeException("Something has gone wrong")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Totals are read before the view exists so addSummarySection can show grandTotal straight
        // away.
        loadCartBalances()
    }

    private fun loadCartBalances() {
        subtotal = CartManager.getGrandTotal()
        grandTotal = CartManager.getPayableTotal()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        containerId = container?.id?:-1
        binding = FragmentOrderPaymentBinding.inflate(inflater,container,false)
        return binding.root
    }

    private fun isOrderValid():Boolean {
        // Cleared first so that a passing check leaves no stale message.
        validationMessage = ""
        // A delivery address must have been chosen for delivery, or a pickup for pickup. The
        // shipping code is checked only after this.
        if((isDelivery&&selectedDeliveryAddress==null)||(!isDelivery&&selectedPickup==null)) {
            validationMessage = getString(R.string.address_validation_message)
            return false
        }

        // Example: right after picking a new address the code is "" and fails, after a failed
        // charge lookup it is "-" and fails, and once a charge with a date is applied it passes.
        if(shippingCode.isNotEmpty()&&shippingCode!="-")
        {
            return true
        }
        validationMessage = getString(R.string.shipping_error_message_new)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CartManager calls back on price changes so the summary row follows the payable total.
        CartManager.setOnPriceUpdated(::onPriceUpdated)

        // The view models must exist before the sections bind them, and the adapter must exist
        // before sections are added to it.
        createViewModels()

        setupRecyclerView()

        bindSections()

        // Started last because its success handler writes into summaryRowViewModel and then loads
        // the wallet balance.
        observePreOrderSummary()

        view.findViewById<Button>(R.id.makePayment).setOnClickListener {
            if (isOrderValid()) {
                // In pickup mode no address is used, so every address field below becomes an empty
                // string.
                val selectedAddress = if (isDelivery) deliveryAddressViewModel.selectedAddress else null
                val placeOrderObject =
                    PlaceOrderObject(
                        isDelivery, shippingCode, CartManager.getSubtotal(),
                        selectedPickupId,
                        CartManager.deliveryCharges, CartManager.getWalletDiscount(),
                        CartManager.walletPoints,
                        selectedAddress?.fullName ?: "",
                        selectedAddress?.email ?: "", selectedAddress?.contactNo ?: "",
                        selectedAddress?.address ?: "", selectedAddress?.city ?: "",
                        selectedAddress?.state ?: "",
                        selectedAddress?.pincode ?: "",
                        "", paymentGateway = "", paymentType = "", paymentStatus = 52
                    )

                val payment = CartPaymentFragment()
                val bundle = Bundle()
                bundle.putDouble("total_payment", grandTotal)
                bundle.putBoolean("comment_allowed", true)
                bundle.putBoolean("cod_allowed", true)
                bundle.putParcelable("place_order_object", placeOrderObject)
                // The pickup store travels as a separate argument and is null for delivery orders.
                bundle.putParcelable("pickup_address", if (isDelivery) null else pickupAddressViewModel.selectedPickup)
                payment.arguments = bundle

                activity?.showFragment(containerId,payment,null,true)
            }
            else{
                Snackbar.make(view.findViewById<Button>(R.id.makePayment),validationMessage, Snackbar.LENGTH_LONG).show()
            }
        }

    }

    private fun setupRecyclerView() {
        groupAdapter = GroupAdapter()
        // A one-column grid, so sections stack vertically in the order bindSections adds them.
        val layoutManager = GridLayoutManager(context,1)
        view!!.findViewById<RecyclerView>(R.id.scroller).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.scroller).adapter = groupAdapter
    }

    private fun createViewModels() {
        val context = context ?: return
        deliveryAddressViewModel = DeliveryAddressViewModel(context)
        pickupAddressViewModel = PickupAddressViewModel(context)
        shippingChargeViewModel = ShippingChargeRecyclerViewModel(context)
        walletViewModel = WalletViewModel(context)
        summaryRowViewModel = SummaryRowViewModel(context)
    }

    private fun observePreOrderSummary() {

        // Observed with this fragment as lifecycle owner, so the handler runs only while the
        // fragment's lifecycle allows it.
        orderApi.getPreOrderSummary(0.0,
            CartManager.getWalletDiscount(),0,0.0,"")
            .observe(this, Observer { response ->
                when(response){
                    is ApiResponse.Success -> {
                        val data = response.data
                        applyOrderSummary(data)
                    }
                    is ApiResponse.ApiError -> {
                        handlePreOrderError(response.throwable)
                    }
                    is ApiResponse.NoInternet -> {
                        view!!.findViewById<Button>(R.id.makePayment).showSnackbar(getString(R.string.msg_no_internet))
                    }

                    is ApiResponse.ServerBusyError -> {
                        context.showServerBusyError(response.throwable)
                    }

                    is ApiResponse.UnauthorizedError -> {
                        context.handleUnauthorized()
                    }

                    is ApiResponse.ConnectionError -> {
                        handlePreOrderError(response.throwable)
                    }

                }
            })
    }

    private fun handlePreOrderError(throwable: Throwable?) {
        showErrorOnButton(throwable)
    }

    private fun applyOrderSummary(data: ArrayList<OrderSummary>?) {
        if(data!=null){
            // Rows with value 0 are dropped except id 1, so a zero subtotal still counts. Example:
            // rows id1=500.0, id2=0.0 and id3=40.0 keep id1 and id3, and subtotal becomes 500.0.
            val filteredData = data.filter { it.value!=0.0 || it.id==1 }.sortedBy { it.sortOrder }

            // -1.0 marks that no id 1 row came back.
            val subTotal = filteredData.find { it.id == 1 }?.value ?: -1.0
            if(subTotal!=-1.0) {
                subtotal = subTotal
                summaryRowViewModel.setTotal(subtotal)
                summaryErrorMessage = ""
                // The wallet balance is requested only once a subtotal is known, because the
                // wallet order total is built from it.
                loadCustomerBalance()
            }else{
                view!!.findViewById<Button>(R.id.makePayment).showSnackbar(summaryErrorMessage)
            }
        }else{
            view!!.findViewById<Button>(R.id.makePayment).showSnackbar(summaryErrorMessage)
        }
    }

    /**
     * Each add appends, so this call order is the on-screen order of the sections.
     */
    private fun bindSections() {
        addDeliverySection()
        addAddAddressSection()
        addPickupSection()
        addShippingSection()
        addWalletSection()
        addSummarySection()
    }

    // --- Delivery Addresses Section ---
    private fun addDeliverySection() {
        with(deliveryAddressViewModel) {
            // Hands the section this fragment's loader, remover, list dialog and selection
            // handler.
            getDataFunction = ::getDeliveryData
            removeRawFunction = ::removeRawNotWorking
            showListFunction = ::showAddresses
            handleAddressSelection = this@OrderAddressFragment::handleAddressSelection
        }
        groupAdapter.add(deliveryAddressViewModel)
    }

    // --- Add Address Button ---
    private fun addAddAddressSection() {
        val addAddressViewModel = AddAddressViewModel()
        // The dialog reports back through onActivityResult with addressRequestCode;
        // intent_first_address tells it whether the loaded list is empty.
        addAddressViewModel.clickFunction = {
            val dialog = AddAddressFragment()
            dialog.setTargetFragment(this, addressRequestCode)

            val args = Bundle()
            args.putBoolean("intent_first_address", deliveryAddressViewModel.addresses.isEmpty())
            dialog.setArguments(args)
            activity?.showFragment(containerId,dialog,null,true)
        }
        groupAdapter.add(addAddressViewModel)
    }

    // --- Pickup Stores Section ---
    private fun addPickupSection() {
        with(pickupAddressViewModel) {
            getDataFunction = ::getPickupData
            removeRawFunction = ::removeRawNotWorking
            showListFunction = ::showPickupData
            handlePickupSelection = this@OrderAddressFragment::handlePickupSelection
        }
        groupAdapter.add(pickupAddressViewModel)
    }

    // --- Shipping Charges Section ---
    private fun addShippingSection() {
        with(shippingChargeViewModel) {
            // Shipping rows are fetched by pincode through getShippingData, and an applied charge
            // comes back through onShippingPriceChanged.
            setGetDataFunction(::getShippingData)
            setShippingDataChangedFunction(::onShippingPriceChanged)
            setShowErrorFunction { view!!.findViewById<Button>(R.id.makePayment).showSnackbar(it) }
        }
        groupAdapter.add(shippingChargeViewModel)
    }

    // --- Wallet Section ---
    private fun addWalletSection() {
        // Points chosen in the wallet row are stored in CartManager, where the payment button
        // reads them.
        walletViewModel.priceChangedCallback = { newPoints ->
            CartManager.walletPoints = newPoints
        }
        groupAdapter.add(walletViewModel)
    }

    // --- Order Summary Section ---
    private fun addSummarySection() {
        summaryRowViewModel.let {
            // View order returns to the back stack entry named Cart.
            it.setViewOrderFunction(::viewOrder)
            it.setTotal(grandTotal)
        }
        groupAdapter.add(summaryRowViewModel)
    }

    /* Event Handlers */
    // Called by CartManager when the cart prices are updated
    private fun onPriceUpdated() {
        grandTotal = CartManager.getPayableTotal()
        summaryRowViewModel.setTotal(grandTotal)
    }

    private fun onShippingPriceChanged(shippingCharges: Long, code: String) {
        // Stored in CartManager so the payment object carries the same delivery charge.
        CartManager.deliveryCharges = shippingCharges
        // This becomes the code that isOrderValid checks. Example: with subtotal 500.0 and a
        // charge of 40, the wallet order total below is "540.0".
        shippingCode = code
        // Re-set the order total in the wallet section to include the shipping charges
        walletViewModel.setOrderTotal((subtotal + shippingCharges).toString())
    }

    private fun viewOrder() {
        activity?.popBackStackTo("Cart")
    }



    /**
     * Any exception from removing the group is discarded, so the error handlers call this without
     * checking whether the group is still in the adapter.
     */
    private fun removeRawNotWorking(viewModel: Group) {
        try {
            groupAdapter.remove(viewModel)
        } catch (_: Exception) {
        }
    }

    /**
     * Only a true flag acts. It switches to delivery and clears shippingCode, so payment stays
     * blocked until charges for this pincode are applied; with no selected address the pincode is
     * empty.
     */
    private fun handleAddressSelection(deliverySelected:Boolean) {
        if (deliverySelected) {
            selectDelivery()
            shippingCode = ""
            val pinCode = deliveryAddressViewModel.selectedAddress?.pincode ?: ""
            shippingChargeViewModel.setData = pinCode
        }
    }

    private fun getPickupData() {
        // On success the pickup list is refreshed; with no internet the store card is hidden.
        addressPresenter.pickupLocations.observe(this, Observer { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val addressData = response.data
                    setPickupList(addressData)
                }
                is ApiResponse.ApiError -> {
                    showApiError(response.throwable)
                }

                is ApiResponse.ServerBusyError -> {
                    context.showServerBusyError(response.throwable)
                }

                is ApiResponse.UnauthorizedError -> {
                    showUnauthorized()
                }

                is ApiResponse.NoInternet -> {
                    hideStoreCard()
                }

                is ApiResponse.ConnectionError -> {
                    // handleDeliveryError shows the generic message, logs the throwable and hides
                    // the store card.
                    handleDeliveryError(response.throwable)
                }

            }
        })
    }

    /**
     * Used by the pickup loader for connection errors, and shows the generic message rather than
     * the throwable's own.
     */
    private fun handleDeliveryError(throwable: Throwable?) {
        showApiError(genericError)
        // The throwable is logged through the `Timber.d` call, while the user sees the generic
        // error message.
        Timber.d(throwable)
        hideStoreCard()
    }

    private fun getDeliveryData() {
        // On success an address is selected; with no internet the whole delivery section is
        // removed.
        addressPresenter.addresses.observe(this, Observer { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val addressData:ArrayList<AddressModel>? = response.data
                    onDeliveryAddressesLoaded(addressData)
                }
                is ApiResponse.ApiError -> {
                    showErrorOnButton(response.throwable)
                }

                is ApiResponse.ServerBusyError -> {
                    context.showServerBusyError(response.throwable)
                }

                is ApiResponse.UnauthorizedError -> {
                    showUnauthorized()
                }

                is ApiResponse.NoInternet -> {
                    removeDeliveryAndNotify()
                }

                is ApiResponse.ConnectionError -> {
                    // handlePickupError shows the generic message, logs, and removes the delivery
                    // section.
                    handlePickupError(response.throwable)
                }

            }
        })
    }

    /**
     * Used by the delivery loader for connection errors.
     */
    private fun handlePickupError(throwable: Throwable?) {
        showErrorOnButton(genericError)
        Timber.d(throwable)
        removeDeliveryAndNotify()
    }

    private fun loadCustomerBalance() {
        // Reached only from applyOrderSummary after a subtotal is found.
        homeApi.getCustomerBalance().observe(this, Observer { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val balance = response.data
                    applyCustomerBalance(balance)
                }

                is ApiResponse.ApiError -> {
                    showErrorOnButton(response.throwable)
                }

                is ApiResponse.ServerBusyError -> {
                    context.showServerBusyError(response.throwable)
                }

                is ApiResponse.UnauthorizedError -> {
                    showUnauthorized()
                }

                is ApiResponse.NoInternet -> {
                    removeWalletGroup()
                }

                is ApiResponse.ConnectionError -> {
                    handleBalanceError(response.throwable)
                }

            }
        })
    }

    /**
     * Ends with the wallet section removed, the same as the no-internet case.
     */
    private fun handleBalanceError(throwable: Throwable?) {
        showErrorOnButton(genericError)
        Timber.d(throwable)
        removeWalletGroup()
    }

    private fun applyCustomerBalance(balance: CustomerBalanceModel?) {
        // A null balance leaves the wallet section as it is, a positive balance shows its string
        // form as available points, and zero or below removes the section.
        balance?.let {

            if (balance.walletBalance> 0) {
                walletViewModel.setAvailablePoints(balance.walletBalance.toString())
                walletViewModel.setOrderTotal((subtotal + CartManager.deliveryCharges).toString())
            } else {
                removeWalletGroup()
            }
        }
    }

    private fun removeWalletGroup() {
        removeRawNotWorking(walletViewModel)
    }


    private fun onDeliveryAddressesLoaded(addressData:ArrayList<AddressModel>?) {
        // The section always receives a list, which is empty when data is null.
        deliveryAddressViewModel.updateAddresses(addressData?: arrayListOf())

        if (!addressData.isNullOrEmpty()) {
            val selectedAddress:AddressModel
            // Example: loaded ids 3, 7 and 9 with newAddress id 7 select 7; with newAddress id 12
            // no match is found, newAddress becomes null and the last address, 9, is selected.
            if(newAddress!=null) {
                val newAddressId = newAddress!!.addressId
                newAddress = addressData.firstOrNull {  it.addressId==newAddressId }
            }
            selectedAddress = if (newAddress != null) newAddress!! else addressData.last()
            // Without a context no view model is built, and setAddress then does nothing.
            val addressViewModel = context?.let { AddressViewModel(it, selectedAddress) }
            setAddress(addressViewModel)
        }
    }

    // --- Error Handling / No Internet States ---

    private fun hideStoreCard() {
        view!!.findViewById<CardView>(R.id.cardSelectStore).a(false)
        // Reached when pickup locations cannot load, whether from no internet or a connection
        // error; both show the same no-internet text.
        showNoInternetSnackbar()
    }

    private fun showNoInternetSnackbar() {
        Snackbar.make(
            view!!.findViewById<Button>(R.id.makePayment),
            "There is no internet connection, please retry after sometime",
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun removeDeliveryAndNotify() {
        removeRawNotWorking(deliveryAddressViewModel)
        showNoInternetSnackbar()
    }

    // --- General Helper/Feedback Methods ---
    private fun showApiError(throwable: Throwable?) {
        showErrorOnButton(throwable)
    }

    private fun showErrorOnButton(throwable: Throwable?) {
        // Shows the throwable's message, or a fixed fallback when the throwable or its message is
        // null.
        view!!.findViewById<Button>(R.id.makePayment).showSnackbar(throwable?.message?:"Something gone wrong")
    }

    private fun handlePickupSelection(pickupListSelected: Boolean) {
        // True opens the store list; false switches back to delivery mode without touching the
        // selected address or shippingCode.
        if (pickupListSelected) {
            openPickupList()
        } else {
            selectDelivery()
        }
    }

    private fun setAddress(addressViewModel: AddressViewModel?) {
        addressViewModel?.let {
            // The section's selection, the shipping refresh and selectedDeliveryAddress are
            // updated together, and a null input changes nothing.
            deliveryAddressViewModel.selectedAddress = it.addressModel
            applyDeliveryAddress(it)
            selectedDeliveryAddress = it.addressModel
        }
    }

    private fun applyDeliveryAddress(it: AddressViewModel) {
        selectDelivery()
        shippingCode = ""
        // Clearing shippingCode blocks payment until new charges arrive; the shipping section is
        // given the address view model's mobile value.
        shippingChargeViewModel.setData = it.mobile
    }

    private fun selectDelivery() {
        pickupAddressViewModel.pickupSelected = false
        deliveryAddressViewModel.selectable = true
        isDelivery = true
        // Clearing the branch id keeps a previous store out of a delivery order; selectedPickup is
        // left as it is, and isOrderValid ignores it in delivery mode.
        selectedPickupId = 0
    }

    private fun openPickupList() {
        // The bundle comes from the pickup view model and opens the same dialog that the section's
        // list function opens.
        val bundle = pickupAddressViewModel.buildSelectionBundle()
        showPickupData(bundle)
    }

    private fun setPickupList(addressData: ArrayList<PickupModel>?) {
        pickupAddressViewModel.updatePickups(addressData?: arrayListOf())
    }

    private fun showPickupData(bundle: Bundle) {
        val dialog = PickupAddressListFragment()
        dialog.setArguments(bundle)
        // The dialog gets the presenter and reports a chosen store through setPickupAddress.
        dialog.presenter = addressPresenter
        dialog.clickListener = { pickup ->   setPickupAddress(pickup) }
        dialog.show(fragmentManager, "addresses")
    }

    private fun setPickupAddress(pickup: PickupViewModel?) {
        pickup?.let {
            pickupAddressViewModel.selectedPickup = it.pickupModel
            applyPickupShipping(it)
            selectedPickup = it.pickupModel
            // branchId becomes selectedPickupId, which PlaceOrderObject carries.
            selectedPickupId = pickup.pickupModel.branchId
        }
    }

    private fun applyPickupShipping(it: PickupViewModel) {
        // Pickup replaces the shipping rows with one row built from the store, and that row's
        // expected date becomes shippingCode, so a pickup order is valid as soon as a store is
        // chosen.
        selectPickup()
        val shippingData = arrayListOf<ShippingViewModel>()
        val filterCharge = it.toShippingViewModel()
        shippingData.add(filterCharge)
        shippingChargeViewModel.shippingChargeData = shippingData
        val model = filterCharge.shippingChargeModel
        onShippingPriceChanged(model.shippingCharge.toLong(), model.expectedShippingDate)
    }

    private fun selectPickup() {
        pickupAddressViewModel.pickupSelected = true
        deliveryAddressViewModel.selectable = false
        // selectedDeliveryAddress is kept, so switching back to delivery still passes the address
        // check.
        isDelivery = false
    }

    private fun showUnauthorized() {
        context.handleUnauthorized()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The share item saves a screenshot and still falls through to the default handling.
        if (item != null && item.itemId==R.id.shareBill) {
            saveScreenshot()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveScreenshot() {
        // Files go to the app's external files directory, named Address_ followed by the current
        // time in milliseconds.
        val parent = context?.getExternalFilesDir(null)

        val fileName = "Address_" + System.currentTimeMillis() + ".jpg"
        val file = File(parent, fileName)

        // Nothing is written when the capture returns null, and write errors are swallowed, so the
        // user sees no failure; JPEG quality is 100.
        view!!.findViewById<RecyclerView>(R.id.scroller).captureView()?.let {
            try {
                val fout = FileOutputStream(file)
                it.compress(Bitmap.CompressFormat.JPEG, 100, fout)
                fout.flush()
                fout.close()

            } catch (ex:Exception) {
            }
        }
    }

    private fun showAddresses(bundle: Bundle) {
        val dialog = DeliveryAddressListFragment()
        dialog.setArguments(bundle)

        // A chosen address goes through setAddress, the same path as the automatic selection after
        // loading.
        dialog.clickListener = {  setAddress(it) }
        dialog.show(fragmentManager, "addresses")
    }

    private fun getShippingData(pinCode:String) {
        // For one pincode, success applies the first charge, an API error zeroes the charge and
        // sets shippingCode to "-", and no internet only shows a snackbar and leaves shippingCode
        // unchanged.
        addressPresenter.getShippingChargesByPincode(pinCode).observe(this, Observer{
                response ->
            when (response) {
                is ApiResponse.Success -> {
                    val data:ArrayList<ShippingChargeModel>? = response.data
                    applyShippingCharges(data)
                }
                is ApiResponse.ApiError->{
                    handleShippingError(response.throwable)
                }
                is ApiResponse.NoInternet->{
                    notifyNoInternet()

                }
                is ApiResponse.ConnectionError->{
                    handleShippingFallback(response.throwable)
                }

                is ApiResponse.ServerBusyError -> {
                    context.showServerBusyError(response.throwable)
                }

                is ApiResponse.UnauthorizedError -> {
                    showUnauthorized()
                }
            }

        })
    }

    /**
     * Connection failures are handled like an API error with the generic message, then logged and
     * reported as no internet.
     */
    private fun handleShippingFallback(throwable: Throwable?) {
        handleShippingError(genericError)
        Timber.d(throwable)
        notifyNoInternet()
    }

    private fun notifyNoInternet() {
        showNoInternetSnackbar()
    }

    private fun handleShippingError(throwable: Throwable?) {
        // A zero charge and code "-" make isOrderValid fail with the shipping message until a
        // later lookup succeeds.
        onShippingPriceChanged(0, "-")
        shippingChargeViewModel.showError(throwable?.message?:"Something is gone wrong")
    }

    private fun applyShippingCharges(dataList: ArrayList<ShippingChargeModel>?) {
        dataList?.let {
            // A null or empty list changes nothing, so shippingCode keeps its previous value.
            if(it.isNotEmpty()) {
                var charge:Long
                var expectedShippingDate:String

                for(item in it){
                    // Each item keeps its server date in originalShippingDate before it is
                    // wrapped.
                    item.originalShippingDate = item.expectedShippingDate
                }

                context?.let { ctx ->

                    val shippingData = ArrayList(dataList.map { item -> ShippingViewModel(ctx, item) })
                    shippingChargeViewModel.shippingChargeData = shippingData
                    // The first charge in the list, the row ticked by default, is applied. Its
                    // shipping date becomes the shipping code.
                    val model = shippingData.first().shippingChargeModel

                    charge = model.shippingCharge.toLong()
                    expectedShippingDate = model.expectedShippingDate
                    onShippingPriceChanged(charge, expectedShippingDate)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Requests both address lists again; used after the add-address dialog closes.
     */
    private fun observeAddressData() {
        getDeliveryData()
        getPickupData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for addressRequestCode are handled, and result codes other than OK and
        // CANCELED are ignored.
        if (requestCode == addressRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    observeAddressData()
                    // onDeliveryAddressesLoaded reads this to select the added entry instead of
                    // the last one.
                    newAddress = data?.getParcelableExtra("intent_add_address")
                }
                Activity.RESULT_CANCELED -> {
                    observeAddressData()
                }
            }
        }
    }

}
