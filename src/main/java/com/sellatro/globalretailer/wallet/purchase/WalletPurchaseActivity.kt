/*
 * Lists wallet purchase entries page by page and runs a payment for the entry the user taps. Each
 * page request goes through WalletPurchaseApi and comes back as ApiResponse states observed as
 * LiveData. On success the first non-empty page builds the adapter and later pages are appended to
 * it; the adapter asks for further pages through onLoadMore. A tap stores the chosen model, then
 * startPayment builds the gateway parameters, gets a checksum from the server, adds it and opens
 * the gateway. The gateway's success or failure callback becomes a PaymentStatusModel that is
 * posted to the server before the user sees the outcome.
 */
package com.sellatro.globalretailer.wallet.purchase

import android.arch.lifecycle.Observer
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.celites.kutils.TextUtils
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.putPair
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentWalletHistoryBinding
import com.sellatro.globalretailer.payment.PayTmGateway
import com.sellatro.globalretailer.payment.models.ChecksumResponseModel
import com.sellatro.globalretailer.payment.models.PaymentStatusModel
import com.sellatro.globalretailer.productlisting.OnLoadMore
import com.sellatro.globalretailer.wallet.purchase.adapter.WalletPurchaseAdapter
import com.sellatro.globalretailer.wallet.purchase.model.WalletPurchaseModel
import com.sellatro.globalretailer.wallet.purchase.viewmodel.WalletPurchaseViewModel
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject

class WalletPurchaseActivity : AppCompatActivity(), WalletPurchaseViewModel.ClickListener {


    /**
     * Null until the first non-empty page arrives; showWalletPurchases uses this null state to
     * decide between creating and appending, and to decide whether an empty page shows the
     * no-record message.
     */
    private var adapter: WalletPurchaseAdapter? = null
    /**
     * Set by onPurchaseClick before startPayment runs; every payment step reads it, so reading it
     * before any tap throws UninitializedPropertyAccessException.
     */
    private lateinit var walletPurchaseModel: WalletPurchaseModel

    /**
     * Created once in onCreate and attached to the RecyclerView only when the adapter is first
     * built.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var errorViewModel: ErrorViewModel
    /**
     * Both injected fields are filled by AndroidInjection.inject in onCreate, so nothing may use
     * them before that call.
     */
    @Inject
    lateinit var walletPurchaseApi: WalletPurchaseApi
    @Inject
    lateinit var sharedPreferences: SharedPreferences


