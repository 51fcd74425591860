// Stand-in for the app's remote web API: a small local server that speaks the same wire format
// (signed form or multipart POSTs, {"ret_code","err_msg","data"} answers) over in-memory state.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for the remote API. Every API call is a POST to the method's path; the answer is always
 * HTTP 200 with a JSON body {"ret_code":..,"err_msg":"..","data":..} whose codes are those of the
 * app's ReturnCode. Images it hands out are served by GET /images/...
 */
public final class ApiServer {

    /** The default seed file, relative to the working directory. */
    public static final String DEFAULT_SEED = "stubs/api-server/seed.json";
    public static final String DEFAULT_KEY = "key";
    public static final String DEFAULT_SECRET = "secret";

    /** Paths answered without a token. */
    private static final Set<String> OPEN_PATHS =
            Set.of("/index/login", "/profile/create", "/profile/lostpassword");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String consumerKey;
    private final String secret;
    private final Store store;
    private final Images images;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final ObjectMapper json = new ObjectMapper();

    /** One API method. Returns the answer's data (maps, lists, scalars) or throws ApiError. */
    interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private ApiServer(int port, String consumerKey, String secret, String seedPath) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.consumerKey = consumerKey;
        this.secret = secret;
        this.store = Store.load(new File(seedPath));
        this.images = new Images(store);
        AccountHandlers.register(handlers, store);
        SocialHandlers.register(handlers, store);
        StatsHandlers.register(handlers, store);
        PhotoHandlers.register(handlers, store, images);
        ExerciseHandlers.register(handlers, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the default key and seed file. */
    public static ApiServer start(int port, String secret) throws IOException {
        return start(port, DEFAULT_KEY, secret, DEFAULT_SEED);
    }

    public static ApiServer start(int port, String consumerKey, String secret, String seedPath)
            throws IOException {
        return new ApiServer(port, consumerKey == null ? DEFAULT_KEY : consumerKey,
                secret == null ? DEFAULT_SECRET : secret, seedPath == null ? DEFAULT_SEED : seedPath);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiServer <port> [seed.json]");
            System.exit(2);
        }
        ApiServer s = start(Integer.parseInt(args[0]), DEFAULT_KEY, DEFAULT_SECRET,
                args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("API stand-in listening on http://127.0.0.1:" + s.getPort()
                + " (consumer key \"" + DEFAULT_KEY + "\", secret \"" + DEFAULT_SECRET + "\")");
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/images/")) {
                Images.Picture pic;
                synchronized (store) {
                    pic = images.serve(path);
                }
                if (pic == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, pic.contentType, pic.bytes);
                }
                return;
            }
            Map<String, Object> answer;
            if (!"POST".equals(ex.getRequestMethod()) || !handlers.containsKey(path)) {
                answer = answer(511, "no such method: " + ex.getRequestMethod() + " " + path, "");
            } else {
                answer = call(path, ex, base);
            }
            send(ex, 200, "application/json; charset=UTF-8", json.writeValueAsBytes(answer));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=UTF-8",
                    json.writeValueAsBytes(answer(500, "server error: " + e, "")));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> call(String path, HttpExchange ex, String base) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new TreeMap<>();
        Upload upload = null;
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            upload = parseMultipart(body, type, params);
        } else {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
        }
        if (!consumerKey.equals(params.get("consumer"))) {
            return answer(501, "unknown consumer", "");
        }
        if (!signatureMatches(params)) {
            return answer(501, "bad signature", "");
        }
        synchronized (store) {
            Store.Member me = null;
            if (!OPEN_PATHS.contains(path)) {
                Long uid = store.tokens.get(params.get("token"));
                me = uid == null ? null : store.members.get(uid);
                if (me == null) {
                    return answer(504, "token invalid", "");
                }
                me.lastActivity = Store.now();
            }
            try {
                Object data = handlers.get(path).handle(new Call(path, params, upload, me, base, store));
                return answer(200, "", data == null ? new LinkedHashMap<>() : data);
            } catch (ApiError e) {
                return answer(e.code, e.getMessage(), "");
            }
        }
    }

    /**
     * An error answer's data is "" here and becomes {} below: the client maps data into the
     * call's entity even on errors, and only an object maps into every entity class.
     */
    private static Map<String, Object> answer(int code, String msg, Object data) {
        if ("".equals(data)) {
            data = new LinkedHashMap<>();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret_code", code);
        m.put("err_msg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ request parsing

    /** application/x-www-form-urlencoded; a bare key (no '=') is a null value. */
    static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), v);
        }
    }

    /** multipart/form-data, by hand. Text parts go to params; the part named "uploaded" is the file. */
    static Upload parseMultipart(byte[] body, String contentType, Map<String, String> params) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Upload upload = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            byte[] crlf2 = {'\r', '\n', '\r', '\n'};
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
                String name = headerParam(head, "name");
                String filename = headerParam(head, "filename");
                if (name != null) {
                    if (filename != null || "uploaded".equalsIgnoreCase(name)) {
                        upload = new Upload(filename, content);
                        params.put(name, filename); // not part of the signature
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
        return upload;
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2
                            ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        return (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') ? i + 2 : i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ signature

    /**
     * md5hex(secret + key1 + value1 + ...) over the sorted fields, skipping "signature" and
     * "uploaded"; a null value adds only its key. The client hashes with its platform charset, so
     * UTF-8 and the default charset are both accepted.
     */
    private boolean signatureMatches(Map<String, String> params) {
        String given = params.get("signature");
        if (given == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (k.equals("signature") || k.equalsIgnoreCase("uploaded")) {
                continue;
            }
            sb.append(k);
            if (e.getValue() != null) {
                sb.append(e.getValue());
            }
        }
        String raw = sb.toString();
        return given.equalsIgnoreCase(md5(raw, StandardCharsets.UTF_8))
                || given.equalsIgnoreCase(md5(raw, Charset.defaultCharset()));
    }

    static String md5(String s, Charset cs) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(cs));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ call context

    /** An uploaded file part. */
    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** An answer with a ReturnCode other than SUCCESS. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its params, the signed-in member (null on open paths) and helpers. */
    static final class Call {
        final String path;
        final Map<String, String> params;
        final Upload upload;
        final Store.Member me;
        /** "http://host:port" as the client reached this server; image URLs are built on it. */
        final String base;
        private final Store store;

        Call(String path, Map<String, String> params, Upload upload, Store.Member me, String base, Store store) {
            this.path = path;
            this.params = params;
            this.upload = upload;
            this.me = me;
            this.base = base;
            this.store = store;
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /** The value, or null when absent; a bare key gives "". */
        String opt(String name) {
            if (!params.containsKey(name)) {
                return null;
            }
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String str(String name) throws ApiError {
            String v = opt(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(507, "missing parameter: " + name);
            }
            return v.trim();
        }

        long lng(String name) throws ApiError {
            String v = str(name);
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError(508, "not a number: " + name);
            }
        }

        int integer(String name, int def) throws ApiError {
            String v = opt(name);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(508, "not a number: " + name);
            }
        }

        double dbl(String name) throws ApiError {
            String v = str(name);
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(508, "not a number: " + name);
            }
        }

        boolean bool(String name, boolean def) {
            String v = opt(name);
            return v == null || v.isEmpty() ? def : Boolean.parseBoolean(v.trim());
        }

        int startRow() throws ApiError {
            int v = integer("startRow", 0);
            if (v < 0) {
                throw new ApiError(510, "startRow out of range");
            }
            return v;
        }

        int numRows(int def) throws ApiError {
            int v = integer("numRows", def);
            if (v < 0) {
                throw new ApiError(510, "numRows out of range");
            }
            return v;
        }

        /** The member named by a user-id param; 514 when there is none. */
        Store.Member member(String name) throws ApiError {
            Store.Member m = store.members.get(lng(name));
            if (m == null) {
                throw new ApiError(514, "user not found");
            }
            return m;
        }

        /** The member named by a user-id param, who must be the signed-in member (writes). */
        Store.Member self(String name) throws ApiError {
            Store.Member m = member(name);
            if (me != null && m != me) {
                throw new ApiError(505, "token not valid for this user");
            }
            return m;
        }
    }
}
