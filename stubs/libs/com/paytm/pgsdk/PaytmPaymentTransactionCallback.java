/*
 * Stand-in for the Paytm PG SDK's PaytmPaymentTransactionCallback (com.paytm.pgsdk), under the
 * names the app implements: how a payment ended.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    /** The gateway's response (STATUS, RESPCODE, RESPMSG, TXNID, TXNAMOUNT ...). */
    void a(Bundle response);

    /** The client could not be authenticated. */
    void a(String message);

    /** The payment page failed. */
    void b(String message);

    /** No network. */
    void a();

    /** The payment page could not be loaded. */
    void a(int errorCode, String message, String failingUrl);

    /** The user left the payment page with the back button. */
    void b();
}
