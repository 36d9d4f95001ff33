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
 * Plain Java on the JDK only (java.net sockets) plus Gson. HTTP/1.1 is served here rather than
 * through com.sun.net.httpserver because that server capitalises response header names
 * ("x-refresh-token" goes out as "X-refresh-token"), and LoginCallback matches the tokens' header
 * names exactly as the backend sends them.
 *
 * Tests: int port = StandInServer.start(0); StandInServer.pointAppHere(); ... StandInServer.stop();
 * StandInServer.state() gives the live state and its test hooks. Standalone: java -cp
 * <test-classes>:<gson jar> com.zenneto.standin.StandInServer [port] (default 8089, or
 * -Dzenneto.standin.port).
 */
package com.zenneto.standin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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

    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Routes routes = new Routes();
    private final State state;

    private StandInServer(int port, State state) throws IOException {
        this.state = state;
        MyAcApi.register(routes);
        TelemedRcApi.register(routes);
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool.execute(this::acceptLoop);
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
        try {
            running.serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : running.open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        running.pool.shutdownNow();
        running = null;
    }

    public static synchronized int port() {
        return running.serverSocket.getLocalPort();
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

    // ---------------------------------------------------------------- HTTP/1.1

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        open.add(socket);
        try (socket) {
            socket.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null) return;
                if (requestLine.isEmpty()) continue;
                String[] parts = requestLine.split(" ");
                if (parts.length < 3) return;
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
                byte[] body = readBody(in, headers);
                Exchange.Reply reply = dispatch(new Exchange(parts[0].toUpperCase(Locale.ROOT), parts[1], headers, body));
                boolean close = "close".equalsIgnoreCase(headers.get("connection")) || "HTTP/1.0".equals(parts[2]);
                write(out, reply, close);
                if (close) return;
            }
        } catch (IOException ignored) {
            // the client went away or the server stopped
        } finally {
            open.remove(socket);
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

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') line.write(b);
        if (b == -1 && line.size() == 0) return null;
        String s = line.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) break;
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) {
                        // trailers are not used
                    }
                    break;
                }
                body.write(in.readNBytes(size));
                readLine(in);
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
    }

    private static void write(OutputStream out, Exchange.Reply reply, boolean close) throws IOException {
        byte[] body = reply.bodyBytes();
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(reply.status).append(' ').append(reason(reply.status)).append("\r\n");
        head.append("Content-Type: application/json; charset=utf-8\r\n");
        head.append("Content-Length: ").append(body.length).append("\r\n");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            default: return status >= 500 ? "Internal Server Error" : "Status";
        }
    }
}
