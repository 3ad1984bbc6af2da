/*
 * Stand-in for the Paytm PG SDK's PaytmClientCertificate (com.paytm.pgsdk): the client certificate
 * a payment may be set up with (the app passes none).
 */
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
