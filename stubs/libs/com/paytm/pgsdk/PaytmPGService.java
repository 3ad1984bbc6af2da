/*
 * Stand-in for the Paytm PG SDK's PaytmPGService (com.paytm.pgsdk), a billing stand-in under the
 * names the app calls: b() gives the service, a(order, certificate) sets up the payment and
 * a(context, ...) runs it. No payment is made here: a transaction ends as cancelled by the user
 * (nothing is paid) unless a test sets the gateway's response for the next one with
 * setNextResponse.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    private static Bundle nextResponse;
    private PaytmOrder order;

    /** The response the next transaction gives (then it is back to cancelled); for tests. */
    public static void setNextResponse(Bundle response) {
        nextResponse = response;
    }

    public static PaytmPGService b() {
        return new PaytmPGService();
    }

    public void a(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    /** Ends the transaction on the main thread, as the payment page would. */
    public void a(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams, final PaytmPaymentTransactionCallback callback) {
        final Bundle response = nextResponse;
        nextResponse = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (order == null) callback.a("No order was set up");
            else if (response == null) callback.b();
            else callback.a(response);
        });
    }
}
