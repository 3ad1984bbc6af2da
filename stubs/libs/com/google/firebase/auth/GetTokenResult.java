/*
 * Stand-in for Firebase Authentication's GetTokenResult (com.google.firebase.auth): a user's ID token.
 */
package com.google.firebase.auth;

public interface GetTokenResult {
    String getToken();
}
