// Stand-in for the RPC framework: makes a service interface into real HTTP requests. Each method sends to
// base url + @Path (the method name without one): the @QueryParameter values as the query, the @BodyParameter
// values as the body (POST; GET when there is none) written by the @Serialization codec (Gson by default), and
// hands the response, read by the @Deserialization codec as the callback's type, to the RpcCallback on the
// @TargetThread (main by default). A base url on an "*.example" host goes to the backend setting
// (system property driver.backend.url) when it is set.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.codec.Deserializer;
import com.didichuxing.foundation.codec.Serializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RpcServiceFactory {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "rpc-worker");
        t.setDaemon(true);
        return t;
    });

    public RpcServiceFactory(Context context) {
    }

    public <T extends RpcService> T createService(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return p == args[0];
                    case "hashCode": return System.identityHashCode(p);
                    default: return service.getName() + "@" + baseUrl;
                }
            }
            send(baseUrl, method, args == null ? new Object[0] : args);
            return null;
        });
        return service.cast(proxy);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void send(String baseUrl, Method method, Object[] args) throws Exception {
        Map<String, Object> query = new LinkedHashMap<>();
        Map<String, Object> bodyFields = new LinkedHashMap<>();
        Object wholeBody = null;
        boolean hasBody = false;
        RpcService.RpcCallback callback = null;
        Type resultType = Object.class;
        ThreadType thread = ThreadType.MAIN;
        Annotation[][] annotations = method.getParameterAnnotations();
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof RpcService.RpcCallback) {
                callback = (RpcService.RpcCallback) arg;
                if (types[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
            }
            for (Annotation a : annotations[i]) {
                if (a instanceof QueryParameter) {
                    put(query, ((QueryParameter) a).value(), arg);
                } else if (a instanceof BodyParameter) {
                    hasBody = true;
                    String name = ((BodyParameter) a).value();
                    if (name.isEmpty() && !(arg instanceof Map)) {
                        wholeBody = arg;
                    } else {
                        put(bodyFields, name, arg);
                    }
                } else if (a instanceof TargetThread) {
                    thread = ((TargetThread) a).value();
                }
            }
        }
        Path path = method.getAnnotation(Path.class);
        String url = join(route(baseUrl), path != null ? path.value() : method.getName()) + queryString(query);
        ContentType contentType = method.getAnnotation(ContentType.class);
        Serialization ser = method.getAnnotation(Serialization.class);
        Deserialization de = method.getAnnotation(Deserialization.class);
        String body = null;
        String type = contentType != null ? contentType.value() : "application/x-www-form-urlencoded";
        if (hasBody) {
            if (wholeBody != null || type.contains("json")) {
                Serializer serializer = ser != null ? (Serializer) ser.value().getDeclaredConstructor().newInstance()
                        : new GsonSerializer();
                body = serializer.serialize(wholeBody != null ? wholeBody : bodyFields);
            } else {
                body = queryString(bodyFields).replaceFirst("^\\?", "");
            }
        }
        Deserializer deserializer = de != null ? (Deserializer) de.value().getDeclaredConstructor().newInstance()
                : new GsonDeserializer();
        final RpcService.RpcCallback cb = callback;
        final Type rt = resultType;
        final ThreadType th = thread;
        final String sendBody = body;
        WORKERS.execute(() -> {
            Object result;
            try {
                String text = http(url, sendBody, type);
                result = deserializer.deserialize(text, rt);
            } catch (Exception e) {
                IOException io = e instanceof IOException ? (IOException) e : new IOException(e);
                deliver(th, () -> { if (cb != null) cb.onFailure(io); });
                return;
            }
            deliver(th, () -> { if (cb != null) cb.onSuccess(result); });
        });
    }

    private static void put(Map<String, Object> into, String name, Object value) {
        if (name.isEmpty() && value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                into.put(String.valueOf(e.getKey()), e.getValue());
            }
        } else if (!name.isEmpty()) {
            into.put(name, value);
        }
    }

    private static void deliver(ThreadType thread, Runnable r) {
        if (thread == ThreadType.MAIN) {
            new Handler(Looper.getMainLooper()).post(r);
        } else {
            r.run();
        }
    }

    private static String route(String baseUrl) {
        String backend = System.getProperty("driver.backend.url");
        if (backend == null || backend.isEmpty()) {
            return baseUrl;
        }
        URI uri = URI.create(baseUrl);
        if (uri.getHost() == null || !uri.getHost().endsWith(".example")) {
            return baseUrl;
        }
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        return backend.replaceAll("/+$", "") + rest;
    }

    private static String join(String base, String path) {
        return base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }

    private static String queryString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            sb.append(sb.length() == 0 ? '?' : '&')
                    .append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private static String http(String url, String body, String contentType) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(20000);
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        if (code >= 400) {
            throw new IOException("HTTP " + code + " for " + url);
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return buf.toString(StandardCharsets.UTF_8);
        }
    }
}
