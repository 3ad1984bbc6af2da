/*
 * Shows a paged list of order returns. onCreate sets the layout and toolbar, injects
 * orderReturnApi and requests page 1. Each page arrives through a LiveData observer that sends
 * every ApiResponse case to results, snackbar errors, server-busy handling or unauthorized
 * handling. The first non-empty page creates the adapter, and later pages are appended to it. The
 * adapter requests those later pages through onLoadMore. returnRowModelArray holds only the most
 * recent page.
 */
package com.sellatro.globalretailer.orderreturns

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import com.bumptech.glide.Glide
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.orderreturns.adapter.ReturnRowAdapter
import com.sellatro.globalretailer.orderreturns.model.ReturnRowModel
import com.sellatro.globalretailer.productlisting.OnLoadMore
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_return_row.*

class ReturnRowActivity : AppCompatActivity() {

    // Null until the first non-empty page arrives. That null check decides between creating and
    // appending, and whether the empty message may show.
    private var adapter: ReturnRowAdapter? = null

    @Inject
    lateinit var orderReturnApi: OrderReturnApi

    // The adapter supplies the page number, and it is passed straight to loadOrders.
    private val onLoadMore = object : OnLoadMore {
        override fun onLoadMore(page: Int) {
            loadOrders(page)
        }
    }

    // Assigned just before showResults reads it. Reading it before the first successful page would
    // throw UninitializedPropertyAccessException.
    lateinit var returnRowModelArray: List<ReturnRowModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_return_row)

        val toolbar = findViewById<Toolbar>(R.id.toolBar)
        setSupportActionBar(toolbar)

        // Must run before loadOrders, which uses the lateinit orderReturnApi.
        AndroidInjection.inject(this)

        // With no network at start, only the no-internet message is shown and nothing is
        // requested.
        if (isNetworkAvailable()) {
            loadOrders()
        } else {
            showError(s=getString(R.string.msg_no_internet))
        }
    }

    // Defaults to page 1. When the network is unavailable here, the call returns without a request
    // or a message.
    private fun loadOrders(pageNo: Int = 1) {
        if (isNetworkAvailable()) {
            // The observer is bound to this activity's lifecycle. Each call observes a new
            // LiveData, so every page gets its own observer.
            orderReturnApi.getOrderReturnList(pageNo).observe(this,
                Observer<ApiResponse<List<ReturnRowModel>>> {
                    when (it) {
                        is ApiResponse.Loading -> {
                            hideProgress()
                        }
                        is ApiResponse.Success -> {
                            it.data.let {
                                // A Success with null data changes nothing on screen.
                                if (it != null) {
                                    returnRowModelArray = it

                                    showResults()
                                }
                            }
                        }
                        is ApiResponse.ApiError -> {
                            showError(it.throwable)
                        }
                        is ApiResponse.NoInternet -> {
                            showError(s=getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.ServerBusyError -> showServerBusyError(
                            it.throwable
                        )
                        is ApiResponse.UnauthorizedError -> handleUnauthorized()
                    }
                }
            )
        }
    }

    private fun hideProgress() {
        ViewUtils.a(progress, false)
    }

    private fun showResults() {
        ViewUtils.a(progress, false)
        ViewUtils.a(textError, false)
        ViewUtils.a(recyclerView, true)

        // For an empty page after rows exist, the adapter and list stay as they are. Only an empty
        // first page shows text_no_products.
        if (returnRowModelArray.isNotEmpty()) {
            if (adapter == null) {
                adapter = ReturnRowAdapter(
                    this,
                    returnRowModelArray.toMutableList(),
                    onLoadMore,
                    Glide.with(this)
                )

                adapter?.setLoadMoreListener(onLoadMore)
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = adapter
            } else {
                // Only the new page is passed, because earlier rows are already held by the
                // adapter.
                adapter?.appendRows(returnRowModelArray)
            }
        } else {
            if (adapter == null) {
                ViewUtils.a(textError, true)
                ViewUtils.a(recyclerView, false)
                textError.text = getString(R.string.text_no_products)
            }
        }
    }

    // A throwable takes precedence over s. A throwable without a message falls back to
    // msg_server_error.
    private fun showError(e: Throwable? = null, s: String = "") {
        if (e != null) {
            showErrorMessage(e.message ?: getString(R.string.msg_server_error))
        } else {
            showErrorMessage(s)
        }
    }

    private fun showErrorMessage(s: String) {
        ViewUtils.a(progress, false)
        // The snackbar is shown from the progress view.
        progress.showSnackbar(s)
    }
}
