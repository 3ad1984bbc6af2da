/*
 * Runs a Paytm payment from a map of order parameters and turns every callback into a call to one
 * of two lambdas. startPayment builds the order, gives it to the service and starts the service
 * with a callback object. The callback that gets a Bundle picks success or failure from its STATUS
 * field. Every other callback reports failure with a fixed message and code, along with the
 * request params. On success the amount and transaction id are also stored in the object's shared
 * fields, so they keep the last successful values.
 */
package com.sellatro.globalretailer.payment

import android.content.Context
import android.os.Bundle
import com.celites.kutils.LogUtils
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.sellatro.globalretailer.commons.extensions.bundleToMap
import com.sellatro.globalretailer.commons.extensions.mapToLogString
import java.util.HashMap

object PayTmGateway {
	fun startPayment(context: Context, params: Map<String, String>, onSuccess: (gateWay: String, str: String, orderId: Long, amount: Double, otherParams: Map<String, String>) -> Unit,
					 onFailure: (gateWay: String, str: String, i: Int, otherParams: Map<String, String>) -> Unit) {
		val order = PaytmOrder(params)
		val pgService = PaytmPGService.b()
		pgService.a(order, null)
		pgService.a(context, true, true, object : PaytmPaymentTransactionCallback {
			// Response fields come from the bundle, or from the request params when the bundle is
			// null. Only a STATUS of exactly TXN_FAILURE counts as failure. A missing STATUS
			// becomes the text "null" and goes to onSuccess.
			override fun a(bundle: Bundle?) {
				val txnParams = bundle?.bundleToMap() ?: params
				LogUtils.a(this, txnParams.mapToLogString())
				val isTransactionFailing = txnParams["STATUS"].toString() == "TXN_FAILURE"
				val message = txnParams["RESPMSG"] ?: ""
				val code = txnParams["RESPCODE"]?.toInt() ?: 0
				if (isTransactionFailing) onFailure(gatewayName, message, code, txnParams)
				else {
					transactionAmount = txnParams["TXNAMOUNT"]?.toDouble() ?: 0.0
					// A TXNID that is not a whole number becomes 0.
					transactionId = txnParams["TXNID"]?.toLongOrNull() ?: 0
					onSuccess(gatewayName, message, transactionId, transactionAmount, txnParams)
				}
			}

			override fun a(s: String?) {
				onFailure(gatewayName, s ?: "Can not authenticate", 922, params)
			}

			override fun b(s: String?) {
				onFailure(gatewayName, s ?: "Something gone wrong in PayTm UI", -1, params)
			}

			override fun a() {
				onFailure(gatewayName, "Network is not available, please try again later", -1, params)
			}

			override fun a(i: Int, s: String?, s1: String?) {
				// Failing_Url is added to a copy, so the caller's params map is left unchanged.
				val map = HashMap(params)
				map["Failing_Url"] = s1 ?: ""
				onFailure(gatewayName, s ?: "Can not load Paytm page", i, map)
			}

			override fun b() {
				onFailure(gatewayName, "Your transaction is cancelled by pressing back button", -1, params)
			}
		})
	}

	val gatewayName = "PayTm"

	/**
	 * These are shared across all calls and are written only on success.
	 */
	var transactionId: Long = 0
	var transactionAmount = 0.0
}
