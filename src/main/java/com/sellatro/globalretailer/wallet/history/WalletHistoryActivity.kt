/*
 * Shows wallet history as a paged list, a balance line and a toolbar balance item, with a popup
 * for adding to the wallet or buying coupons. onCreate injects the API, binds an ErrorViewModel
 * for the empty and error view and loads page 1. The adapter asks for later pages through
 * onLoadMoreListener. Each successful response replaces history; showContent then builds the
 * adapter from the first non-empty page or appends to it. The same history field feeds
 * onPrepareOptionsMenu, which is refreshed when the adapter is first built. Picking a popup entry
 * starts the matching activity and finishes this one.
 */
package com.sellatro.globalretailer.wallet.history

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.celites.kutils.a
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentWalletHistoryBinding
import com.sellatro.globalretailer.gift.GiftCouponActivity
import com.sellatro.globalretailer.productlisting.OnLoadMore
import com.sellatro.globalretailer.wallet.OnMenuClick
import com.sellatro.globalretailer.wallet.history.adapter.WalletHistoryAdapter
import com.sellatro.globalretailer.wallet.history.model.WalletHistoryModel
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseActivity

import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_wallet_history.*

class WalletHistoryActivity : AppCompatActivity(), OnMenuClick {

    // Filled by AndroidInjection.inject in onCreate, which must run before loadHistory uses it.
    @Inject
    lateinit var walletHistoryApi: WalletHistoryApi

    private lateinit var errorViewModel: ErrorViewModel
    private lateinit var layoutManager: LinearLayoutManager
    // Holds only the most recently loaded page, not the whole list; its first entry supplies both
    // balances.
    private var history: ArrayList<WalletHistoryModel>? = null
    // Null until the first non-empty page arrives; showContent uses that null state to choose
    // between building the list and appending to it.
    private var adapter: WalletHistoryAdapter? = null

