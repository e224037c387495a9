// Stand-in for the tracking library com.galnevel.impressions (not served): only the members the
// project calls; events are sent as JSON to LibraryAPICallSingleton.TRACKING_URL.
package com.galnevel.impressions.APIManager;

import android.content.Context;
import android.util.Log;

import com.galnevel.impressions.SingleItemTrackRequest;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends tracked events to the tracking server.
 */
public class LibraryAPICallSingleton {
    private static final String TAG = "LibraryAPICallSingleton";

    /**
     * Where events are posted (a setting).
     */
    public static String TRACKING_URL = "http://127.0.0.1:8080/tracking/event";

    private static LibraryAPICallSingleton instance;

    private LibraryAPICallSingleton() {
    }

    public static synchronized LibraryAPICallSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new LibraryAPICallSingleton();
        }
        return instance;
    }

    /**
     * Posts the event as JSON on a background thread; a failure is logged.
     */
    public void makeEventTracking(SingleItemTrackRequest request) {
        final String json = new Gson().toJson(request);
        final String url = TRACKING_URL;
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(url, json);
            }
        }).start();
    }

    private static void post(String url, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                Log.e(TAG, "Event tracking failed: HTTP " + code);
            }
        } catch (Exception e) {
            Log.e(TAG, "Event tracking failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
