/*
 * Stand-in for Firebase Authentication's GoogleAuthProvider (com.google.firebase.auth): turns a
 * Google sign-in into a Firebase credential.
 */
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Both tokens are dropped here, while Firebase's credential carries them.
        return new AuthCredential("google.com");
    }
}
