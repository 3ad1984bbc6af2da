/*
 * Stand-in for Firebase Authentication's FacebookAuthProvider (com.google.firebase.auth): turns a
 * Facebook sign-in into a Firebase credential.
 */
package com.google.firebase.auth;

public final class FacebookAuthProvider {
    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        // The access token is dropped here, while Firebase's credential carries it.
        return new AuthCredential("facebook.com");
    }
}
