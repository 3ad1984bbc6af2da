/*
 * Dialog that collects a cancellation reason for one order and reports it to a listener instead of
 * calling the API itself. The order and its list position arrive in the arguments bundle from
 * newInstance and are read in onCreate. The caller must assign the listener before submit, or the
 * result is dropped. On submit, checkInput validates the spinner and the text. A CancelOrder is
 * then built from the order id, the mapped reason code and the free text. It goes to the listener
 * with the position, and the dialog closes.
 */
package com.sellatro.globalretailer.orderhistory.fragments

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.orderhistory.HistoryCancelReOrderListener
import com.sellatro.globalretailer.orderhistory.mdoels.CancelOrder
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory

class CancelOrderFragment : DialogFragment() {

    private var orderHistory: OrderHistory? = null
    var listener: HistoryCancelReOrderListener? = null
    private var position: Int = 0
    // Reason codes sent with the cancellation, indexed by the spinner position
    private val reasonCodes = intArrayOf(
            0,
            9,
            10,
            11,
            12
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Position is read only when an order is present; otherwise it stays 0.
            if (it.containsKey("orderHistory")) {
                orderHistory = it.getParcelable("orderHistory")
                position = it.getInt("position")
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131492929, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<Button>(R.id.submit).setOnClickListener {
            if (checkInput()) {
                orderHistory?.let {
                    val orderId = it.orderId
                    // The spinner index maps through reasonCodes, so index 3 sends code 11. Index
                    // 0 never reaches here because checkInput rejects it.
                    val reasonId = reasonCodes[view!!.findViewById<Spinner>(R.id.spinner_reason).selectedItemPosition]
                    val reason = view!!.findViewById<EditText>(R.id.text_reason).text.toString()
                    val cancelOrder = CancelOrder(orderId, reasonId, reason)
                    listener?.onCancelOrder(cancelOrder,position)

                }
                // Dismisses after any valid input, even when no order was supplied and nothing was
                // reported.
                dismiss()
            }
        }
    }

    override fun onResume() {
        // Stretches the dialog window to the parent's full width and wraps its height.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window.run {
            this?.attributes = params as android.view.WindowManager.LayoutParams
        }

        super.onResume()
    }

    private fun checkInput(): Boolean {
        // Index 0 counts as no reason chosen.
        if (view!!.findViewById<Spinner>(R.id.spinner_reason).selectedItemPosition == 0) {
            view!!.findViewById<Spinner>(R.id.spinner_reason).showSnackbar(getString(R.string.msg_select_reason))
            return false
        }
        // Index 4 needs free text; every other accepted index allows an empty text field.
        if (view!!.findViewById<Spinner>(R.id.spinner_reason).selectedItemPosition == 4) {
            val reason = view!!.findViewById<EditText>(R.id.text_reason).text
            if (reason.isNullOrEmpty()) {
                view!!.findViewById<Spinner>(R.id.spinner_reason).showSnackbar(getString(R.string.msg_empty_reason))
                return false
            }
        }
        return true
    }

    companion object {

        fun newInstance(arguments: Bundle): CancelOrderFragment {
            val fragment = CancelOrderFragment()
            fragment.arguments = arguments
            return fragment
        }

    }
}
