// Stand-in for AppCenter's DefaultHttpClient (http): each call runs over HttpURLConnection on its own thread.
package app.hook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class Options implements HttpClient {
    private final boolean compressionEnabled;

    public Options(boolean compressionEnabled) {
        this.compressionEnabled = compressionEnabled;
    }

    @Override
    public ScrambleHelper execute(String url, String method, Map<String, String> headers,
                                  HttpClient.ResponseHandler handler, LoadCallback callback) {
        new Thread(() -> call(url, method, headers, handler, callback)).start();
        return new ScrambleHelper() {
        };
    }

    private void call(String url, String method, Map<String, String> headers,
                      HttpClient.ResponseHandler handler, LoadCallback callback) {
        try {
            URL target = new URL(url);
            Map<String, String> requestHeaders = new HashMap<>(headers);
            byte[] body = null;
            if (method.equals("POST") && handler != null) {
                body = handler.readBody().getBytes(StandardCharsets.UTF_8);
                // AppCenter compresses bodies of 1400 bytes and more.
                if (compressionEnabled && body.length >= 1400) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    try (GZIPOutputStream gzip = new GZIPOutputStream(buffer)) {
                        gzip.write(body);
                    }
                    body = buffer.toByteArray();
                    requestHeaders.put("Content-Encoding", "gzip");
                }
            }
            if (handler != null) {
                handler.onResponse(target, requestHeaders);
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            try {
                connection.setRequestMethod(method);
                for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String payload = in == null ? "" : read(in);
                Map<String, String> responseHeaders = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        responseHeaders.put(header.getKey(), header.getValue().get(0));
                    }
                }
                RequestKey response = new RequestKey(code, payload, responseHeaders);
                if (code >= 200 && code < 300) {
                    callback.onResult(response);
                } else {
                    callback.onFailure(new ResultException(response));
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int count;
            while ((count = input.read(chunk)) != -1) {
                out.write(chunk, 0, count);
            }
            return out.toString("UTF-8");
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void close() {
    }
}
