/*
 * Stand-in for Firebase Authentication's UserInfo (com.google.firebase.auth): a user's profile at
 * one provider.
 */
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getUid();

    String getDisplayName();

    String getEmail();

    Uri getPhotoUrl();
}
