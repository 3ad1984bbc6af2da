/*
 * Stand-in for the Paytm PG SDK's PaytmOrder (com.paytm.pgsdk): the parameters of one payment.
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {
    final Map<String, String> params;

    public PaytmOrder(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }
}
