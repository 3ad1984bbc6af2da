/*
 * Stand-in for Firebase Authentication's AuthResult (com.google.firebase.auth): a finished sign-in.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
