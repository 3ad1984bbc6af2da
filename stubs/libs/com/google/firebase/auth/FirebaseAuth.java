/*
 * Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase.auth), a plain stand-in
 * for the sign-in service: no Firebase server is reachable here, so a sign-in with a credential
 * fails and no user is ever signed in, unless a test's own setNextUser(user) call says who the
 * next sign-in (one) signs in.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    /** Kept while registered; the signed-in state never changes here, so they are never called. */
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private static FirebaseUser nextUser;

    /** The next signInWithCredential succeeds (once) with this user; null: it fails again. */
    public static void setNextUser(FirebaseUser user) {
        nextUser = user;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        // Firebase calls a listener once on registration and again after each sign-in, but here it
        // is only stored, even when a sign-in succeeds.
        listeners.add(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = nextUser;
        nextUser = null;
        if (user != null) return Tasks.forResult((AuthResult) () -> user);
        return Tasks.forException(new IllegalStateException("Firebase Authentication is not available: cannot sign in with " + credential.getProvider()));
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
