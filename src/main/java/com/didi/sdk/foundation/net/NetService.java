package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Sends requests over HTTP on a worker thread and hands each answer to its callback on the thread the request asks
 * for. GET sends the params as the query, POST as a form body.
 */
public class NetService {

    private static final NetService INSTANCE = new NetService();

    /**
     * Unbounded pool of daemon threads: a request never waits for a free thread, and no worker
     * keeps the process alive.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "net-worker");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NetService getInstance() {
        return INSTANCE;
    }

    public <T> Future<?> request(NetRequest request, NetRequestCallback<T> callback) {
        // Read from the callback's class before queuing. An anonymous callback with a concrete T
        // parses into T; where T stays a type variable, it falls back to BaseNetResponse.
        Type type = responseType(callback);
        return workers.submit(() -> {
            String id = request.getPath();
            String body;
            try {
                body = send(request);
            } catch (IOException e) {
                deliver(request, () -> callback.onReceiveError(id, new BaseNetResponse(-1, String.valueOf(e.getMessage()))));
                return;
            }
            T result;
            try {
                // A String callback gets the raw body. Otherwise Gson parses it, and an empty body
                // gives a null result rather than an error.
                result = type == String.class ? castString(body) : new Gson().<T>fromJson(body, type);
            } catch (RuntimeException e) {
                deliver(request, () -> callback.onReceiveError(id, new BaseNetResponse(-2, "unreadable answer: " + e.getMessage())));
                return;
            }
            deliver(request, () -> callback.onReceiveResponse(id, result));
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T castString(String body) {
        return (T) body;
    }

    private void deliver(NetRequest request, Runnable r) {
        // WORKER runs the callback on the net thread. Every other thread type posts it to the main
        // looper.
        if (request.getThreadType() == ThreadType.WORKER) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private static String send(NetRequest request) throws IOException {
        String form = form(request.getParams());
        // The environment resolves the url before the query is added, so the query is not part of
        // what it sees.
        String url = RequestEnvService.getInstance().resolve(request.getUrl());
        boolean post = request.getMethod() == NetRequestType.POST;
        // A url that already has a query gets the form after "&". POST sends the form as the body
        // instead.
        if (!post && !form.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // 10 s to connect and 20 s to wait for data. Either timeout throws an IOException, so
        // errno is -1.
        c.setConnectTimeout(10000);
        c.setReadTimeout(20000);
        if (post) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // Any status of 400 or more is an error whatever the body holds, so the body of such an
        // answer is never read.
        if (code >= 400) {
            throw new IOException("HTTP " + code + " for " + request.getPath());
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return buf.toString(StandardCharsets.UTF_8);
        }
    }

    /**
     * Keys and values are URL-encoded as UTF-8 and joined by "&" in the params' order: {a=1, b="x
     * y"} gives "a=1&b=x+y". No params give "", so no "?" is added.
     */
    private static String form(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /** The T of the callback's NetRequestCallback&lt;T&gt;; BaseNetResponse when it cannot be told. */
    private static Type responseType(Object callback) {
        if (callback == null) {
            return BaseNetResponse.class;
        }
        // Walks up the class chain, so a subclass of a generic callback class finds the T its
        // parent bound.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type found = find(c);
            if (found != null) {
                return found;
            }
        }
        return BaseNetResponse.class;
    }

    private static Type find(Class<?> c) {
        for (Type t : c.getGenericInterfaces()) {
            if (t instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) t;
                Class<?> raw = (Class<?>) p.getRawType();
                if (NetRequestCallback.class.isAssignableFrom(raw)) {
                    // A T still open here tells nothing, so null lets the search go on.
                    Type arg = p.getActualTypeArguments()[0];
                    return arg instanceof TypeVariable ? null : arg;
                }
            } else if (t instanceof Class && NetRequestCallback.class.isAssignableFrom((Class<?>) t) && t != NetRequestCallback.class) {
                Type inner = find((Class<?>) t);
                if (inner != null) {
                    return inner;
                }
            }
        }
        // Covers a class that extends a callback class with the type argument given, e.g. one
        // extending an abstract callback of Foo.
        Type sup = c.getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) sup).getRawType();
            if (NetRequestCallback.class.isAssignableFrom(raw)) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                return arg instanceof TypeVariable ? null : arg;
            }
        }
        return null;
    }
}
