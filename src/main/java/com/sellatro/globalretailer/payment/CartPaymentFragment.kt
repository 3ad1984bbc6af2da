/*
 * Runs the checkout payment screen. It reads the cart, total and option flags from arguments, then
 * asks the server for a pre-order summary whose row with id 1 becomes the validated total, and
 * lets the user pick cash on delivery or PayTmGateway. Pressing pay copies the PlaceOrderObject
 * with the chosen payment fields and places the order. A cash or zero-total order goes straight to
 * ThankYouActivity, while an online order first gets a server checksum, starts the gateway, and
 * reports the gateway outcome through setPaymentStatus before finishing. Every server call returns
 * LiveData of ApiResponse observed with this fragment as lifecycle owner, and each result switches
 * between the spinner, the content and a snackbar.
 */
package com.sellatro.globalretailer.payment

import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.celites.kutils.TextUtils
import com.celites.kutils.ViewUtils
import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.OrderApis
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.booleanDelegate
import com.sellatro.globalretailer.commons.doubleDelegate
import com.sellatro.globalretailer.commons.parcelableDelegate
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.popBackStackTo
import com.sellatro.globalretailer.commons.extensions.putPair
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentPaymentOptionsBinding
import com.sellatro.globalretailer.orderhistory.mdoels.OrderSummary
import com.sellatro.globalretailer.payment.arch.PaymentPresenter
import com.sellatro.globalretailer.payment.models.ChecksumResponseModel
import com.sellatro.globalretailer.payment.models.OrderSummaryRowViewModel
import com.sellatro.globalretailer.payment.models.PaymentStatusModel
import com.sellatro.globalretailer.payment.models.PlaceOrderObject
import com.sellatro.globalretailer.payment.models.PlaceOrderResponse
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.thankyou.ThankYouActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class CartPaymentFragment : Fragment() {

  /**
   * Guarded by amountValidated, which only showOrderSummaryList sets to true, so until the summary
   * arrives the stored validationMessage is shown instead; by then paymentTotal holds the server
   * total rather than the argument value.
   */
  fun placeOrder() {
    if (this.amountValidated) {
      placeOrderObject?.also {
        val paymentModeLabel = this.paymentModeLabel
        val paymentMethodName = this.paymentMethodName
        val comment = binding.ediUserComment.text.toString()
        // The copy keeps every other field of the argument object; paymentCode, paymentModeLabel
        // and paymentMethodName are all derived from the radio selection at the moment of the tap.
        val updatedPlaceOrderObject = it.copy(
            price = this.paymentTotal,
            userComment = comment,
            paymentType = paymentModeLabel,
            paymentGateway = paymentMethodName,
            paymentStatus = paymentCode
        )
        paymentPresenter.placeOrder(updatedPlaceOrderObject)
            .observe(this, Observer {
              when (it) {
                is ApiResponse.Success -> {
                  // handleOrderPlacedResponse decides between the thank-you screen and the online
                  // payment path.
                  handleOrderPlacedResponse(it.data)
                }
                is ApiResponse.Loading -> {
                  showLoadingView()
                }
                is ApiResponse.NoInternet -> {
                  showSnackbarMessage(getString(R.string.msg_no_internet))
                }
                is ApiResponse.ServerBusyError -> {
                  showContentView()
                  showErrorToast(it.throwable)
                }
                is ApiResponse.ConnectionError -> {
                  logError(it.throwable)
                }
                is ApiResponse.ApiError -> {

                  showErrorMessage(it.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                  handleUnauthorizedError()
                }
              }
            })
      }
    } else {
      // A null validationMessage shows nothing, leaving the tap silent.
      validationMessage?.also { showLoadingError(it) }
    }
  }

  private fun logError(throwable: Throwable) {
    showErrorMessage(genericError)
    Timber.d(throwable)
  }

  /**
   * COD selected yields 53; any other selection, including none (-1), yields 53 when the total is
   * exactly 0.0 and 52 otherwise. Example: Paytm checked with total 250.0 gives 52, and with total
   * 0.0 gives 53.
   */
  private val paymentCode: Int
    get() =  when(binding.grpPaymentOptions.checkedRadioButtonId) {
      binding.radioCOD.id-> 53
      else -> {
        if (paymentTotal == 0.0) 53
        else 52
      }
    }

  private fun showErrorToast(throwable: Throwable) {
    context.showServerBusyError(throwable)
  }

  private fun showErrorMessage(throwable: Throwable) {
    showSnackbarMessage(throwable.message)
  }

  /**
   * A null response only restores the content view. Cash or zero-total orders finish here;
   * otherwise the response is stored so the gateway handlers and createPaymentStatus can later
   * read its order id.
   */
  private fun handleOrderPlacedResponse(placeOrderResponse: PlaceOrderResponse?) {
    showContentView()
    if (placeOrderResponse != null) {
      val paymentOptionId = binding.grpPaymentOptions.checkedRadioButtonId
      if (paymentOptionId == binding.radioCOD.id || paymentTotal == 0.0) {
        openThankYou(placeOrderResponse)
      } else {
        this.placeOrderResponse = placeOrderResponse
        val userModel = sharedPrefs.getUserModel()
        // Without a stored user model the customer id is 0 and mobile and email are empty; an
        // empty email is replaced by one built from the customer id.
        val customerId = userModel?.customerId ?: 0L
        val mobile = userModel?.mobile ?: ""
        val email = userModel?.email ?: ""

        // Kotlin's Double formatting is used as is, so 250.0 is sent as "250.0" and 1.0E7 keeps
        // its exponent form.
        var amount = "${paymentTotal}"
        val requestParams = mutableMapOf(
            "REQUEST_TYPE" to "DEFAULT",
            "ORDER_ID" to placeOrderResponse.orderId.toString(),
            "MID" to "YOUR_PAYTM_MERCHANT_ID",
            "CUST_ID" to customerId.toString(),
            "CHANNEL_ID" to "WAP",
            "INDUSTRY_TYPE_ID" to "Retail115",
            "WEBSITE" to "YOUR_PAYTM_WEBSITE",
            "TXN_AMOUNT" to amount,
            "THEME" to "merchant",
            "EMAIL" to if (TextUtils.isEmpty(email)) "$customerId@shop.example" else email,
            "CALLBACK_URL" to "http://shop.example:81/thankyou.aspx"

        )
        // This same mutable map is sent for the checksum, then gains CHECKSUMHASH in
        // proceedWithChecksumHash and goes to the gateway, so its entries must not change between
        // those steps.
        if (!TextUtils.isEmpty(mobile)) requestParams.putPair("MOBILE_NO" to mobile)
        paymentPresenter.generateChecksum(requestParams).observe(this, Observer {
          when (it) {
            is ApiResponse.Success -> {
              proceedWithChecksumHash(requestParams, it.data)
            }
            is ApiResponse.ConnectionError -> {
              logError(it.throwable)
            }
            is ApiResponse.ApiError -> {
              showPaytmErrorWithParams(it.throwable, requestParams)
            }
            is ApiResponse.UnauthorizedError -> {
              handleUnauthorizedError()
            }
            is ApiResponse.ServerBusyError -> {
              showErrorToast(it.throwable)
            }
          }
        })
      }
    }
  }

  private fun showPaytmErrorWithParams(
    throwable: Throwable,
    requestParams: MutableMap<String, String>
  ) {
    // Reuses the gateway failure handler with code -1, so a checksum failure is recorded through
    // setPaymentStatus with status 54 exactly like a gateway failure, before the snackbar appears.
    createPaytmFailureHandler(requestParams).invoke(PayTmGateway.gatewayName, throwable.message ?: "", -1, requestParams)
    showErrorMessage(throwable)
  }

  private fun proceedWithChecksumHash(
    requestParams: MutableMap<String, String>,
    checksumResponseModel: ChecksumResponseModel?
  ) {
    showContentView()
    // When the response or its checksum is null, the same fixed constant the gateway handlers use
    // as their fallback reference is sent.
    val chk = checksumResponseModel?.checksum ?:
        "w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4="
    requestParams.putPair("CHECKSUMHASH" to chk)
    startPaytmPayment(requestParams)
  }

  /**
   * Returns without starting anything when the fragment has no context or the Paytm radio is not
   * checked; both handlers capture requestParams to read the checksum later.
   */
  private fun startPaytmPayment(requestParams: MutableMap<String, String>) {
    val payTmGateway = this.payTmGateway
    val context = this.context ?: return
    if (payTmGateway != null) {
      payTmGateway.startPayment(context, requestParams,
          createPaytmSuccessHandler(requestParams), createPaytmFailureHandler(requestParams))
    }
  }

  /**
   * Only Success runs onSuccess, so the thank-you screen or failure snackbar appears only after
   * the server accepts the status; NoInternet and Loading change nothing.
   */
  private fun observePaymentStatus(paymentStatus: PaymentStatusModel, onSuccess: (PaymentStatusModel) -> Unit) {
    paymentPresenter.setPaymentStatus(paymentStatus)
        .observe(this, Observer {
          when (it) {
            is ApiResponse.Success -> {
              onSuccess(paymentStatus)
            }
            is ApiResponse.ApiError -> {

              showErrorMessage(it.throwable)
            }
            is ApiResponse.UnauthorizedError -> {
              handleUnauthorizedError()
            }
            is ApiResponse.ConnectionError -> {
              logError(it.throwable)
            }
            is ApiResponse.ServerBusyError -> {
              showErrorToast(it.throwable)
            }
            is ApiResponse.NoInternet -> {
            }
            is ApiResponse.Loading -> {
            }
          }
        })
  }

  /**
   * The reference number is the CHECKSUMHASH that was sent, or the fixed fallback when this
   * handler runs from showPaytmErrorWithParams before any checksum was added.
   */
  private fun createPaytmFailureHandler(requestParams: MutableMap<String, String>): (String, String, Int, Map<String, String>?) -> Unit {
    return { inResponse, inErrorMessage, inErrorCode, inParams ->
      val transactionReferenceNumber = requestParams["CHECKSUMHASH"] ?: "w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4="
      // A null params map becomes empty, so createPaymentStatus takes the order id from the stored
      // placeOrderResponse or falls back to 0; amount 0.0 and errorCode 0 are passed positionally.
      val paymentStatus = createPaymentStatus(inParams ?: emptyMap(), 54,inResponse, 0.0, 0, inErrorCode, inErrorMessage, transactionReferenceNumber)
      observePaymentStatus(paymentStatus) {
        showSnackbarMessage(inErrorMessage)
      }
    }
  }

  /**
   * Records status 53 with the gateway amount and Long code, then rebuilds the thank-you response
   * from the stored placeOrderResponse, using id 0 and an empty display id if none was stored.
   */
  private fun createPaytmSuccessHandler(requestParams: MutableMap<String, String>): (String, String, Long, Double, Map<String, String>) -> Unit {
    return { inResponse, inMessage, inErrorCode, inTransactionAmount, inMutableMap ->
      val transactionReferenceNumber = requestParams["CHECKSUMHASH"] ?: "w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4="
      val paymentStatus = createPaymentStatus(inMutableMap, 53, inResponse, inTransactionAmount, inErrorCode,
          inErrorMessage = inMessage, transactionReferenceNumber = transactionReferenceNumber)
      observePaymentStatus(paymentStatus) {
        val response = PlaceOrderResponse(placeOrderResponse?.orderId ?: 0, placeOrderResponse?.displayOrderId ?: "")
        openThankYou(response)
      }
    }
  }

  /**
   * The success handler fills errorCode and leaves inErrorCode at -1; the failure handler leaves
   * errorCode at 0 and fills inErrorCode.
   */
  private fun createPaymentStatus(
      requestParams: Map<String, String>,
      orderStatusId: Int,
      response: String,
      transactionAmount: Double = 0.0,
      errorCode: Long = 0L,
      inErrorCode: Int = -1,
      inErrorMessage: String = "",
      transactionReferenceNumber: String): PaymentStatusModel {
    val inOrderId = requestParams["ORDERID"]
    // The stored placeOrderResponse wins; only without it is the gateway's "ORDERID" parsed, e.g.
    // "1234" gives 1234, and a missing key gives 0.
    val orderId = placeOrderResponse?.orderId ?: if (inOrderId == null) 0 else TextUtils.toInt(inOrderId)
    val paymentMethod = requestParams["PAYMENTMODE"] ?: ""
    return PaymentStatusModel(orderId.toLong(), response, paymentMethod, orderStatusId,
        inErrorCode, inErrorMessage, transactionReferenceNumber, errorCode, transactionAmount)
  }

  /**
   * Restores the content view first so the message never sits over the spinner-only state; a null
   * message gets fixed text.
   */
  private fun showSnackbarMessage(inErrorMessage: String?) {
    showContentView()
    val snackBar = Snackbar.make(binding.contentParent, inErrorMessage ?: "Something has gone wrong",
        Snackbar.LENGTH_LONG)
    snackBar.show()
  }

  /**
   * Paired with showLoadingView: exactly one of the spinner and the content is visible after
   * either call.
   */
  private fun showContentView() {
    binding.progressBar.hide()
    ViewUtils.setVisible(binding.contentParent, true)
  }

  private fun showLoadingView() {
    ViewUtils.setVisible(binding.contentParent, false)
    binding.progressBar.show()
  }
  /**
   * "PayTm" only when the Paytm radio is checked; with nothing checked (-1) and a nonzero total
   * the label is "Unknown".
   */
  private val paymentModeLabel: String
    get() = when(binding.grpPaymentOptions.checkedRadioButtonId) {
      binding.radioCOD.id-> "COD"
      else -> {
        if (paymentTotal == 0.0) "COD"
        else if (binding.grpPaymentOptions.checkedRadioButtonId == binding.radioPaytm.id) "PayTm"
        else "Unknown"
      }
    }

  /**
   * Unlike paymentModeLabel, any non-COD selection with a nonzero total, including none, gives
   * "PayTm".
   */
  private val paymentMethodName: String
    get() = when(binding.grpPaymentOptions.checkedRadioButtonId) {
    binding.radioCOD.id-> "COD"
    else -> {
      if (paymentTotal == 0.0) "COD"
      else "PayTm"
      }
    }


  /**
   * Only the selection matters here, not the total; zero-total orders never reach the gateway
   * because handleOrderPlacedResponse sends them to the thank-you screen.
   */
  private val payTmGateway: PayTmGateway?
    get() = when(binding.grpPaymentOptions.checkedRadioButtonId) {
      binding.radioPaytm.id-> PayTmGateway
      else -> null
    }

  @Inject lateinit var paymentPresenter: PaymentPresenter
  @Inject lateinit var sharedPrefs: SharedPreferences

  @Inject lateinit var orderApi: OrderApis
  /**
   * Starts from the argument value and is overwritten by the validated summary total.
   */
  private var paymentTotal = 0.0
  private var codAllowed = false
  /**
   * Stays false until the remote config callback runs, so at first only COD can be shown.
   */
  private var paytmAllowed = false

  private var placeOrderObject: PlaceOrderObject? = null
  private var placeOrderResponse: PlaceOrderResponse? = null
  private var pickup: PickupModel? = null
  private val adapter = GroupAdapter()
  private var commentAllowed = true
  /**
   * Set false on every summary failure and true only when the id 1 row is found.
   */
  private var amountValidated = false
  private var validationMessage: String? = "Order amount is not validated"

  /**
   * One shared exception whose message logError shows for every connection error.
   */
  private val genericError = RuntimeException("Something has gone wrong")

  lateinit var binding: FragmentPaymentOptionsBinding

  private val requestCode = 100

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
    // Must follow injection because readArguments uses orderApi directly and sharedPrefs inside
    // the remote config callback.
    readArguments(savedInstanceState)

  }

  private fun readArguments(savedInstanceState: Bundle?) {
    // Arguments take priority over saved state, and an empty bundle is the last resort; the
    // delegated locals are copied into fields right below.
    val args = arguments ?: savedInstanceState ?: Bundle()
    val payment: Double by args.doubleDelegate("total_payment")
    val isCodAllowed: Boolean by args.booleanDelegate("cod_allowed")
    val isCommentAllowed: Boolean by args.booleanDelegate("comment_allowed")
    val cart: PlaceOrderObject? by args.parcelableDelegate("place_order_object")
    val pickup: PickupModel? by args.parcelableDelegate("pickup_address")
    paymentTotal = payment
    codAllowed = isCodAllowed
    commentAllowed = isCommentAllowed
    placeOrderObject = cart
    this.pickup = pickup
    // Replaces the callback on the shared SettingAPIConfig with one capturing this fragment.
    // Remote flags are written to sharedPrefs and read back with default true, overriding the
    // cod_allowed argument. The try absorbs the exception thrown when the lateinit binding is read
    // before onCreateView.
    SettingAPIConfig.successFun = fun() {
      val codSetting = SettingAPIConfig.getBooleanValue("allow_cod")
      val onlinePaySetting = SettingAPIConfig.getBooleanValue("allow_online_payment")
      val editor = sharedPrefs.edit()
      editor.putBoolean("allow_cod", codSetting)
      editor.putBoolean("allow_online_payment", onlinePaySetting)
      editor.apply()
      codAllowed = sharedPrefs.getBoolean("allow_cod", true)
      paytmAllowed = sharedPrefs.getBoolean("allow_online_payment", true)
      try {
        updatePaymentOptions()
      } catch (ex: Exception) { }
    }
    // Started before the view exists; LiveData delivers to this owner only once it is started,
    // after onViewCreated, so binding is set when results arrive.
    loadOrderSummary()
    SettingAPIConfig.fetchRemoteConfig()
  }

  private var containerId: Int = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    containerId = container?.id ?: 0
    binding = FragmentPaymentOptionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Applies the flags known so far to the freshly inflated radios and comment card.
    updatePaymentOptions()
    binding.cancelButton.setOnClickListener {
      showCancelConfirmation()
    }
    binding.payButton.setOnClickListener {
      placeOrder()
    }
    // summaryCartBinding is a nullable included layout; the link pops back to the "Cart"
    // back-stack entry.
    binding.summaryCartBinding?.viewOrderText?.setOnClickListener {
      activity?.also {
        it.popBackStackTo("Cart")
      }
    }
    showContentView()
  }

  private fun updatePaymentOptions() {
    ViewUtils.setVisible(binding.radioCOD, codAllowed)
    ViewUtils.setVisible(binding.radioPaytm, paytmAllowed)
    ViewUtils.setVisible(binding.commentCard, commentAllowed)
    // Prefers COD, then Paytm; -1 clears the group, which sends paymentCode and the labels into
    // their else branches.
    binding.grpPaymentOptions.check(if (codAllowed) binding.radioCOD.id else if (paytmAllowed) binding.radioPaytm.id else -1)
  }

  private fun showCancelConfirmation() {
    val context = context ?: return
    val builder = AlertDialog.Builder(context)
    builder.setTitle("Cancel Order")
    builder.setMessage("Do you want to cancel your order?")


    // Only Yes clears the server cart; local state is cleared and navigation happens only after
    // that call succeeds.
    builder.setPositiveButton("Yes") { _, _ ->
      paymentPresenter.clearCart().observe(this, Observer { response ->
        when (response) {
          is ApiResponse.Loading -> {
            showLoadingView()
          }
          is ApiResponse.ApiError -> {
            showErrorMessage(response.throwable)
          }
          is ApiResponse.UnauthorizedError -> {
            handleUnauthorizedError()
          }
          is ApiResponse.ServerBusyError -> {
            showErrorToast(response.throwable)
          }
          is ApiResponse.Success -> {
            navigateToHomeAfterCart()
          }
          is ApiResponse.NoInternet -> {

          }
        }
      })
    }

    builder.setNegativeButton("No") { dialog, which ->
      // Do nothing
    }

    val alert = builder.create()
    // Both settings make the buttons the only way to close the dialog.
    alert.setCancelable(false)
    alert.setCanceledOnTouchOutside(false)
    alert.show()
  }

  /**
   * Keeps the local CartManager in step with the server cart just cleared, then pops back to the
   * "Home" entry.
   */
  private fun navigateToHomeAfterCart() {
    CartManager.clearCart()
    activity?.also {
      it.popBackStackTo("Home")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Passes the argument PlaceOrderObject, not the copy carrying payment fields; flags 0 adds no
   * flags, so this fragment stays on the back stack.
   */
  fun openThankYou(orderResponse: PlaceOrderResponse) {
    val payload = Bundle()
    payload.putParcelable("pickup_address", pickup)
    payload.putParcelable("placeOrderResponse", orderResponse)
    payload.putParcelable("placeOrderRequest", placeOrderObject)
    val intent = Intent(context, ThankYouActivity::class.java)
    intent.flags = 0
    intent.putExtras(payload)
    startActivity(intent)
  }


  /**
   * Nothing is requested when placeOrderObject is null, leaving amountValidated false. The first
   * argument is always 0.0, and the delivery charge is truncated to Int, e.g. 49.9 becomes 49.
   */
  private fun loadOrderSummary() {
    placeOrderObject?.let {
      orderApi.getPreOrderSummary(0.0, it.giftWrapPrice, it.deliveryCharge.toInt(), it.walletPrice, it.shippingPincode)
          .observe(this, Observer { response ->
            when (response) {
              is ApiResponse.Success -> {
                showOrderSummaryList(response.data)
              }
              is ApiResponse.NoInternet-> {
                showErrorOrMessage(null, getString(R.string.msg_no_internet))
              }
              is ApiResponse.ConnectionError -> {
                onValidationError(response.throwable)
              }
              is ApiResponse.ApiError -> {
                onValidationError(response.throwable)
              }
              is ApiResponse.ServerBusyError -> {
                showContentView()
                showErrorToast(response.throwable)
              }
              is ApiResponse.UnauthorizedError -> {
                context.handleUnauthorized()
              }
            }
          })
    }
  }

  /**
   * Forces the pay button back to the validation-message path, then shows the error.
   */
  private fun onValidationError(throwable: Throwable) {
    this.amountValidated = false
    showErrorOrMessage(throwable)
  }

  /**
   * Drops zero-value rows except id 1 and sorts by sortOrder. Example: rows id 1 at 0.0, id 2 at
   * 0.0 and id 3 at 30.0 keep ids 1 and 3, giving total 0.0, which later takes the COD path. Each
   * call adds one more row to the adapter.
   */
  private fun showOrderSummaryList(data: ArrayList<OrderSummary>?) {
    if (data != null) {
      val validData = data.filter { it.value != 0.0 || it.id == 1 }
      val sortedData = ArrayList(validData.sortedBy { it.sortOrder })
      val row = OrderSummaryRowViewModel(sortedData)
      adapter.add(row)
      val layoutManager = GridLayoutManager(context, adapter.spanCount)
      layoutManager.spanSizeLookup = adapter.spanSizeLookup
      binding.summaryCartBinding?.orderSummaryRecycler?.layoutManager = layoutManager
      binding.summaryCartBinding?.orderSummaryRecycler?.adapter = adapter
      // The row with id 1 carries the validated order total
      val paymentValue = sortedData.firstOrNull { it.id == 1 }?.value ?: -1.0
      // -1.0 marks a missing id 1 row, so a real total of exactly -1.0 would be treated as
      // missing.
      if (paymentValue != -1.0) {
        this.paymentTotal = paymentValue
        this.amountValidated = true
        this.validationMessage = ""
        return
      }
    }
    // Reached on null data or a missing id 1 row.
    this.amountValidated = false
    showLoadingError(this.validationMessage ?: "Order amount is not validated")
  }

  /**
   * A throwable's message wins, falling back to msg_server_error; with no throwable the given
   * message is shown.
   */
  private fun showErrorOrMessage(
    throwable: Throwable?,
    message: String = ""
  ) {
    when (throwable) {
      null -> showLoadingError(message)
      else -> {
        showLoadingError(throwable.message ?: getString(R.string.msg_server_error))
      }
    }
  }

  private fun showLoadingError(message: String) {
    // view!! throws when no view exists, so callers must run between onCreateView and
    // onDestroyView; the progress bar is the anchor for the showSnackbar extension.
    val loadingProgressbar = view!!.findViewById<ContentLoadingProgressBar>(R.id.loadingProgressbar)
    loadingProgressbar.showSnackbar(message)
  }

  private fun handleUnauthorizedError() {
    // context may be null here; the nullable receiver is handed to the extension unchanged.
    context.handleUnauthorized()
  }
}
