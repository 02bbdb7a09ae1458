/*
 * Sends validate requests through one client per process, which has a single worker thread, so
 * requests run one at a time in the order they are made. request adds the key to the given
 * parameters, resolve maps the URL onto baseUrl, and post sends it and reads the reply. The reply
 * is parsed and exactly one callback is posted to the main thread.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import userstate.UserStateCallback;

/**
 * Client of the validate server. A request POSTs the JSON parameters (plus the request key) off
 * the main thread and answers on the main thread: onUserState with the server's
 * {error, errorMessage, state, messageToUser}, or onError.
 */
public final class ApiClient {
    /**
     * Where the server is: "scheme://host:port" that replaces the one in each request URL. Read
     * from the system property "brz.api.base"; tests may set it. Unset, URLs are used as given.
     */
    public static String baseUrl = System.getProperty("brz.api.base");
    /**
     * Created on first use under the class lock, and then shared.
     */
    private static ApiClient instance;
    /**
     * Queued requests run in submission order on this one thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The context is not used. Every call returns the same client.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void request(String url, String params, String key, UserStateCallback callback) {
        // Bound to the main looper, so callbacks reach the main thread whatever thread called
        // request.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                // params must be JSON object text. Anything else goes to the catch and ends in
                // onError.
                JSONObject body = new JSONObject(params);
                // Replaces any "key" already present in params.
                body.put("key", key);
                JSONObject answer = new JSONObject(post(resolve(url), body.toString()));
                // Missing fields default to 0 and "".
                int error = answer.optInt("error");
                String errorMessage = answer.optString("errorMessage");
                String state = answer.optString("state");
                String messageToUser = answer.optString("messageToUser");
                // A reply with no state counts as a failure even when error is 0. For example,
                // {"error":3,"errorMessage":"x"} gives "no state: 3 x".
                if (state.isEmpty()) {
                    mainHandler.post(() -> callback.onError("no state: " + error + " " + errorMessage));
                } else {
                    mainHandler.post(() -> callback.onUserState(error, errorMessage, state, messageToUser));
                }
            } catch (Exception e) {
                Log.e("ApiClient", "request " + url + ": " + e);
                // Network, HTTP status and parse failures all end here.
                mainHandler.post(() -> callback.onError(String.valueOf(e)));
            }
        });
    }

    static String resolve(String url) throws Exception {
        // With no base set, request URLs are used unchanged.
        if (baseUrl == null || baseUrl.isEmpty()) {
            return url;
        }
        URL requested = new URL(url);
        return baseUrl.replaceAll("/+$", "") + requested.getFile();
    }

    static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // 15 seconds each to connect and to read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 throws before the body is read.
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, count);
                }
                // The body is decoded as UTF-8.
                return bytes.toString("UTF-8");
            }
        } finally {
            // Disconnects on every outcome, including the throws above.
            connection.disconnect();
        }
    }
}
