/*
 * Lets a customer pick a gift coupon, pay for it through the PayTm gateway, and then reports the
 * outcome to the server. onCreate loads the coupon list through the presenter into a flexbox
 * RecyclerView, and tapping an item stores the chosen coupon. The purchase button validates input,
 * builds the PayTm parameter map, asks the API for a checksum, adds it and starts the gateway. The
 * gateway callbacks turn the result into a PaymentStatusModel and post it back, and a failure's
 * message appears only after that post succeeds. A coupon must be selected before purchase,
 * because the payment steps read the lateinit model that selectGiftCoupon sets.
 */
package com.sellatro.globalretailer.gift

import android.arch.lifecycle.Observer
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import com.celites.kutils.TextUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.putPair
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentGiftcouponBinding
import com.sellatro.globalretailer.gift.adapter.GiftCouponAdapter
import com.sellatro.globalretailer.gift.viewmodel.GiftCouponViewModel
import com.sellatro.globalretailer.payment.PayTmGateway
import com.sellatro.globalretailer.payment.models.ChecksumResponseModel
import com.sellatro.globalretailer.payment.models.PaymentStatusModel
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_giftcoupon.*

class GiftCouponActivity : AppCompatActivity() {

    // AndroidInjection.inject in onCreate fills these fields, so nothing may read them before that
    // call.
    @Inject
    lateinit var apiVar: GiftCouponsApi
    @Inject
    lateinit var presenterVar: GiftCouponPresenter
    @Inject
    lateinit var sharedPrefs: SharedPreferences

    lateinit var binding: FragmentGiftcouponBinding
    lateinit var model: GiftCouponViewModel

    // validateInputs sets this on every check, and the Snackbar shows it when validation fails; a
    // passing check leaves it empty.
    var errorMessage = ""
        private set

    // Copied from the selected coupon's giftCoupon value; it stays empty until a coupon with a
    // non-null value is chosen, which blocks purchase.
    private var selectedGiftId: String = "";
    var giftCoupons: ArrayList<GiftCouponViewModel> = arrayListOf()

