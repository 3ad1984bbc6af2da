/*
 * Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase.auth): the signed-in
 * user, with a profile per provider and an ID token.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.List;

public interface FirebaseUser extends UserInfo {
    List<? extends UserInfo> getProviderData();

    Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