    /**
     * Handed to the adapter; the page number it receives goes straight to loadWalletPurchases,
     * whose result is appended to the existing rows.
     */
    private val onLoadMore = object : OnLoadMore {
        override fun onLoadMore(pageNumber: Int) {
            loadWalletPurchases(pageNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FragmentWalletHistoryBinding = DataBindingUtil.setContentView(this, R.layout.fragment_wallet_history)

        val toolbar = findViewById<Toolbar>(R.id.toolBar);
        toolbar.title = "Add to wallet"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must run before loadWalletPurchases below, which uses the injected walletPurchaseApi.
        AndroidInjection.inject(this)

        errorViewModel = ErrorViewModel(this@WalletPurchaseActivity)
        binding.viewmodel = errorViewModel
        layoutManager = LinearLayoutManager(this)
        // Ensures the first successful page builds a fresh adapter instead of appending to an old
        // one.
        adapter = null
        loadWalletPurchases()
    }

    /**
     * Each call starts a new request and a new observer tied to this activity's lifecycle, and
     * each emitted state is dispatched by ApiResponse subtype. Without a network no request is
     * made and the no-internet text is shown in the empty state instead.
     */
    private fun loadWalletPurchases(pageNumber: Int = 1) {
        if (this@WalletPurchaseActivity.isNetworkAvailable()) {

            // Restores the background colour that showEmptyMessage may have switched to white.
            findViewById<LinearLayout>(R.id.linMain).setBackgroundColor(ContextCompat.getColor(this, R.color.colorLight))
            val bar = findViewById<ProgressBar>(R.id.progress)
            ViewUtils.a(bar, true)

            walletPurchaseApi.getWalletPurchase(pageNumber)
                    .observe(this, Observer {
                        when (it) {
                            is ApiResponse.ApiError -> {
                                showError(it.throwable)
                            }
                            is ApiResponse.Loading -> {
                                showLoading()
                            }
                            is ApiResponse.Success -> {
                                // A null body matches nothing here, so no view is updated for that
                                // emission.
                                it.data?.let { walletPurchases ->
                                    showWalletPurchases(walletPurchases)
                                }
                            }
                            is ApiResponse.ServerBusyError -> {
                                showServerBusyError(it.throwable)
                            }
                            is ApiResponse.UnauthorizedError -> {
                                handleUnauthorized()
                            }
                            is ApiResponse.ConnectionError -> {
                                // ConnectionError carries no throwable, so its text is passed as
                                // the default message.
                                showError(null, it.error)
                            }
                            is ApiResponse.NoInternet -> {
                                showError(null, getString(R.string.msg_no_internet))
                            }
                        }
                    })
        } else {
            showEmptyMessage(getString(R.string.msg_no_internet))
        }
    }

    private fun showLoading() {
        val bar = findViewById<ProgressBar>(R.id.progress)
        ViewUtils.a(bar, true)
    }

    /**
     * Runs once per loaded page. With no adapter and a page of 3 entries, an adapter holding those
     * 3 is created and attached; a later page of 20 is appended to it. An empty page shows the
     * no-record message only when no earlier page produced rows, so an empty last page leaves the
     * list in place.
     */
    private fun showWalletPurchases(walletPurchase: ArrayList<WalletPurchaseModel>) {
        val bar = findViewById<ProgressBar>(R.id.progress)
        ViewUtils.a(bar, false)

        val view = findViewById<RecyclerView>(R.id.recyclerViewWallet)
        ViewUtils.a(view, true)

        val view1 = findViewById<TextView>(R.id.txvWalletBalance)
        ViewUtils.a(view1, false)

        val view2 = findViewById<View>(R.id.empty)
        ViewUtils.a(view2, false)
        if (!walletPurchase.isEmpty()) {
            if (adapter == null) {
                adapter = WalletPurchaseAdapter(this, walletPurchase, this)
                adapter?.setLoadMoreListener(onLoadMore)
                val view3 = findViewById<RecyclerView>(R.id.recyclerViewWallet)
                view3.setLayoutManager(layoutManager)
                val view4 = findViewById<RecyclerView>(R.id.recyclerViewWallet)
                view4.setAdapter(adapter)
            } else {
                adapter?.appendModels(walletPurchase)
            }
        } else {
            if (adapter == null) {
                showEmptyMessage(getString(R.string.msg_no_record))
            }
        }
    }

    /**
     * Switches the background to white and puts the message on errorViewModel, the object bound to
     * the layout, then calls notifyChange so the bound views refresh.
     */
    private fun showEmptyMessage(message: String) {
        findViewById<LinearLayout>(R.id.linMain).setBackgroundColor(ContextCompat
                .getColor(this, R.color.colorWhite))

        val view = findViewById<RecyclerView>(R.id.recyclerViewWallet)
        ViewUtils.a(view, false)
        val view1 = findViewById<View>(R.id.empty)
        ViewUtils.a(view1, true)
        errorViewModel.message = message
        errorViewModel.notifyChange()
    }

    /**
     * A throwable takes priority over defaultMessage, and a throwable without a message falls back
     * to the generic server-error string. With no throwable and no defaultMessage,
     * showProgressError receives an empty string.
     */
    private fun showError(e: Throwable? = null, defaultMessage: String = "") {
        if (e != null) {
            val message = e.message ?: getString(R.string.msg_server_error)
            showProgressError(message)
        } else {
            showProgressError(defaultMessage)
        }
    }

    private fun showProgressError(message: String) {
        val bar = findViewById<ProgressBar>(R.id.progress)
        ViewUtils.a(bar, false)

        val bar1 = findViewById<ProgressBar>(R.id.progress)
        bar1.showSnackbar(message)
    }


    /**
     * Called by the adapter through ClickListener. The model must be stored first because
     * startPayment and both gateway callbacks read walletPurchaseModel.
     */
    override fun onPurchaseClick(walletPurchaseModel: WalletPurchaseModel) {
        this.walletPurchaseModel = walletPurchaseModel
        startPayment();
    }

    override fun onDestroy() {
        super.onDestroy()
        if (adapter != null) {
            adapter = null
        }
    }


    /**
     * The Up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
     */
    override fun onOptionsItemSelected(item : MenuItem?): Boolean {
        val id  = item?.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    // Payment
    private fun startPayment() {
        // With no stored user, customerId falls back to 0 and mobile and email fall back to empty
        // strings.
        val user = sharedPreferences.getUserModel()

        val customerId = user?.let {
            it.customerId
        } ?: 0L
        val mobile = user?.let {
            it.mobile
        } ?: ""


        val email = user?.let {
            it.email
        } ?: ""


        val c = Calendar.getInstance()
        // Concatenates "A", the entry id, the current epoch milliseconds and the customer id. For
        // id 5, time 1700000000000 and customer 42 this gives A5170000000000042.
        val orderId = "A" + walletPurchaseModel.id + "" + c.timeInMillis + customerId;
        val amount = walletPurchaseModel.amount.toString()

        // The same mutable map is sent to the server for a checksum and is then passed to the
        // gateway with CHECKSUMHASH added, so the gateway gets exactly the checksummed fields plus
        // the hash. EMAIL is replaced by an address built from customerId depending on
        // TextUtils.a(email).
        val paymentParams = mutableMapOf(
                "REQUEST_TYPE" to "DEFAULT",
                "ORDER_ID" to orderId,
                "MID" to "YOUR_PAYTM_MID",
                "CUST_ID" to customerId.toString(),
                "CHANNEL_ID" to "WAP",
                "INDUSTRY_TYPE_ID" to "Retail115",
                "WEBSITE" to "YOUR_PAYTM_WEBSITE",
                "TXN_AMOUNT" to amount,
                "THEME" to "merchant",
                "EMAIL" to (if (TextUtils.a(email)) "${customerId}@customer.example" else email),
                "CALLBACK_URL" to "http://callback.example:81/thankyou.aspx"
        )

        // MOBILE_NO is added depending on TextUtils.a(mobile), before the checksum request, so it
        // is part of the checksummed fields.
        if (!TextUtils.a(mobile)) {
            paymentParams.putPair("MOBILE_NO" to mobile)
        }

        // Loading and NoInternet states have no branch here, so they produce no feedback on
        // screen.
        walletPurchaseApi.generateChecksum(paymentParams)
                .observe(this, Observer {
                    when (it) {
                        is ApiResponse.ApiError -> showError(it.throwable)
                        is ApiResponse.Success -> {
                            attachChecksumAndLaunch(paymentParams, it.data)
                        }
                        is ApiResponse.UnauthorizedError -> handleUnauthorized()
                        is ApiResponse.ServerBusyError -> showServerBusyError(it.throwable)
                        is ApiResponse.ConnectionError -> showError(defaultMessage = it.error)
                    }
                })
    }

    /**
     * Adds the server's checksum to the same map. When the response body or its checksum is null,
     * the fixed string below is used instead.
     */
    private fun attachChecksumAndLaunch(paymentParams: MutableMap<String, String>,
                                        checksumResponseModel: ChecksumResponseModel?) {
        val checksum = checksumResponseModel?.checksum
                ?: "w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4="
        paymentParams.putPair("CHECKSUMHASH" to checksum)
        launchPaytm(paymentParams)
    }

    /**
     * The callbacks capture paymentParams so that each one can read CHECKSUMHASH when the gateway
     * reports back.
     */
    private fun launchPaytm(paymentParams: MutableMap<String, String>) {
        PayTmGateway.startPayment(this,
                paymentParams,
                handlePayTmSuccess(paymentParams),
                handlePayTmFailure(paymentParams))
    }

    /**
     * Returns the callback the gateway calls on success. It reports status 53 with the transaction
     * id and amount. Only after the server accepts that report does it show an indefinite
     * snackbar, whose OK action closes the activity.
     */
    private fun handlePayTmSuccess(paymentParams: Map<String, String>): (String, String, Long, Double, Map<String, String>) -> Unit {
        return { name, message, transactionId, responseTotalAmount, params ->
            val checksum = paymentParams["CHECKSUMHASH"]
                    ?: "w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4="
            // 53 is the status sent for a successful payment
            val data = buildPaymentStatus(params, 53,
                    name,
                    responseTotalAmount,
                    transactionId, errorMessage = message, checksum = checksum)

            handlePaymentStatus(data) {
                Snackbar.make(findViewById<ProgressBar>(R.id.progress), "Payment successful", Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.ok)) {
                            finish()

                        }
                        .show();
            }
        }
    }

    /**
     * Returns the failure callback. It reports status 54 with the gateway's status code and
     * message, using an empty map when no transaction data came back. It shows the error message
     * only once the server accepts the report.
     */
    private fun handlePayTmFailure(paymentParams: Map<String, String>): (String, String, Int, Map<String, String>?) -> Unit {
        return { name, errorMessage, statusCode, transactionData ->
            val checksum = paymentParams["CHECKSUMHASH"]
                    ?: "w2QDRMgp1/BNdEnJEAPCIOmNgQvsi+BhpqijfM9KvFfRiPmGSt3Ddzw+oTaGCLneJwxFFq5mqTMwJXdQE2EzK4px2xruDqKZjHupz9yXev4="
            // 54 is the status sent for a failed payment
            val data = buildPaymentStatus(transactionData ?: emptyMap(), 54, name,
                    statusCode = statusCode, errorMessage = errorMessage, checksum = checksum)

            handlePaymentStatus(data) {
                showProgressError(errorMessage)
            }
        }
    }

    /**
     * Builds the report for the entry in walletPurchaseModel, whose id must parse as a Long or
     * toLong throws NumberFormatException. Payment mode comes from the gateway's PAYMENTMODE entry
     * and is empty if that entry is absent. The defaults fill the fields each outcome lacks: a
     * failure sends amount 0.0 and transaction id 0, and a success sends status code -1.
     */
    private fun buildPaymentStatus(response: Map<String, String>,
                                   paymentStatus: Int,
                                   inResponse: String,
                                   responseTotalAmount: Double = 0.0,
                                   transactionId: Long = 0L,
                                   statusCode: Int = -1,
                                   errorMessage: String = "",
                                   checksum: String): PaymentStatusModel {
        val paymentType = response["PAYMENTMODE"] ?: ""
        val c = Calendar.getInstance()
        val orderId = walletPurchaseModel.id + "" + c.timeInMillis
        val data = PaymentStatusModel(walletPurchaseModel.id.toLong(), inResponse,
                paymentType,
                paymentStatus,
                statusCode,
                errorMessage, checksum, transactionId,
                responseTotalAmount)
        return data
    }

    /**
     * Posts the report and runs function only on Success, so the outcome shown to the user waits
     * for the server. Error states go to the shared handlers, and Loading is ignored.
     */
    private fun handlePaymentStatus(data: PaymentStatusModel, function: (PaymentStatusModel) -> Unit) {
        walletPurchaseApi.setPaymentStatus(data)
                .observe(this, Observer {
                    when (it) {
                        is ApiResponse.Success -> function(data)
                        is ApiResponse.ApiError -> showError(it.throwable)
                        is ApiResponse.UnauthorizedError -> handleUnauthorized()
                        is ApiResponse.ServerBusyError -> showServerBusyError(it.throwable)
                        is ApiResponse.ConnectionError -> showError(defaultMessage = it.error)
                    }
                })
    }
}
