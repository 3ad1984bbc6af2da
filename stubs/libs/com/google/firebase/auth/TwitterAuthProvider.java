/*
 * Stand-in for Firebase Authentication's TwitterAuthProvider (com.google.firebase.auth): turns a
 * Twitter sign-in into a Firebase credential.
 */
package com.google.firebase.auth;

public final class TwitterAuthProvider {
    private TwitterAuthProvider() {
    }

    public static AuthCredential getCredential(String token, String secret) {
        // The token and secret are dropped here, while Firebase's credential carries them.
        return new AuthCredential("twitter.com");
    }
}
