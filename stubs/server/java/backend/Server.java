/*
 * Stand-in for the app's backend server (not the real service). Plain JDK HttpServer + Gson on 127.0.0.1:
 * every AddressEnum name NAME is served at /api/NAME (GET query or POST form) from an in-memory Store seeded
 * from server/*.json (stubs/server/data); /appsys/getUrl gives the URL table. See Store for the tables.
 * In tests: Server s = Server.start(0); ... s.base() ... s.stop();
 * Alone (port arg optional, default 8080):
 *   mvn -q test-compile exec:java -Dexec.mainClass=backend.Server -Dexec.classpathScope=test -Dexec.args=8080
 *   or: java -cp target/test-classes:target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar backend.Server 8080
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Handlers by AddressEnum name (served at /api/NAME), or by a path ("/share"; "/img/" = that prefix). */
    final Map<String, Api> routes = new HashMap<>();
    Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private Server(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        reset();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Drops every change: a new Store from the seed data, handlers registered on it. */
    public synchronized void reset() throws Exception {
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        routes.clear();
        CommonApi.register(routes, store);
        // ---- Area handlers ----
        HomeApi.register(routes, store);
        SearchApi.register(routes, store);
        RankApi.register(routes, store);
        ServiceApi.register(routes, store);
        UserApi.register(routes, store);
        MineApi.register(routes, store);
        FlagshipApi.register(routes, store);
        ProgramApi.register(routes, store);
        ArticleApi.register(routes, store);
        LiveApi.register(routes, store);
        // ---- end of area handlers ----
    }

    public static Server start(int port) throws Exception {
        return new Server(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            Req r = new Req(x);
            System.out.println(r.method() + " " + r.path() + " " + r.params);
            Object o;
            try {
                o = dispatch(r);
            } catch (Exception e) {
                e.printStackTrace();
                o = Api.fail(1000, String.valueOf(e));
            }
            int code = o == null ? 404 : 200;
            Api.Raw raw = o instanceof Api.Raw ? (Api.Raw) o : new Api.Raw("application/json; charset=utf-8",
                    (o == null ? "{}" : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8));
            x.getResponseHeaders().set("Content-Type", raw.type);
            x.sendResponseHeaders(code, raw.body.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(raw.body);
            }
        } finally {
            x.close();
        }
    }

    /** The reply object; null = no such path (404). */
    private synchronized Object dispatch(Req r) throws Exception {
        String p = r.path();
        if (p.startsWith("/api/")) {
            Api a = routes.get(p.substring(5));
            return a == null ? Api.fail(1002, "未实现") : a.handle(r);
        }
        Api a = routes.get(p);
        for (int i = p.lastIndexOf('/'); a == null && i > 0; i = p.lastIndexOf('/', i - 1)) a = routes.get(p.substring(0, i + 1));
        return a == null ? null : a.handle(r);
    }

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + s.base() + " (URL table: " + s.base() + "appsys/getUrl)");
    }
}
