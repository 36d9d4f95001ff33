/*
 * Stand-in server (see StandInServer): one request as a handler sees it, its reply, and the JSON
 * helpers the handlers share. Keys are read ignoring case, as the backend binds them.
 */
package com.zenneto.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Exchange {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final String method;
    /** The path as sent, with its API prefix, without the query. */
    public final String rawPath;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Request headers by lower-case name. */
    public final Map<String, String> headers;
    public final String body;
    /** Set by the router: the API and the path within it. */
    public StandInServer.Api api;
    public String path;
    private JsonElement json;

    Exchange(String method, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        int q = target.indexOf('?');
        this.rawPath = q < 0 ? target : target.substring(0, q);
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        this.headers = headers;
        this.body = new String(body, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The JSON body, or an empty object when there is none. */
    public JsonObject json() {
        if (json == null) {
            try {
                json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                json = new JsonObject();
            }
        }
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The payload inside the DefaultParametersParams wrapper ("Parameters"), or an empty object. */
    public JsonObject params() {
        JsonObject p = obj(json(), "Parameters");
        return p == null ? new JsonObject() : p;
    }

    /** The wrapper's CurrentUICulture: es, pt or en. */
    public String culture() {
        String c = str(json(), "CurrentUICulture");
        return c == null || c.isBlank() ? "es" : c.toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- reply

    public static final class Reply {
        public final int status;
        /** Response headers, names sent exactly as given. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final JsonElement body;
        /** A body that is not JSON (a page or a document), sent as it is. */
        private byte[] raw;

        private Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, body);
        }

        public static Reply bytes(int status, String contentType, byte[] raw) {
            Reply reply = new Reply(status, null).header("Content-Type", contentType);
            reply.raw = raw;
            return reply;
        }

        public static Reply html(int status, String html) {
            return bytes(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        byte[] bodyBytes() {
            if (raw != null) return raw;
            return body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** The backend's status envelope: {"StatusCode": code, "Message": message}. */
    public static JsonObject status(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", code);
        o.addProperty("Message", message);
        return o;
    }

    // ---------------------------------------------------------------- JSON helpers

    public static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getKey().equalsIgnoreCase(key)) return en.getValue();
            }
        }
        return e;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String key, int otherwise) {
        JsonElement e = get(o, key);
        try {
            return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A JSON value for a possibly null string. */
    public static JsonElement of(String s) {
        return s == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(s);
    }
}
