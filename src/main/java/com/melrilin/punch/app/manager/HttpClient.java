package com.melrilin.punch.app.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form requests off the main thread and hands each reply to its listener on the main thread.
 * The system property "punch.api.base" (for example http://127.0.0.1:8080) replaces the scheme and
 * host of every URL.
 */
public class HttpClient {
    public static final HttpClient INSTANCE = new HttpClient();

    public final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Gson gson = new Gson();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public <T> void post(String url, Map<String, String> params, ResponseListener<T> listener) {
        String base = System.getProperty("punch.api.base");
        String target = base == null ? url : url.replaceFirst("^https?://[^/]+", base);
        executor.execute(() -> {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue() == null) continue;
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
                int code = conn.getResponseCode();
                String body = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
                conn.disconnect();
                if (code / 100 == 2) {
                    T resp = parse(body, listener);
                    mainHandler.post(() -> {
                        for (StatusListener l : statusListeners) l.onSuccess(url, code, body);
                        listener.onSuccess(true, resp);
                    });
                } else {
                    Exception e = new Exception("HTTP " + code);
                    mainHandler.post(() -> {
                        for (StatusListener l : statusListeners) l.onFailure(url, code, body);
                        listener.onFailure(e);
                    });
                }
            } catch (Exception e) {
                mainHandler.post(() -> {
                    for (StatusListener l : statusListeners) l.onException(url, e);
                    listener.onFailure(e);
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T> T parse(String body, ResponseListener<T> listener) {
        Type type = String.class;
        for (Type t : listener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType) type = ((ParameterizedType) t).getActualTypeArguments()[0];
        }
        return type == String.class ? (T) body : gson.fromJson(body, type);
    }

    public static String read(InputStream in) throws Exception {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    public interface StatusListener {
        void onException(String url, Exception e);

        void onSuccess(String url, int httpCode, String responseString);

        void onFailure(String url, int statusCode, String response);
    }

    public interface ResponseListener<T> {
        void onFailure(Exception e);

        void onSuccess(boolean fromCache, T resp);
    }
}
