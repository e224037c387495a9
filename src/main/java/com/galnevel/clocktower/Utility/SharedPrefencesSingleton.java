/*
 * Wraps one private SharedPreferences file in a lazily built instance: getters return fixed
 * defaults when a key was never saved, and each save writes one key with apply(), which updates
 * memory at once and the disk in the background.
 */
package com.galnevel.clocktower.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved session values and PayPal settings, kept in SharedPreferences.
 */
public class SharedPrefencesSingleton {

    private static final String PREFS_NAME = "clocktower_prefs";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PAYPAL_CLIENT_ID = "paypal_client_id";
    private static final String KEY_PAYPAL_SECRET = "paypal_secret";
    private static final String KEY_IS_LIVE = "is_live";

    private static SharedPrefencesSingleton instance;
    /**
     * Kept only to spot a different application context on the next getInstance call.
     */
    private final Context appContext;
    private final SharedPreferences preferences;

    private SharedPrefencesSingleton(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads calling at once cannot build two instances.
     */
    public static synchronized SharedPrefencesSingleton getInstance(Context context) {
        // The application context is held rather than the caller's, so an activity passed in is
        // not kept alive by the static instance.
        Context appContext = context.getApplicationContext();
        // A new application (process restart, or a new test run) gets its own preferences
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPrefencesSingleton(appContext);
        }
        return instance;
    }

    public String getSessionId() {
        // Unsaved values read as "session-1" and as store and user id 1; this class has no setters
        // for them.
        return preferences.getString(KEY_SESSION_ID, "session-1");
    }

    public int getStoreId() {
        return preferences.getInt(KEY_STORE_ID, 1);
    }

    public int getUserId() {
        return preferences.getInt(KEY_USER_ID, 1);
    }

    public void savePaypalClientId(String clientId) {
        preferences.edit().putString(KEY_PAYPAL_CLIENT_ID, clientId).apply();
    }

    public String getPaypalClientId() {
        return preferences.getString(KEY_PAYPAL_CLIENT_ID, "");
    }

    public void savePaypalSecret(String secret) {
        preferences.edit().putString(KEY_PAYPAL_SECRET, secret).apply();
    }

    public String getPaypalSecret() {
        return preferences.getString(KEY_PAYPAL_SECRET, "");
    }

    public void setLive(boolean isLive) {
        preferences.edit().putBoolean(KEY_IS_LIVE, isLive).apply();
    }

    public boolean isLive() {
        // Defaults to false, so until setLive(true) the sandbox address is chosen.
        return preferences.getBoolean(KEY_IS_LIVE, false);
    }
}
