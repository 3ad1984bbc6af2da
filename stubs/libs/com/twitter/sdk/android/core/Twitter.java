/*
 * Stand-in for Twitter Kit's Twitter (com.twitter.sdk.android.core), a plain stand-in for the
 * sign-in service: it keeps the configuration it is initialised with.
 */
package com.twitter.sdk.android.core;

public final class Twitter {
    private static TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }
}
