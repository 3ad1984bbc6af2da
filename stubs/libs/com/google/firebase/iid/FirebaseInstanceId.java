/*
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase.iid), a plain stand-in: the
 * instance id is made on the device (a random id for this run of the app); the push token, which
 * the messaging server would issue, is minted here on the device too (no messaging server is
 * reachable), once per run. c() and b() are getToken() and getId(), the names some callers use.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String id = UUID.randomUUID().toString();
    private final String token = id + ":" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public String getId() {
        return id;
    }

    /** The push token, minted on the device. */
    public String getToken() {
        // This is never null here, while Firebase returns null until a token has been issued.
        return token;
    }

    public String b() {
        return getId();
    }

    public String c() {
        return getToken();
    }
}
