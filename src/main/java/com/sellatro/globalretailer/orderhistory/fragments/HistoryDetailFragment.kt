/*
 * Shows one order's details and submits user edits, keeping the edited order in sync with other
 * fragments of the same activity. The order comes from the arguments on first creation and from
 * saved state after recreation, both under the orderHistory key. Each non-null order is wrapped in
 * a fresh HistoryDetailViewModel that is bound to the layout. The view model reports edits through
 * updateOrderListener, which checks connectivity and then calls sendOrderUpdate. A successful
 * response replaces the order, publishes it to the shared ViewModel, and rebinds.
 */
package com.sellatro.globalretailer.orderhistory.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentHistoryDetailBinding
import com.sellatro.globalretailer.orderhistory.HistoryAPI
import com.sellatro.globalretailer.orderhistory.UpdateOrderListener
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter
import com.sellatro.globalretailer.orderhistory.mdoels.DataShareModel
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.mdoels.OrderUpdate
import com.sellatro.globalretailer.orderhistory.viewmodel.HistoryDetailViewModel
import com.sellatro.globalretailer.orderhistory.viewmodel.ShareFragmentDataViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HistoryDetailFragment : Fragment() {

    @Inject
    lateinit var historyPresenter: HistoryPresenter

    @Inject
    lateinit var historyApi: HistoryAPI

    private var orderHistory: OrderHistory? = null
    private var binding: FragmentHistoryDetailBinding? = null
    private var shareViewModel: ShareFragmentDataViewModel? = null
    /**
     * Forwarded unchanged in each DataShareModel; it stays 0 unless the caller sets it.
     */
    var itemPosition: Int = 0
    private var viewModel: HistoryDetailViewModel? = null
    private val updateOrderListener = object : UpdateOrderListener {
        override fun onOrderUpdate(orderUpdate: OrderUpdate) {
            // Connectivity is checked before any request; offline edits only show a snackbar and
            // are not queued.
            if (context.isNetworkAvailable()) {
                sendOrderUpdate(orderUpdate)
            } else {
                showMessage(getString(R.string.msg_no_internet))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so every fragment of that activity that asks for this ViewModel
        // gets the same instance; it is null only if the fragment is detached.
        shareViewModel = activity?.run {
            ViewModelProviders.of(this)
                    .get(ShareFragmentDataViewModel::class.java)
        }
        // Arguments seed the first creation. After recreation the saved bundle wins, since it may
        // hold an order replaced by a successful update.
        if (savedInstanceState == null) {
            arguments?.let { restoreState(it) }
        } else {
            restoreState(savedInstanceState)
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey("orderHistory")) {
            orderHistory = savedInstanceState.getParcelable("orderHistory")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current order, which after an update may differ from the one in the arguments;
        // a null order is saved as null.
        outState.putParcelable("orderHistory", orderHistory)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_history_detail,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    private fun sendOrderUpdate(update: OrderUpdate) {
        // Sets the expanded flag before the request; showMessage clears it again on failure.
        viewModel?.setExpanded(true)
        viewModel?.notifyPropertyChanged(57)
        // Each call adds a new observer tied to this fragment's lifecycle, so responses stop being
        // delivered once the fragment is destroyed.
        historyPresenter.submitOrderUpdate(update)
                .observe(this, Observer { response ->
                    when (response) {
                        is ApiResponse.ApiError -> showMessage(response.throwable.message ?: getString(R.string.msg_server_error))
                        is ApiResponse.Success -> {
                            // A null body leaves orderHistory null, so nothing is shared or
                            // rebound.
                            orderHistory = response.data
                            orderHistory?.let {
                                val shareModel = DataShareModel(it, itemPosition)
                                shareViewModel?.shareItem(shareModel)
                                // Rebinding builds a new view model from the updated order instead
                                // of changing the old one.
                                bindViewModel()
                            }

                        }
                        is ApiResponse.NoInternet -> showMessage(getString(R.string.msg_no_internet))
                        is ApiResponse.ServerBusyError -> context.showServerBusyError(response.throwable)
                        is ApiResponse.UnauthorizedError -> context.handleUnauthorized()
                        is ApiResponse.ConnectionError -> showMessage(response.error)
                    }
                })
    }

    private fun showMessage(string: String) {
        // Clears the expanded flag before showing the message, so each error path and the offline
        // check reset it.
        viewModel?.setExpanded(false)
        viewModel?.notifyPropertyChanged(57)
        binding?.root?.showSnackbar(string)
    }


    private fun bindViewModel() {
        // Without an order nothing is built, and the layout keeps any earlier view model.
        orderHistory?.let {
            val groupAdapter = GroupAdapter()
            val manager = GridLayoutManager(context, groupAdapter.spanCount)
            // This is null when the fragment has no fragmentManager, and in that case null is
            // bound.
            viewModel = fragmentManager?.run {
                HistoryDetailViewModel(
                        it,
                        Glide.with(this@HistoryDetailFragment),
                        groupAdapter,
                        manager,
                        updateOrderListener,
                        this
                )
            }
            binding?.setViewModel(viewModel)
        }

    }

    companion object {

        fun newInstance(arguments: Bundle): HistoryDetailFragment {
            val fragment = HistoryDetailFragment()
            fragment.arguments = arguments
            return fragment
        }

    }
}
