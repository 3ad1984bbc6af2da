/*
 * Dialog that picks a new quantity for one product of an order, read from the arguments' "product"
 * and "orderId". UpdateViewModel gets two listeners: a cancel listener that closes the dialog, and
 * a confirm listener that sends an OrderUpdate to updateOrderListener and then closes it.
 */
package com.sellatro.globalretailer.orderhistory.fragments

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellatro.globalretailer.cart.adapters.SpinnerCustomAdapter
import com.sellatro.globalretailer.commons.extensions.toSpinnerItems
import com.sellatro.globalretailer.databinding.FragmentOrderUpdateBinding
import com.sellatro.globalretailer.orderhistory.UpdateOrderListener
import com.sellatro.globalretailer.orderhistory.mdoels.OrderUpdate
import com.sellatro.globalretailer.orderhistory.mdoels.Product
import com.sellatro.globalretailer.orderhistory.viewmodel.UpdateViewModel

/**
 * Dialog that changes the quantity of one product of an order: it offers 0 (take the product out)
 * up to the quantity ordered and hands the choice to the listener as an OrderUpdate.
 */
class OrderUpdateFragment : DialogFragment() {

    /**
     * This listener is held only in memory, so set it after newInstance. A dialog that the system
     * recreates has no listener, and confirm then only closes it.
     */
    private var updateOrderListener: UpdateOrderListener? = null

    fun setUpdateOrderListener(listener: UpdateOrderListener) {
        updateOrderListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentOrderUpdateBinding.inflate(inflater, container, false)
        val product = arguments!!.getParcelable<Product>("product")!!
        val orderId = arguments!!.getInt("orderId")
        // The variable is declared before it is assigned so the confirm lambda can read the view
        // model it is passed to. The lambda runs only on a tap, which comes after the assignment.
        var viewModel: UpdateViewModel? = null
        viewModel = UpdateViewModel(View.OnClickListener { dismiss() }, View.OnClickListener {
            // quantityText must hold a whole number; otherwise toInt throws NumberFormatException.
            updateOrderListener?.onOrderUpdate(OrderUpdate(orderId, product.productId, viewModel!!.quantityText.toInt()))
            dismiss()
        }, product.productName, product)
        binding.setViewModel(viewModel)
        // The spinner offers 0 through orderQuantity inclusive; for example, an orderQuantity of 3
        // gives 0, 1, 2 and 3.
        binding.spinnerText.setAdapter(SpinnerCustomAdapter(inflater.context, (0..product.orderQuantity).toList().toSpinnerItems()))
        return binding.root
    }

    companion object {

        fun newInstance(arguments: Bundle): OrderUpdateFragment {
            val fragment = OrderUpdateFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
