/*
 * Stand-in for Firebase's RemoteMessage (com.google.firebase.messaging): a push message and its
 * data, which a() gives (the name the app calls it by).
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> a() {
        return data;
    }
}
