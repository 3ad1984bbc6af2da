/*
 * Shows the user's order history as a list loaded 20 orders per page, or, when an order id arrives
 * in the arguments or saved state, loads that one order and passes it to the change listener for
 * detail display. Work starts in onViewCreated, which calls fetchOrders; each response type is
 * routed to showOrders, showError or the unauthorized handler. Row callbacks from the adapter come
 * back through cancelListener and lead either to a cancel request or to a confirmation dialog
 * whose update request finishes the activity on success. An activity-scoped shared view model
 * pushes orders edited on other screens back into the matching rows.
 */
package com.sellatro.globalretailer.orderhistory.fragments

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentHistoryBinding
import com.sellatro.globalretailer.orderhistory.FragmentChangeListener
import com.sellatro.globalretailer.orderhistory.HistoryAPI
import com.sellatro.globalretailer.orderhistory.HistoryCancelReOrderListener
import com.sellatro.globalretailer.orderhistory.adapter.HistoryAdapter
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter
import com.sellatro.globalretailer.orderhistory.mdoels.CancelOrder
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.viewmodel.HistoryViewModel
import com.sellatro.globalretailer.orderhistory.viewmodel.ShareFragmentDataViewModel
import com.sellatro.globalretailer.productlisting.OnLoadMore
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HistoryFragment : Fragment() {

    companion object

    /**
     * Field-injected in onCreate, so it is ready before any fetch or update runs.
     */
    @Inject lateinit var historyPresenter: HistoryPresenter
    @set:Inject lateinit var historyAPI: HistoryAPI
    /**
     * Set from outside through setChangeListener and may stay null, in which case detail
     * navigation and the adapter's use of it do nothing here.
     */
    private var changeListener: FragmentChangeListener? = null
    /**
     * Zero means list mode; any other value switches fetchOrders to the single-order request and
     * showOrders to detail hand-off.
     */
    private var orderId = 0
    private var viewModel: HistoryViewModel? = null
    private var errorViewModel: ErrorViewModel? = null
    private var binding: FragmentHistoryBinding? = null
    private var shareViewModel: ShareFragmentDataViewModel? = null
    /**
     * One-based page number sent with each list request; reset to 1 whenever the view is rebuilt.
     */
    private var page = 1
    /**
     * Called by the adapter when it needs more rows; while offline the page number is left
     * unchanged so the same page is requested on the next attempt.
     */
    private val loadMoreListener = object : OnLoadMore {
        override fun onLoadMore(position: Int) {
            if (context.isNetworkAvailable()) {
                // Incremented before fetching because fetchOrders reads page to choose what to
                // request.
                ++page
                fetchOrders()
            } else {
                binding?.root?.showSnackbar(getString(R.string.msg_no_internet))
            }
        }
    }
    /**
     * Routes the adapter's row actions: cancel goes straight to a request, viewing an order opens
     * the modify dialog, and reorder opens the cancel dialog, both with the order's id.
     */
    private val cancelListener = object : HistoryCancelReOrderListener {

        override fun onCancelOrder(cancelOrder: CancelOrder, historyPosition: Int) {
            handleCancelOrder(cancelOrder, historyPosition)
        }

        override fun onOrderViewed(orderHistory: OrderHistory) {
            showModifyDialog(orderHistory.id)
        }

        override fun onReOrder(orderHistory: OrderHistory) {
            showCancelDialog(orderHistory.id)
        }


    }

    fun setChangeListener(listener: FragmentChangeListener?) {
        this.changeListener = listener
    }

    /**
     * Both getters return null until onViewCreated has run.
     */
    fun getViewModel(): HistoryViewModel? {
        return viewModel
    }

    fun getBinding(): FragmentHistoryBinding? {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before anything touches historyPresenter.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so fragments in the same activity share this instance and its
        // data.
        shareViewModel = activity?.let {
            ViewModelProviders.of(it).get(ShareFragmentDataViewModel::class.java)
        }
        // Saved state wins over arguments, so the order id survives recreation even though it may
        // have come only from the arguments.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            val arg = arguments
            if (arg != null) {
                restoreState(arg)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a nonzero id is saved; restoreState reads the key only when present, so a missing
        // key keeps list mode.
        if (orderId != 0) {
            outState.putInt("orderId", orderId)

        }
    }

    private fun restoreState(bundle: Bundle) {
        if (bundle.containsKey("orderId")) {
            orderId = bundle.getInt("orderId")

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new view model is built for every view creation, so a rebuilt view starts from page 1
        // with no adapter.
        viewModel = HistoryViewModel()
        page = 1
        errorViewModel = context?.let { ErrorViewModel(it) }
        viewModel?.layoutManager = LinearLayoutManager(context)
        // Starts true; showOrders on page 1 and showError set it back to false.
        viewModel?.empty = true
        binding?.historyViewModel = viewModel
        binding?.errorView?.viewModel = errorViewModel

        if (context.isNetworkAvailable())
            fetchOrders()
        else
            showError(null, getString(R.string.msg_no_internet))
        // Keeps the list in sync with an order changed on another screen
        shareViewModel?.getSharedData()?.observe(this, Observer {
            // The shared item carries a row position that must be valid for the adapter's current
            // list; only that row is redrawn.
            if (it != null) {
                viewModel?.adapter?.historyList?.set(it.position, it.orderHistory)
                viewModel?.adapter?.notifyItemChanged(it.position)
            }

        })
    }


    private fun fetchOrders() {
        // In single-order mode the page is ignored; otherwise the request asks for the current
        // page with 20 items per page.
        val result: LiveData<ApiResponse<List<OrderHistory>>> = if (orderId != 0)
            historyPresenter.getOrderHistory(orderId)
        else
            historyPresenter.getOrderHistoryPage(page, 20)
        // Each call registers a new observer on a fresh LiveData tied to the fragment's lifecycle;
        // a null response matches no branch and is ignored.
        result.observe(this, Observer(function = fun(response: ApiResponse<List<OrderHistory>>?) {
            if (response is ApiResponse.ApiError) {
                showError(response.throwable)


            } else if (response is ApiResponse.Success) {
                showOrders(response.data)

            } else if (response is ApiResponse.NoInternet) {
                showError(null, getString(R.string.msg_no_internet))

            } else if (response is ApiResponse.ServerBusyError) {
                showError(response.throwable)
            } else if (response is ApiResponse.UnauthorizedError) {
                context.handleUnauthorized()
            } else if (response is ApiResponse.ConnectionError) {
                showError(null, response.error)
            }
        }))
    }


    /**
     * A throwable's message takes priority, falling back to the generic server error; without a
     * throwable, the given text is used, or the same fallback if it is null.
     */
    private fun showError(e: Throwable? = null, s: String? = "") {
        e?.printStackTrace()

        if (e != null)
            errorViewModel?.message = e.message ?: getString(R.string.msg_server_error)
        else
            errorViewModel?.message = s ?: getString(R.string.msg_server_error)
        // Dropping the adapter swaps the list for the error view; later pages then append to
        // nothing until a page-1 load builds a new adapter.
        viewModel?.empty = false
        viewModel?.loading = true
        viewModel?.adapter = null
        viewModel?.visible = false
        viewModel?.notifyChange()
        errorViewModel?.notifyChange()

    }

    private fun showOrders(list: List<OrderHistory>?) {
        if (page == 1) viewModel?.empty = false
        // An empty or null result in single-order mode falls through to the list handling below.
        if (orderId != 0 && !list.isNullOrEmpty()) {
            changeListener?.loadHistoryDetail(list!![0], 0, false)
        } else {

            if (list != null) {
                if (!list.isEmpty()) {
                    // Example: page 1 returns 20 orders and a new adapter holds 20 rows; page 2
                    // returns 5 and they are appended for 25; page 3 returns none and nothing is
                    // added with no error, since only page 1 reports an empty history.
                    if (page == 1) {
                        var adapter: HistoryAdapter? = null
                        // The adapter is built only when both a context and a fragment manager
                        // exist; otherwise it stays null and the list stays empty.
                        context?.let {
                            adapter = fragmentManager?.let { it1 ->
                                HistoryAdapter(it, list.toMutableList(), loadMoreListener, changeListener
                                        , it1, cancelListener)
                            }
                        }
                        viewModel?.adapter = adapter
                        viewModel?.notifyChange()
                    } else {
                        viewModel?.adapter?.appendOrderHistory(list)
                    }
                } else {
                    if (page == 1)
                        showError(null, getString(R.string.no_order_history))

                    // An empty append is still passed on, so the adapter hears that the last page
                    // returned nothing.
                    viewModel?.adapter?.appendOrderHistory(arrayListOf())
                }
            } else {
                showError(null, getString(R.string.msg_server_error))
            }
        }
    }

    private fun finishWithResult() {
        // Reports success to the activity's caller before closing it.
        activity?.setResult(RESULT_OK)
        activity?.finish()
    }

    /**
     * Despite its name, position is the cancel request; historyPosition is the row to refresh with
     * the order the server returns.
     */
    private fun handleCancelOrder(position: CancelOrder, historyPosition: Int) {
        // Set before the request and reset to false by showMessage, showError or updateOrder,
        // depending on the outcome.
        viewModel?.empty = true
        viewModel?.notifyChange()
        if (context.isNetworkAvailable()) {
            historyPresenter.cancelOrder(position).observe(this,
                    Observer {
                        if (it is ApiResponse.ApiError) {
                            showMessage(it.throwable.message)

                        } else if (it is ApiResponse.Success) {
                            val orders = it.data
                            if (!orders.isNullOrEmpty()) {
                                // Only the first returned order replaces the row; an empty success
                                // list leaves the row as it was.
                                updateOrder(historyPosition, orders!!.first())
                            }
                        } else if (it is ApiResponse.NoInternet) {
                            showMessage(getString(R.string.msg_no_internet))
                        } else if (it is ApiResponse.ServerBusyError) {
                            // A busy server replaces the whole list with the error view, while the
                            // other failures only show a snackbar.
                            showError(it.throwable)
                        } else if (it is ApiResponse.UnauthorizedError) {
                            context.handleUnauthorized()
                        } else if (it is ApiResponse.ConnectionError) {
                            showMessage(it.error)
                        }
                    })
        } else {
            // Offline, the flag is reset at once because no request is sent.
            viewModel?.empty = false
            viewModel?.notifyChange()
            binding?.root?.showSnackbar(getString(R.string.msg_no_internet))
        }
    }

    /**
     * Always clears the empty flag; the snackbar appears only for non-null text and needs the
     * fragment's view to exist.
     */
    private fun showMessage(s: String?) {
        viewModel?.empty = false
        viewModel?.notifyChange()
        s?.let {
            view!!.findViewById<RecyclerView>(R.id.recyclerView).showSnackbar(s)
        }
    }

    /**
     * Replaces one row in place and redraws only that item instead of reloading the page.
     */
    private fun updateOrder(position: Int, orderHistory: OrderHistory) {
        viewModel?.empty = false

        viewModel?.adapter?.historyList?.set(position, orderHistory)
        viewModel?.adapter?.notifyItemChanged(position)
        viewModel?.notifyChange()
    }


    /**
     * The argument is an order id, not a row position; the dialog can be closed only through its
     * buttons.
     */
    fun showCancelDialog(position: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.do_you_want_to_cancel_the_order))
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    // Both buttons send an update with the first flag true; "Yes" sends the second
                    // flag false and "No" sends it true.
                    applyOrderStatus(position, true, false)

                }
                .setNegativeButton("No") { dialog, _ ->

                    // Dismiss the dialog
                    dialog.dismiss()
                    applyOrderStatus(position, true, true)
                }

        builder.create().show()
    }

    /**
     * Any success closes the activity with RESULT_OK, so the list is not refreshed here.
     */
    private fun applyOrderStatus(orderId: Int, flagOne: Boolean, flagTwo: Boolean) {
        historyPresenter.updateOrder(orderId.toLong(), flagOne, flagTwo).observe(this, Observer {
            if (it is ApiResponse.ApiError) {
                showMessage(it.throwable.message)

            } else if (it is ApiResponse.Success) {
                finishWithResult()
            } else if (it is ApiResponse.NoInternet) {
                showMessage(getString(R.string.msg_no_internet))

            } else if (it is ApiResponse.ServerBusyError) {
                // Unlike handleCancelOrder, a busy server here is shown through the context
                // extension and the list stays in place.
                viewModel?.empty = false
                context.showServerBusyError(it.throwable)
            } else if (it is ApiResponse.UnauthorizedError) {
                context.handleUnauthorized()
            } else if (it is ApiResponse.ConnectionError) {
                showMessage(it.error)
            }
        })

    }

    /**
     * Only "Yes" sends an update, with both flags false; "No" closes the dialog without any
     * request.
     */
    fun showModifyDialog(position: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.do_you_want_to_modify_the_order))
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    applyOrderStatus(position, false, false)


                }
                .setNegativeButton("No") { dialog, _ ->
                    // Dismiss the dialog
                    dialog.dismiss()
                }

        builder.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
