package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in: one request; query and urlencoded form parameters together. */
public final class Req {
    final Map<String, String> params = new LinkedHashMap<>();
    private final String method, path;
    private final byte[] body;

    Req(HttpExchange x) throws IOException {
        method = x.getRequestMethod();
        // The OSS client asks an IP endpoint for //key: read as a path, not as an authority
        URI u = x.getRequestURI();
        path = u.getAuthority() == null ? u.getPath() : "/" + u.getAuthority() + u.getPath();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        InputStream in = x.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        body = b.toByteArray();
        parse(x.getRequestURI().getRawQuery());
        String ct = x.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
    }

    private void parse(String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e);
            params.put(URLDecoder.decode(k, "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    public String method() { return method; }

    public String path() { return path; }

    public byte[] body() { return body; }

    public String p(String name) { return params.get(name); }

    public String p(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
