/*
 * Uses one HttpURLConnection per call. execute starts a worker thread that runs post, then posts
 * the result to the main looper, so onResponse always runs on the UI thread. The callback gets the
 * body text for both success and error statuses, and null only when no stream or an I/O failure
 * occurred.
 */
package com.obledor.android.core.model.network;

import android.os.Handler;
import android.os.Looper;

import com.obledor.android.core.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs a JSON body to a full URL outside the Retrofit services, on a background thread, and hands
 * the response text to the ResponseInterface on the main thread (null when the call failed).
 */
public class CustomConnectionPOSTCall {

    private static final String TAG = CustomConnectionPOSTCall.class.getSimpleName();

    private final String url;
    private final String jsonBody;
    private final ResponseInterface responseInterface;

    /**
     * url must be http or https, because post casts the connection to HttpURLConnection; jsonBody
     * and responseInterface must be non-null.
     */
    public CustomConnectionPOSTCall(String url, String jsonBody, ResponseInterface responseInterface) {
        this.url = url;
        this.jsonBody = jsonBody;
        this.responseInterface = responseInterface;
    }

    public void execute() {
        // Each call starts a new thread, so calling execute twice sends the request twice.
        new Thread(() -> {
            final String out = post();
            new Handler(Looper.getMainLooper()).post(() -> responseInterface.onResponse(out));
        }).start();
    }

    private String post() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            // The body is fully written, and its stream closed, before the response code is asked
            // for.
            try (OutputStream os = connection.getOutputStream()) {
                os.write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
            // A status of 400 or above reads the error stream, so error bodies reach the callback
            // as text, just like success bodies.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            try (InputStream is = in) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Bytes are collected first and decoded once, so a UTF-8 character split across
                // two 4096-byte reads stays intact.
                byte[] chunk = new byte[4096];
                int read;
                while ((read = is.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Any IOException, including a malformed URL or an unreachable host, ends as a null
            // response.
            LogUtils.e(TAG, e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public interface ResponseInterface {
        void onResponse(String out);
    }
}
