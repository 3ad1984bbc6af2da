/*
 * Thin ViewModel that forwards each order-history request to the injected HistoryAPI and returns
 * the API's LiveData untouched, so callers observe the ApiResponse wrapper directly. It holds no
 * state of its own, and Dagger builds it through the constructor with a HistoryAPI supplied by the
 * history modules.
 */
package com.sellatro.globalretailer.orderhistory.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.orderhistory.HistoryAPI
import com.sellatro.globalretailer.orderhistory.mdoels.CancelOrder
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.mdoels.OrderUpdate
import javax.inject.Inject

class HistoryPresenter
@Inject constructor(private val historyApi: HistoryAPI) : ViewModel() {

    fun getOrderHistoryPage(page: Int, pageSize: Int): LiveData<ApiResponse<List<OrderHistory>>> {
        return historyApi.getOrderHistoryList(page, pageSize)
    }

    fun getOrderHistory(id: Int): LiveData<ApiResponse<List<OrderHistory>>> {
        return historyApi.getOrderHistory(id)
    }

    fun cancelOrder(cancelOrder: CancelOrder): LiveData<ApiResponse<ArrayList<OrderHistory>>> {
        return historyApi.cancelOrder(cancelOrder)
    }

    fun updateOrder(orderId: Long, isEnabled: Boolean, isSilent: Boolean): LiveData<ApiResponse<String>> {
        return historyApi.updateOrder(orderId, isEnabled, isSilent)
    }

    // Forwards to the API's orderUpdate; this response carries the single updated order rather
    // than a list.
    fun submitOrderUpdate(orderUpdate: OrderUpdate): LiveData<ApiResponse<OrderHistory>> {
        return historyApi.orderUpdate(orderUpdate)
    }
}
