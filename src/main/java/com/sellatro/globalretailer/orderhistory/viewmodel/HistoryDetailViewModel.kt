/*
 * Fills a Groupie adapter with the sections of one order's detail screen. Every row is added once,
 * from the init block, in a fixed sequence: order info, address, tracking, one row per product,
 * payment summary, then payment method. The adapter and grid layout manager are public so the
 * layout can attach them to a RecyclerView. Glide, the listener and the fragment manager are only
 * passed through to product rows. The expanded flag is separate state with a plain getter and
 * setter.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.databinding.BaseObservable
import android.support.v4.app.FragmentManager
import android.support.v7.widget.GridLayoutManager

import com.bumptech.glide.RequestManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.orderhistory.UpdateOrderListener
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel.OrderAddressItem
import com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel.OrderInfoItem
import com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel.PaymentInfoItem
import com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel.PaymentMethodItem
import com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel.ProductItem
import com.sellatro.globalretailer.orderhistory.recyclerviewviewmodel.TrackingItem

class HistoryDetailViewModel(private val orderHistory: OrderHistory,
                             private val glide: RequestManager,
                             val adapter: GroupAdapter,
                             val layoutManager: GridLayoutManager,
                             private val updateOrderListener: UpdateOrderListener,
                             private val fragmentManager: FragmentManager
) : BaseObservable() {


    /**
     * The call order here is the on-screen row order. Rows are appended to whatever the adapter
     * already holds, so reusing one adapter for a second instance would stack both orders' rows.
     */
    init {
        addOrderInfo()
        addOrderAddress()
        addTracking()
        addProducts()
        addPaymentInfo()
        addPaymentMethod()
    }

    /**
     * Kotlin runs this initializer after the init block because it is declared later; the add
     * methods never read expanded, so that ordering has no effect.
     */
    private var expanded: Boolean = false
    /**
     * This setter does not call notifyPropertyChanged, so bound views are not told when expanded
     * changes.
     */
    fun setExpanded(data: Boolean) {
        expanded = data
    }

    fun isExpanded() = expanded

    private fun addOrderInfo() {
        addItem(OrderInfoItem(orderHistory))
    }

    private fun addOrderAddress() {
        addItem(OrderAddressItem(orderHistory))
    }

    private fun addItem(item: Group) {
        adapter.add(item)
    }

    private fun addProducts() {
        // With no products, tracking is followed directly by the payment summary. Each product row
        // gets the order's orderKey as its order id and shares the order's isCancellable flag.
        if (orderHistory.products.isNotEmpty()) {
            orderHistory.products.forEach { product ->
                addItem(ProductItem(glide, product, orderHistory.orderKey, updateOrderListener, orderHistory.isCancellable, fragmentManager))
            }
        }
    }

    private fun addTracking() {
        addItem(TrackingItem(orderHistory))
    }

    private fun addPaymentInfo() {
        // Summaries are sorted ascending by sortOrder, for example 3, 1, 2 becomes 1, 2, 3.
        // sortedBy is stable, so equal keys keep their incoming order. The result is copied into
        // an ArrayList because PaymentInfoItem takes one.
        val orders = ArrayList(orderHistory.orderSummaries
                .sortedBy { it.sortOrder })
        addItem(PaymentInfoItem(orders))
    }

    private fun addPaymentMethod() {
        val item = PaymentMethodItem(orderHistory)
        addItem(item)
    }
}