    // Handed to the adapter so that it can fetch further pages through loadHistory.
    private val onLoadMoreListener = object : OnLoadMore {
        override fun onLoadMore(page: Int) {
            loadHistory(page)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<FragmentWalletHistoryBinding>(this, R.layout.fragment_wallet_history)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        AndroidInjection.inject(this)
        errorViewModel = ErrorViewModel(this)
        binding.viewmodel = errorViewModel
        layoutManager = LinearLayoutManager(this)
        // Cleared so that the first response builds a fresh adapter.
        adapter = null
        loadHistory()
    }

    // Each call starts a new lifecycle-bound LiveData observation for the page. Without a network
    // the full-screen error is shown instead of a snackbar.
    private fun loadHistory(page: Int = 1) {
        if (isNetworkAvailable()) {
            linMain.setBackgroundColor(ContextCompat.getColor(this, 2131099770))
            progress.a(true)
            walletHistoryApi.getWalletHistory(page)
                .observe(this, Observer { response ->
                    when (response) {
                        is ApiResponse.Loading -> hideProgress()
                        is ApiResponse.Success -> {
                            val data = response.data
                            if (data != null) {
                                history = data
                                showContent()
                            }
                        }
                        is ApiResponse.ApiError -> {
                            // API errors go to a snackbar with the throwable's message, or with
                            // the generic server error text.
                            showErrorMessage(response.throwable)
                        }
                        is ApiResponse.NoInternet -> {
                            showErrorMessage(null, getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.ServerBusyError -> {
                            showServerBusyError(response.throwable)
                        }
                        is ApiResponse.UnauthorizedError -> {
                            handleUnauthorized()
                        }
                        is ApiResponse.ConnectionError -> {
                            showErrorMessage(null, response.error)
                        }

                    }
                })
        } else {
            showError(getString(R.string.msg_no_internet))
        }
    }

    private fun hideProgress() {
        progress.a(false)
    }

    // Example: a first page of 20 builds the adapter and shows the balance from entry 0. A later
    // page is appended through addItems. An empty first page shows the no-record message, while an
    // empty later page only hides the spinner and keeps the list shown.
    private fun showContent() {
        progress.a(false)
        recyclerViewWallet.a(true)
        // Before the first build the balance line is hidden, and it reappears only when
        // loyaltyBalance is present.
        if (adapter == null) txvWalletBalance.a(false)
        empty.a(false)
        if (!history.isNullOrEmpty()) {
            if (adapter == null) {
                if (!history?.get(0)?.loyaltyBalance.isNullOrEmpty()) {
                    txvWalletBalance.a(true)
                    txvWalletBalance.text =
                            "${getString(2131755194)} ${getString(2131755366)} ${history?.get(0)?.loyaltyBalance}"
                }
                // Makes onPrepareOptionsMenu run again so that the toolbar item picks up the new
                // history.
                invalidateOptionsMenu()
                adapter = WalletHistoryAdapter(this, history)
                adapter?.setOnLoadMore(onLoadMoreListener)
                recyclerViewWallet.layoutManager = layoutManager
                recyclerViewWallet.adapter = adapter
            } else {
                adapter?.addItems(history)
            }
        } else {
            if (adapter == null) {
                showError(getString(R.string.msg_no_record))
            }
        }
    }

    // Full-screen empty state: it hides the list, shows the empty view and pushes the message
    // through the bound errorViewModel, and notifyChange is what refreshes the binding.
    private fun showError(message: String) {
        linMain.setBackgroundColor(ContextCompat.getColor(this, 2131099856))
        recyclerViewWallet.a(false)
        empty.a(true)
        errorViewModel.message = message
        errorViewModel.notifyChange()
    }

    // Prefers the throwable's message and falls back to the generic server error when it has none;
    // with no throwable it shows s.
    private fun showErrorMessage(e: Throwable? = null, s: String = "") {
        if (e != null) {
            showProgressError(e.message ?: getString(R.string.msg_server_error))
        } else {
            showProgressError(s)
        }
    }

    private fun showProgressError(s: String) {
        progress.a(false)
        progress.showSnackbar(s)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(2131558409, menu)
        return true
    }

    // The balance item is hidden while history is null or empty; otherwise its title shows
    // availableWalletBalance from the first entry of the latest page.
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val wallet = menu?.findItem(R.id.action_amount)
        if (history.isNullOrEmpty()) {
            wallet?.isVisible = false
        } else {
            wallet?.isVisible = true
            wallet?.title = "${getString(2131755366)} ${history?.get(0)?.availableWalletBalance}"
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Opens the popup anchored to the toolbar, then falls through to super rather than
            // returning true.
            R.id.action_plus -> {
                PlusView(this, toolBar, this).show()
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Finishes this activity after the popup has started the chosen one.
    override fun onPlusMenuClosed() {
        finish()
    }

    // Popup at the top-end corner, shown below the status bar and the anchor view. Each of its two
    // entries starts its activity, notifies the host and dismisses the popup.
    class PlusView(val context: Context, private val view: View, private val onMenuClick: OnMenuClick) {
        private val popupWindow: PopupWindow

        init {
            val popupView = LayoutInflater.from(context).inflate(2131493020, null)
            popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow.elevation = 5.0f
            // Being outside-touchable and focusable lets a tap outside the popup dismiss it.
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true

            val txvAddWallet = popupView.findViewById<TextView>(R.id.popUpAddWallet)
            val txvBuyCoupons = popupView.findViewById<TextView>(R.id.popUpBuyCoupons)

            txvAddWallet.setOnClickListener {
                val intent = Intent(context, WalletPurchaseActivity::class.java)
                context.startActivity(intent)
                onMenuClick.onPlusMenuClosed()
                popupWindow.dismiss()
            }
            txvBuyCoupons.setOnClickListener {
                val intent = Intent(context, GiftCouponActivity::class.java)
                context.startActivity(intent)
                onMenuClick.onPlusMenuClosed()
                popupWindow.dismiss()
            }
        }

        fun show() {
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.END, 0, calculateStatusBarOffset(view))
        }

        /**
         * Offset is the status bar height (0 when the system dimen is not found) plus the anchor's
         * height, for example 24 px plus 56 px places the popup 80 px from the top.
         */
        private fun calculateStatusBarOffset(view: View): Int {
            val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else 0
            return statusBarHeight + view.height
        }
    }
}
