/*
 * Stand-in server. Stands in for the app's backends, which can't be reached here: the MyAC API
 * (MyACApiInterface, with the GEMS paths of GEMSClientInterface on the same host), the telemed API
 * (TelemedApi), the telemed business API (TelemedBusinessInterface), the telemed RC API
 * (TelemedRCInterface) and the video-session (Genesys) API (GenesysClientInterface). It works on an
 * in-memory State seeded from stubs/server/seed.json.
 *
 * One server answers for all five hosts; each host is this server's address plus the API's prefix
 * (Api below), set through the JVM system properties the app reads (pointAppHere()). The MyAC API
 * has no prefix because some of its paths start with "/" (the draft, recipe and form calls) and so
 * resolve from the host root. Paths are matched ignoring case, as the app spells one controller as
 * both "Api" and "api".
 *
 * Plain Java on the JDK's com.sun.net.httpserver, plus Gson.
 *
 * Tests: int port = StandInServer.start(0); StandInServer.pointAppHere(); ... StandInServer.stop();
 * StandInServer.state() gives the live state and its test hooks. Standalone: java -cp
 * <test-classes>:<gson jar> com.zenneto.standin.StandInServer [port] (default 8089, or
 * -Dzenneto.standin.port).
 */
package com.zenneto.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The five backends, each with the path prefix it gets on this server and the property naming its host. */
    public enum Api {
        MYAC("", "zenneto.api.host"),
        TELEMED("telemed", "zenneto.telemed.host"),
        TELEMED_BUSINESS("telemedbusiness", "zenneto.telemedbusiness.host"),
        TELEMED_BUSINESS_RC("telemedbusinessrc", "zenneto.telemedbusinessrc.host"),
        VIDEO("video", "zenneto.video.host");

        public final String prefix;
        public final String property;

        Api(String prefix, String property) {
            this.prefix = prefix;
            this.property = property;
        }
    }

    /** One handler per path. */
    public interface Handler {
        Exchange.Reply handle(State state, Exchange ex);
    }

    /** The path table, filled by each API's register(). */
    public static final class Routes {
        private final Map<String, Handler> table = new HashMap<>();

        public void post(Api api, String path, Handler handler) {
            table.put(key(api, "POST", path), handler);
        }

        public void get(Api api, String path, Handler handler) {
            table.put(key(api, "GET", path), handler);
        }

        Handler find(Api api, String method, String path) {
            return table.get(key(api, method, path));
        }

        private static String key(Api api, String method, String path) {
            String p = path.startsWith("/") ? path.substring(1) : path;
            return api.name() + " " + method + " " + p.toLowerCase(Locale.ROOT);
        }
    }

    private static StandInServer running;

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });
    private final Routes routes = new Routes();
    private final State state;

    private StandInServer(int port, State state) throws IOException {
        this.state = state;
        MyAcApi.register(routes);
        TelemedRcApi.register(routes);
        CoreApi.register(routes);
        AccountApi.register(routes);
        TelemedApi.register(routes);
        // after TelemedApi: its shared turn paths hand on to TelemedApi's for what is not a business's
        TelemedBusinessApi.register(routes);
        RefundApi.register(routes);
        AssistApi.register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the server on a fresh state from the seed; port 0 takes a free port. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (running != null) stop();
        // Restarting on the same port: the port can stay taken for a moment after stop().
        for (int tries = 1; running == null; tries++) {
            try {
                running = new StandInServer(port, State.fromSeed());
            } catch (java.net.BindException e) {
                if (port == 0 || tries == 50) throw e;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        return port();
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.server.stop(0);
        running.pool.shutdownNow();
        running = null;
    }

    public static synchronized int port() {
        return running.server.getAddress().getPort();
    }

    /** The live state, for tests to read and set (see its test hooks). */
    public static synchronized State state() {
        return running.state;
    }

    /** The base URL the app uses for one API on this server, e.g. http://127.0.0.1:PORT/telemed/. */
    public static String host(Api api) {
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
        return api.prefix.isEmpty() ? base : base + api.prefix + "/";
    }

    /** Sets the five host properties the app reads to this server. */
    public static void pointAppHere() {
        for (Api api : Api.values()) System.setProperty(api.property, host(api));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("zenneto.standin.port", 8089);
        start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        System.out.println("stand-in server on port " + port() + "; app settings:");
        for (Api api : Api.values()) System.out.println("  -D" + api.property + "=" + host(api));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange http) throws IOException {
        try (http) {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : http.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            byte[] body = http.getRequestBody().readAllBytes();
            Exchange.Reply reply = dispatch(new Exchange(http.getRequestMethod().toUpperCase(Locale.ROOT),
                    http.getRequestURI().getRawPath() + (http.getRequestURI().getRawQuery() == null ? "" : "?" + http.getRequestURI().getRawQuery()),
                    headers, body));
            byte[] out = reply.bodyBytes();
            http.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            reply.headers.forEach((name, value) -> http.getResponseHeaders().set(name, value));
            http.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = http.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private Exchange.Reply dispatch(Exchange ex) {
        String path = ex.rawPath.startsWith("/") ? ex.rawPath.substring(1) : ex.rawPath;
        Api api = Api.MYAC;
        int slash = path.indexOf('/');
        String first = slash < 0 ? path : path.substring(0, slash);
        for (Api a : Api.values()) {
            if (!a.prefix.isEmpty() && a.prefix.equalsIgnoreCase(first)) {
                api = a;
                path = slash < 0 ? "" : path.substring(slash + 1);
                break;
            }
        }
        ex.api = api;
        ex.path = path;
        Handler handler = routes.find(api, ex.method, path);
        Exchange.Reply reply;
        if (handler == null) {
            System.err.println("stand-in: no handler for " + api + " " + ex.method + " /" + path);
            reply = Exchange.Reply.json(404, Exchange.status(404, "No handler for " + ex.method + " /" + path));
        } else {
            try {
                reply = handler.handle(state, ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Exchange.Reply.json(500, Exchange.status(500, String.valueOf(e)));
            }
        }
        state.logRequest(api + " " + ex.method + " /" + path + " -> " + reply.status);
        return reply;
    }
}
