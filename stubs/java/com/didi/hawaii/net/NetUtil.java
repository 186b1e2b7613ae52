// Stand-in for the map engine's HTTP helper (hawaii NetUtil): a plain HttpURLConnection POST or GET that hands back
// the response bytes, or null when the server answers with an error status. An "*.example" host goes where the one
// backend setting points (RequestEnvService.resolve).
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.didi.sdk.business.api.RequestEnvService;

public final class NetUtil {

    public static class NetResponse {
        public byte[] bytResponse;
    }

    private NetUtil() {
    }

    public static NetResponse doPost(String url, byte[] body) throws IOException {
        return request(url, "POST", body);
    }

    public static NetResponse doGet(String url) throws IOException {
        return request(url, "GET", null);
    }

    private static NetResponse request(String url, String method, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RequestEnvService.getInstance().resolve(url)).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            NetResponse response = new NetResponse();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                response.bytResponse = bytes.toByteArray();
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
