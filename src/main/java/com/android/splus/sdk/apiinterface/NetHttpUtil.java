/*
 * Sends form-encoded requests to the platform and hands back JSON answers. Both public request
 * methods go through request, which starts a new thread. That thread calls send, which calls open,
 * and parses the text with the RequestModel's parser. If a callback was given, it posts exactly
 * one of callbackSuccess or callbackError to the main looper; without one, failures are only
 * logged.
 */
package com.android.splus.sdk.apiinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Requests to the platform's servers. Each runs on a thread of its own; its answer reaches the
 * callback on the main thread.
 */
public class NetHttpUtil {

    private static final String TAG = "NetHttpUtil";

    /**
     * Milliseconds, used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15000;

    public interface DataCallback<T> {
        void callbackSuccess(T paramObject);

        void callbackError(String error);
    }

    /**
     * The url with the params as a query string.
     */
    public static String hashMapTOgetParams(HashMap<String, Object> params, String url) {
        // With params a=1 and b="x y", url "u" gives "u?a=1&b=x+y"; pairs follow HashMap order,
        // not insertion order.
        return url + "?" + toQuery(params);
    }

    /**
     * No answer wanted; the request's thread is returned for a caller that must wait for it.
     */
    public static Thread getDataFromServerPOST(Context context, RequestModel requestModel) {
        // Joining the returned thread waits until the request has been answered or has failed.
        return request("POST", requestModel, null);
    }

    public static void getDataFromServerPOST(Context context, RequestModel requestModel,
                                             DataCallback<JSONObject> callback) {
        request("POST", requestModel, callback);
    }

    public static void getDataFromServerGET(Context context, RequestModel requestModel,
                                            DataCallback<JSONObject> callback) {
        request("GET", requestModel, callback);
    }

    private static Thread request(final String method, final RequestModel requestModel,
                                  final DataCallback<JSONObject> callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                String error = null;
                try {
                    String text = send(method, requestModel.requestUrl,
                            toQuery(requestModel.requestDataMap));
                    answer = requestModel.jsonParser.parseJSON(text);
                } catch (Exception e) {
                    error = e.toString();
                    SDKLog.d(TAG, method + " " + requestModel.requestUrl + " failed: " + error);
                }
                // Checked after the request ends, so a call with no callback still sends and logs.
                if (callback == null) {
                    return;
                }
                final JSONObject result = answer;
                final String failure = error;
                // Posting to the main looper runs the callback on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.callbackSuccess(result);
                        } else {
                            callback.callbackError(failure);
                        }
                    }
                });
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Sends the query (as the form body of a POST, or on the url of a GET) and opens the answer.
     */
    public static InputStream open(String method, String url, String query) throws IOException {
        boolean post = "POST".equals(method);
        HttpURLConnection connection = (HttpURLConnection) new URL(post ? url
                : url + (url.contains("?") ? "&" : "?") + query).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod(method);
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // The body is written before getResponseCode, which sends the request and waits for
            // the status.
            out.write(query.getBytes("UTF-8"));
            out.close();
        }
        int code = connection.getResponseCode();
        // Any status but 200, including other 2xx codes, is thrown as an IOException such as "HTTP
        // 204".
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + code);
        }
        // The caller owns the returned stream and must close it; send does.
        return connection.getInputStream();
    }

    private static String send(String method, String url, String query) throws IOException {
        InputStream in = open(method, url, query);
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Bytes are gathered first and decoded once at the end, so a UTF-8 character split across
        // two 1 KB reads still decodes.
        while ((len = in.read(buffer)) != -1) {
            text.write(buffer, 0, len);
        }
        in.close();
        return text.toString("UTF-8");
    }

    private static String toQuery(HashMap<String, Object> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                Object value = entry.getValue();
                // Keys and values are URL-encoded as UTF-8, and a null value is sent empty:
                // {k=null} gives "k=". An empty map gives "".
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
