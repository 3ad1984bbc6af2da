/*
 * Loads the poll list on every resume and shows it in a RecyclerView, or shows a message through
 * errorViewModel when the list can't be shown. onCreate must inject opinionPollListApi before
 * onResume calls loadOpinionPolls. loadOpinionPolls observes the returned LiveData and sends each
 * ApiResponse case to displayPolls, showError or handleUnauthorized. Row taps come back through
 * onClickRow, which either shows a snackbar or starts ExpressOpinionPollActivity with the poll's
 * id and submitted flag.
 */
package com.sellatro.globalretailer.opinionpoll.list

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager

import com.celites.kutils.a
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.ActivityOpinionPollListBinding
import com.sellatro.globalretailer.opinionpoll.express.ExpressOpinionPollActivity
import com.sellatro.globalretailer.opinionpoll.list.adapter.OpinionPollListAdapter
import com.sellatro.globalretailer.opinionpoll.list.model.OpinionPollListModel
import com.sellatro.globalretailer.opinionpoll.list.viewmodel.OpinionPollListViewModel

import dagger.android.AndroidInjection

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_opinion_poll_list.*

import timber.log.Timber

/**
 * Lists opinion polls and opens the chosen one; each row reports taps back through onClickRow.
 */
class OpinionPollListActivity : AppCompatActivity(), OpinionPollListViewModel.OnClickRowListener {

    /**
     * Stays null until a non-empty list arrives; displayPolls uses this to decide whether an empty
     * result shows the no-record message.
     */
    private var adapter: OpinionPollListAdapter? = null

    /**
     * Bound to the layout in onCreate; showErrorMessage is the only method that changes its
     * message.
     */
    private lateinit var  errorViewModel: ErrorViewModel

    @Inject
    lateinit var opinionPollListApi: OpinionPollListApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityOpinionPollListBinding>(this, R.layout.activity_opinion_poll_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Injection must happen before onResume, because opinionPollListApi is lateinit and
        // loadOpinionPolls would throw if it were still unset.
        AndroidInjection.inject(this)
        errorViewModel = ErrorViewModel(this)
        binding.viewModel = errorViewModel
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate refreshes the list each time the user comes back,
        // for example after answering a poll.
        loadOpinionPolls()
    }


    private fun loadOpinionPolls() {
        // When offline, no request is made and the no-internet message is shown straight away.
        if (isNetworkAvailable()) {
            opinionPollListApi.getOpinionPollList().observe(this, Observer { response ->
                when (response) {
                    is ApiResponse.Loading -> hideProgress()
                    is ApiResponse.Success -> response.data?.let { displayPolls(it) }
                    is ApiResponse.ApiError -> showError(response.throwable)
                    is ApiResponse.NoInternet -> showError(null, getString(R.string.msg_no_internet))
                    is ApiResponse.ServerBusyError -> showError(response.throwable)
                    is ApiResponse.UnauthorizedError -> handleUnauthorized()
                    is ApiResponse.ConnectionError -> showError(null, response.error)
                }
            })
        }else {
            showErrorMessage(getString(R.string.msg_no_internet))
        }

    }


    private fun hideProgress() {
        progress.a(false)

    }

    /**
     * A Success with null data never reaches here, because of the data?.let call in
     * loadOpinionPolls.
     */
    private fun displayPolls(opinionPollList: ArrayList<OpinionPollListModel>) {
        progress.a(false)
        empty.a(false)
        recyclerView.a(true)
        // A non-empty list replaces the adapter outright. An empty list shows "no record" only on
        // a first load. After that, the previously shown list stays in place.
        if (opinionPollList.isNotEmpty()) {
            adapter = OpinionPollListAdapter(this, opinionPollList)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        } else if (adapter == null) {
            showErrorMessage(getString(R.string.msg_no_record))
        }
    }

    private fun showErrorMessage(message: String) {
        recyclerView.a(false)
        empty.a(true)
        progress.a(false)
        // The message must be set before notifyChange so the binding rereads the new value along
        // with every other property.
        errorViewModel.message = message
        errorViewModel.notifyChange()
    }


    @SuppressLint("SimpleDateFormat")
    override fun onClickRow(opinionPollListModel: OpinionPollListModel) {
        val calendar = Calendar.getInstance()
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // The current time is formatted to the second with the same pattern that endTime is
        // compared in, as plain strings.
        val formattedDate = df.format(calendar.time)

        Timber.i("current time " + formattedDate + "   end time " + opinionPollListModel.endTime)
        // This is an exact string match: the snackbar shows only when the formatted current second
        // equals endTime character for character. Any other time opens the poll.
        if (formattedDate == opinionPollListModel.endTime) {
            progress.showSnackbar("Opinion poll is expired")

        }else{

            val bundle = Bundle()
            // These extra keys are the only data handed to the express screen: the poll id and
            // whether the poll was already submitted.
            bundle.putInt("intent_poll_master_id", opinionPollListModel.pollId)
            bundle.putBoolean("intent_poll_is_submitted", opinionPollListModel.isSubmitted)
            val intent = Intent(this@OpinionPollListActivity, ExpressOpinionPollActivity::class.java)
            // This clears any flags, so the express screen starts as a plain new activity on the
            // current task.
            intent.flags = 0
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }
    /**
     * If a throwable is given, its message wins, and msg_server_error stands in when that message
     * is null. Otherwise s is shown, which is an empty string when omitted.
     */
    private fun showError(e: Throwable? = null, s: String = "") {
        e?.let {
            showErrorMessage(it.message ?: getString(R.string.msg_server_error))
        } ?: run {
            showErrorMessage(s)
        }
    }
}
