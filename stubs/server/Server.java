/*
 * Replacement of the app's server, which can't be had here. A small working HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver + fastjson) answering every path the app's HttpRequest and
 * ImgHttpRequest call, from the data in stubs/server/data.json, kept and changed in memory.
 *
 * Paths: "/<methodName>" (the app posts to server_url + methodName); query string, form body and
 * multipart bodies are all read. Routes live in the area classes (AccountRoutes, AuthRoutes,
 * ContractRoutes, TeamRoutes, BusinessRoutes), which register into ROUTES through route()/open().
 *
 * Start: java server.Server [port]   (default 18080); tests: Server.start(port) ... stop().
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Server {

    /** One path's work. Returns a JSONObject (sent as JSON) or a String (sent as text). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Path name (the app's method name) to its handler. */
    static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    /** Paths answered without a session token. */
    static final Set<String> OPEN = ConcurrentHashMap.newKeySet();

    /** Registers a path that needs a logged-in user (req.user is set). */
    public static void route(String name, Handler handler) {
        ROUTES.put(name, handler);
    }

    /** Registers a path answered before login (req.user may be null). */
    public static void open(String name, Handler handler) {
        ROUTES.put(name, handler);
        OPEN.add(name);
    }

    static {
        AccountRoutes.register();
        AuthRoutes.register();
        ContractRoutes.register();
        TeamRoutes.register();
        BusinessRoutes.register();
        ScreenRoutes.register();
    }

    private static Server running;

    private final HttpServer http;
    private final int port;

    private Server(HttpServer http, int port) {
        this.http = http;
        this.port = port;
    }

    /**
     * Starts the server on 127.0.0.1:port with fresh data from data.json. Started once per JVM:
     * a second call while it runs returns the running server.
     */
    public static synchronized Server start(int port) throws IOException {
        if (running != null) {
            return running;
        }
        Store.reset();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", Server::dispatch);
        http.start();
        running = new Server(http, http.getAddress().getPort());
        System.out.println("server listening on http://127.0.0.1:" + running.port + "/");
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        synchronized (Server.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    /** Test accessor: the last SMS code made for this phone (any type), or null. */
    public static String lastSmsCode(String phone) {
        return Store.get().lastSms.get(phone);
    }

    /** Test accessor: the current captcha text of a student-records account, or null. */
    public static String lastCaptcha(String account) {
        return Store.get().captchas.get(account);
    }

    /** Test accessor: the in-memory data (users, customers, contracts...). */
    public static Store store() {
        return Store.get();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    // ---- request handling ----

    /** One request: path name, parameters, uploaded files, the logged-in user. */
    public static final class Req {
        public final String name;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String host;
        public final String ip;
        public JSONObject user;

        Req(String name, String host, String ip) {
            this.name = name;
            this.host = host;
            this.ip = ip;
        }

        public String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int num(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** Base address the client used, e.g. "http://127.0.0.1:18080/". */
        public String base() {
            return "http://" + host + "/";
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] img = Store.get().images.get(path.substring(5));
                if (img == null) {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", img);
                }
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(name, host == null ? "127.0.0.1" : host,
                    ex.getRemoteAddress().getAddress().getHostAddress());
            readParams(ex, req);
            Handler handler = ROUTES.get(name);
            Object out;
            synchronized (Store.class) {
                if (handler == null) {
                    out = Reply.fail(404, "no such path: " + name);
                } else {
                    req.user = Store.get().userByToken(req.params.get("token"));
                    if (req.user == null && !OPEN.contains(name)) {
                        out = Reply.fail(10000, "登录已失效，请重新登录");
                    } else {
                        out = handler.handle(req);
                    }
                }
            }
            System.out.println("<- " + name + " " + (out instanceof JSONObject ? ((JSONObject) out).get("code") : ""));
            if (out instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    JSON.toJSONString(Reply.fail(500, "server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readParams(HttpExchange ex, Req req) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) {
            return;
        }
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body on its boundary; file parts go to req.files, others to req.params. */
    private static void parseMultipart(byte[] body, String type, Req req) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new java.util.ArrayList<>();
        for (int i = 0; i + delimiter.length <= body.length; i++) {
            if (matches(body, i, delimiter)) {
                marks.add(i);
                i += delimiter.length - 1;
            }
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delimiter.length + 2; // skip CRLF after the delimiter
            int end = marks.get(m + 1) - 2;                  // drop CRLF before the next one
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = headerValue(headers, "name");
            if (name == null) {
                continue;
            }
            if (headerValue(headers, "filename") != null) {
                req.files.put(name, content);
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static boolean matches(byte[] data, int at, byte[] what) {
        for (int k = 0; k < what.length; k++) {
            if (data[at + k] != what[k]) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        for (int i = from; i + what.length <= data.length; i++) {
            if (matches(data, i, what)) {
                return i;
            }
        }
        return -1;
    }
}
