/*
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase.iid), a plain stand-in: the
 * instance id is made on the device (a random id for this run of the app); a push token comes
 * only from the messaging server, which is not reachable here, so there is none. c() and b() are
 * getToken() and getId(), the names some callers use.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String id = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public String getId() {
        return id;
    }

    /** The push token, or null while there is none. */
    public String getToken() {
        return null;
    }

    public String b() {
        return getId();
    }

    public String c() {
        return getToken();
    }
}
