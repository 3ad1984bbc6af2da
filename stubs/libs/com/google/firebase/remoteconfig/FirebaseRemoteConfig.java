/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase.remoteconfig), a
 * plain stand-in: no Remote Config server is reachable here; a fetch brings the values a test's own
 * call to setRemoteValues(map) put on the "server" (none unless a test sets them; an empty map
 * restores that), activateFetched() makes them active, and every other key reads the default the app
 * sets from its XML resource (<defaultsMap><entry><key>..</key><value>..</value></entry>...</defaultsMap>).
 * b() is activateFetched() and a(key) getDouble(key), the names some callers use.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static Map<String, String> remote = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>(), active = new HashMap<>();

    /** Test hook: the values the Remote Config server holds from now on (empty: none). */
    public static void setRemoteValues(Map<String, String> values) {
        remote = new HashMap<>(values);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Reads the key/value entries of an XML resource of the app as the defaults. */
    public void setDefaults(int xmlResource) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResource)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) tag = parser.getName();
                else if (event == XmlPullParser.END_TAG) tag = null;
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText();
                else if (event == XmlPullParser.TEXT && "value".equals(tag)) defaults.put(key, parser.getText());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read the Remote Config defaults resource " + xmlResource, e);
        }
    }

    public Task<Void> fetch() {
        fetched = new HashMap<>(remote);
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        // The expiration is ignored, so every fetch here copies the server values anew, where
        // Firebase may answer from its cache.
        return fetch();
    }

    /** Makes the last fetched values the active ones; true when they differ from those active. */
    public boolean activateFetched() {
        boolean changed = !fetched.equals(active);
        active = fetched;
        return changed;
    }

    public boolean b() {
        return activateFetched();
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case reads as true here, while Firebase also takes 1, t, yes, y and
        // on.
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double a(String key) {
        return getDouble(key);
    }
}