    // Rebuilt on every purchase tap and sent as ORDER_ID.
    var orderId: String = ""
    private val requestCode = 100;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before getGiftCoupons and the click listener use it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.fragment_giftcoupon)

        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must run before getGiftCoupons, which reads the injected presenter.
        AndroidInjection.inject(this)

        getGiftCoupons()

        binding.purchaseText.setOnClickListener {
            if (validateInputs()) {
                val userModel = sharedPrefs.getUserModel()
                val userId = userModel?.customerId ?: 0L
                // Joins "A", the coupon id, the current millis and the customer id with no
                // separators, so coupon 7, millis 123456 and customer 42 give "A712345642"; a
                // missing user model adds 0.
                orderId = "A${model.model.couponId}${Calendar.getInstance().timeInMillis}$userId"

                val phone = userModel?.mobile ?: ""
                val email = userModel?.email ?: ""
                // the fixed "-1" test amount never applies, so the selected gift's amount is charged
                val amount = if ("-1" == "-1") selectedGiftId else "-1"


                // The map stays mutable so MOBILE_NO and later CHECKSUMHASH can be added; EMAIL
                // falls back to an address built from the customer id.
                val paramMap = mutableMapOf(
                    "REQUEST_TYPE" to "DEFAULT",
                    "ORDER_ID" to orderId,
                    "MID" to "YOUR_PAYTM_MID",
                    "CUST_ID" to "$userId",
                    "CHANNEL_ID" to "WAP",
                    "INDUSTRY_TYPE_ID" to "Retail115",
                    "WEBSITE" to "YOUR_PAYTM_WEBSITE",
                    "TXN_AMOUNT" to amount,
                    "THEME" to "merchant",
                    "EMAIL" to (if (TextUtils.a(email)) "$userId@shop.example" else email),
                    "CALLBACK_URL" to "http://callback.example:81/thankyou.aspx"
                )
                if (!TextUtils.a(phone)) paramMap.putPair("MOBILE_NO" to phone)

                // The observer is bound to the activity lifecycle; only Success goes on to
                // addChecksum, and every other outcome ends the flow with a message or the
                // unauthorized handler.
                apiVar.generateChecksum(paramMap).observe(this, Observer { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            addChecksum(paramMap, response.data)
                        }
                        is ApiResponse.ApiError -> {
                            showErrorMessage(response.throwable)
                        }
                        is ApiResponse.UnauthorizedError -> this.handleUnauthorized()
                        is ApiResponse.ServerBusyError -> this.showServerBusyError(response.throwable)
                        is ApiResponse.ConnectionError -> showErrorMessage(error = response.error)
                    }
                })

            } else Snackbar.make(
                window.decorView.findViewById<View>(android.R.id.content),
                errorMessage,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    // The up arrow closes the screen, and returning true marks the item as handled.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Checks run in order and stop at the first failure, leaving its message in errorMessage:
    // coupon first, then mobile presence, then length. The length must be 10 to 15 inclusive, so 9
    // characters fail and 15 pass.
    fun validateInputs(): Boolean {
        if (TextUtils.a(selectedGiftId)) {
            errorMessage = "Gift selection required"
            return false
        } else if (TextUtils.a(binding.edtMobile.text)) {
            errorMessage = getString(R.string.login_error_mobile_null)
            return false
        } else if (!(10..15).contains(binding.edtMobile.text.length)) {
            errorMessage = getString(R.string.login_error_mobile_length)
            return false
        } else {
            errorMessage = ""
            return true
        }
    }

    // observeForever keeps the observer attached regardless of the activity lifecycle. Each
    // Success wraps every API item in a GiftCouponViewModel and replaces the adapter; Loading and
    // error outcomes leave the list unchanged, and null data is skipped.
    fun getGiftCoupons() {
        presenterVar.giftCouponsData.observeForever(Observer { response ->
            when (response) {
                is ApiResponse.Loading -> {
                }
                is ApiResponse.Success -> {
                    val list = response.data?.map {
                        GiftCouponViewModel(
                            this,
                            it
                        )
                    }
                    list?.let {
                        val layoutManager = FlexboxLayoutManager(binding.root.context)
                        layoutManager.c(FlexDirection.ROW)
                        binding.rclGiftCoupons.layoutManager = layoutManager

                        this.giftCoupons = it as ArrayList<GiftCouponViewModel>
                        // Tapping an item goes through selectGiftCoupon, the only writer of
                        // selectedGiftId and model.
                        binding.rclGiftCoupons.adapter =
                                GiftCouponAdapter(this, this.giftCoupons, { selectedModel: GiftCouponViewModel ->
                                    selectGiftCoupon(selectedModel)
                                })
                    }
                }
            }
        })
    }

    // Both fields are set together, so the payment code that reads model sees the same coupon
    // whose value passed validation.
    fun selectGiftCoupon(model: GiftCouponViewModel) {
        selectedGiftId = model.model.giftCoupon ?: ""
        this.model = model
    }

    //region PAYTM INTEGRATION

    private fun addChecksum(paramMap: MutableMap<String, String>, data: ChecksumResponseModel?) {
        // Uses a fixed string when the response has no checksum; either way the value is added as
        // CHECKSUMHASH before the gateway starts.
        val checkSum = data?.checksum
                ?: "w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4="
        paramMap.putPair("CHECKSUMHASH" to checkSum)
        startPayment(paramMap)
    }

    private fun startPayment(paramMap: Map<String, String>) {
        // Both callbacks capture paramMap so they can reuse the CHECKSUMHASH that was sent with
        // the request.
        PayTmGateway.startPayment(
            this,
            paramMap,
            handlePayTmSuccess(paramMap),
            handlePayTmFailure(paramMap)
        )
    }

    // Returns a callback that records status 53 with the gateway's params, name, price, and plan
    // as addEffects; the empty continuation means a successful post shows nothing.
    private fun handlePayTmSuccess(requestParams: Map<String, String>): ((name: String, message: String, plan: Long, price: Double, params: Map<String, String>) -> Unit) =
        { name: String, message: String, plan: Long, price: Double, params: Map<String, String> ->
            val validStatus = 53
            val checkSum = requestParams["CHECKSUMHASH"] ?:
                ("w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4=")

            val paymentStatusModel = createPaymentStatus(
                params, validStatus, name, price,
                plan, message = message, checkSum = checkSum
            )
            this.notifyPaymentStatus(paymentStatusModel) {}
        }

    // Returns a callback that records status 54 with the gateway's error code as paidEffects,
    // using an empty map when the gateway gives none; once the status post succeeds, the error
    // text appears on the mobile field.
    private fun handlePayTmFailure(requestParams: Map<String, String>): ((name: String, errorMessage: String, code: Int, paramMap: Map<String, String>?) -> Unit) =
        { name: String, errorMessage: String, code: Int, paramMap: Map<String, String>? ->
            val validStatus = 54
            val checkSum = requestParams["CHECKSUMHASH"] ?:
                ("w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4=")

            val paymentStatusModel = createPaymentStatus(
                paramMap ?: mapOf(), validStatus, name,
                paidEffects = code, message = errorMessage, checkSum = checkSum
            )
            this.notifyPaymentStatus(paymentStatusModel) { this.showMessageOnField(errorMessage) }
        }

    // Reads PAYMENTMODE from the gateway params, or an empty string if absent, and takes the first
    // model field from the selected coupon's couponId; defaults fill any omitted argument. It
    // needs model to be set, which a passing validateInputs ensures.
    private fun createPaymentStatus(
        paramMap: Map<String, String>, validStatus: Int, status: String,
        amount: Double = 0.0, addEffects: Long = 0, paidEffects: Int = -1,
        message: String = "", checkSum: String
    ) : PaymentStatusModel{
        val paymentMode: String = paramMap["PAYMENTMODE"] ?: ""
        val userId = this.model.model.couponId
        val dateTime = Calendar.getInstance().timeInMillis

        val userModel = this.model.model.couponId

        val paymentStatusModel = PaymentStatusModel(
            userModel, status, paymentMode,
            validStatus, paidEffects, message, checkSum,
            addEffects, amount
        )
        return paymentStatusModel
    }

    private fun notifyPaymentStatus(
        paymentStatusModel: PaymentStatusModel,
        function: (PaymentStatusModel) -> Unit
    ) {
        // function runs only on a Success reply; other outcomes show an error, handle unauthorized
        // access or report a busy server.
        apiVar.setPaymentStatus(paymentStatusModel).observe(this, Observer { response ->
            when (response) {
                is ApiResponse.Success -> function(paymentStatusModel)
                is ApiResponse.ApiError -> showErrorMessage(response.throwable)
                is ApiResponse.UnauthorizedError -> this.handleUnauthorized()
                is ApiResponse.ServerBusyError -> this.showServerBusyError(response.throwable)
                is ApiResponse.ConnectionError -> showErrorMessage(error = response.error)
            }
        })
    }

    //endregion

    //region Utility Functions

    private fun showMessageOnField(message: String?) {
        // A null message falls back to a generic text.
        binding.edtMobile.showSnackbar(message ?: "Something has gone wrong")
    }

    // A throwable takes priority over error, and if its message is null, server_error_msg is shown
    // instead.
    private fun showErrorMessage(throwable: Throwable? = null, error: String = "") =
        if (throwable != null) showMessageOnField(throwable.message ?: getString(R.string.server_error_msg))
        else showMessageOnField(error);
    //endregion
}
