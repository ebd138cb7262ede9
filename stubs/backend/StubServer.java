// Stand-in for the app's REST backend (the real one is not here): a small local HTTP server on
// 127.0.0.1 that answers the paths in shared/api.md with the {code,msg,data} envelope, keeping
// users, tokens, codes, money and IM data in memory. Content the app only lists comes from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;

import static backend.Store.*;

public class StubServer {
    /** How long an access token lives; tests may shorten it to see the refresh flow. */
    public static long tokenTtlMillis = 2 * 60 * 60 * 1000L;

    public static void setTokenTtlMillis(long millis) { tokenTtlMillis = millis; }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();

    /** A request as the handlers see it: path pieces, merged query/form/JSON parameters, the user. */
    static final class Req {
        String method, path, raw = "";
        List<String> args = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject p = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        User u;

        String s(String k) { return Store.str(p, k); }

        String s(String... keys) {
            for (String k : keys) if (s(k) != null) return s(k);
            return null;
        }

        int i(String k, int def) {
            try { return s(k) == null || s(k).isEmpty() ? def : new java.math.BigDecimal(s(k)).intValue(); }
            catch (NumberFormatException e) { return def; }
        }

        String arg(int n) { return args.get(n); }
    }

    interface H { Object handle(Req c) throws Exception; }

    /** Thrown by handlers for a business failure: answered as HTTP 200 {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private static final class Route {
        String method; String[] segs; boolean auth; H h;
    }

    final Store st;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;

    public StubServer() { this(StubServer.class.getResourceAsStream("/backend/seed.json")); }

    public StubServer(Path seedFile) throws IOException { this(Files.newInputStream(seedFile)); }

    public StubServer(InputStream seed) {
        st = new Store(Objects.requireNonNull(seed, "seed.json not found"));
        authRoutes();
        new AppApi(this).routes();
        new ImApi(this).routes();
    }

    public static StubServer start(int port) {
        try { return new StubServer().listen(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public static StubServer start(int port, Path seedFile) throws IOException { return new StubServer(seedFile).listen(port); }

    public StubServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public synchronized String lastSmsCode(String mobile) { return st.sms.get(mobile); }

    public synchronized String captchaCode(String randomStr) { return st.captcha.get(randomStr); }

    /** Publishes another app version (seed "version"), as the operator would: the login screen offers it. */
    public void publishVersion(String version, int versionNum, boolean force) {
        synchronized (st) {
            JsonObject v = st.obj("version");
            v.addProperty("version", version);
            v.addProperty("versionNum", versionNum);
            v.addProperty("force", force);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = args.length > 1 ? start(Integer.parseInt(args[0]), Path.of(args[1])) : start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    /** Registers a route that needs a signed-in user; "{}" in the path matches one segment. */
    void on(String spec, H h) { add(spec, true, h); }

    /** Registers a route anyone may call. */
    void pub(String spec, H h) { add(spec, false, h); }

    private void add(String spec, boolean auth, H h) {
        Route r = new Route();
        int sp = spec.indexOf(' ');
        r.method = spec.substring(0, sp);
        r.segs = spec.substring(sp + 1).split("/");
        r.auth = auth;
        r.h = h;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply out;
        try {
            out = dispatch(ex);
        } catch (Fail f) {
            out = json(200, env(f.code, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            out = json(500, env(1, "server error: " + e, null));
        }
        if (!out.type.startsWith("image") && !out.type.startsWith("video")) // seed URLs name this server as {base}/
            out = new Reply(out.status, out.type, new String(out.body, StandardCharsets.UTF_8).replace("{base}/", baseUrl()).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        Req c = new Req();
        c.method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        c.path = rawPath;
        ex.getRequestHeaders().forEach((k, v) -> c.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        params(c, ex.getRequestURI().getRawQuery());
        body(c, ex.getRequestBody().readAllBytes());
        if (rawPath.endsWith("__node_time_sync_")) {
            long now = System.currentTimeMillis() / 1000, given = now;
            try { given = Long.parseLong(String.valueOf(c.s("time")).trim()); } catch (NumberFormatException ignored) { }
            return json(200, o("server_time", now, "distance", now - given, "code", 0, "msg", "ok"));
        }
        String[] segs = rawPath.split("/");
        for (Route r : routes) {
            if (!r.method.equals(c.method) || r.segs.length != segs.length) continue;
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (r.segs[i].equals("{}")) args.add(URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8));
                else match = r.segs[i].equals(segs[i]);
            }
            if (!match) continue;
            c.args = args;
            synchronized (st) {
                c.u = user(c);
                if (r.auth && c.u == null) return json(401, env(1, "login expired, please log in again", null));
                Object res = r.h.handle(c);
                return res instanceof Reply ? (Reply) res : json(200, (JsonElement) res);
            }
        }
        return json(404, env(1, "no such endpoint: " + c.method + " /" + rawPath, null));
    }

    private User user(Req c) {
        String a = c.headers.getOrDefault("authorization", "");
        if (!a.startsWith("Bearer ")) return null;
        long[] t = st.tokens.get(a.substring(7).trim());
        if (t == null || t[1] < System.currentTimeMillis()) return null;
        return st.users.get(t[0]);
    }

    private static void params(Req c, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            c.p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void body(Req c, byte[] b) {
        String type = c.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) { multipart(c, b, type.substring(type.indexOf("boundary=") + 9).replace("\"", "")); return; }
        c.raw = new String(b, StandardCharsets.UTF_8);
        if (type.contains("x-www-form-urlencoded")) params(c, c.raw);
        else if (c.raw.trim().startsWith("{")) {
            try { JsonParser.parseString(c.raw).getAsJsonObject().entrySet().forEach(e -> c.p.add(e.getKey(), e.getValue())); }
            catch (RuntimeException ignored) { }
        }
    }

    private static void multipart(Req c, byte[] b, String boundary) {
        String all = new String(b, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he);
            String name = attr(head, "name"), fn = attr(head, "filename");
            String data = part.substring(he + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (name == null) continue;
            if (fn != null) { c.files.put(name, data.getBytes(StandardCharsets.ISO_8859_1)); c.fileNames.put(name, fn); }
            else c.p.addProperty(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- replies

    static JsonObject env(int code, String msg, Object data) { return o("code", code, "msg", msg, "data", data); }

    static JsonObject ok(Object data) { return env(0, "success", data); }

    static JsonObject ok() { return env(0, "success", true); }

    static Fail fail(String msg) { return new Fail(1, msg); }

    /** Throws a {code:1,msg} failure unless the condition holds. */
    static void need(boolean cond, String msg) { if (!cond) throw fail(msg); }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- auth, codes, files, pages

    private void authRoutes() {
        pub("POST auth/oauth/token", c -> {
            String grant = c.s("grant_type");
            if ("refresh_token".equals(grant)) {
                Long uid = st.refresh.remove(c.s("refresh_token") == null ? "" : c.s("refresh_token"));
                if (uid == null) return json(400, env(1, "invalid refresh token", null)); // not 401: the app's authenticator would refresh its own refresh call
                st.pairOf.entrySet().removeIf(e -> { boolean old = e.getValue().equals(c.s("refresh_token")); if (old) st.tokens.remove(e.getKey()); return old; });
                return tokenReply(st.users.get(uid));
            }
            if (!"password".equals(grant)) return json(400, env(1, "unsupported grant_type", null));
            String key = c.s("randomStr") == null ? "ImageCode" : c.s("randomStr");
            String want = st.captcha.remove(key);
            if (want == null || !want.equalsIgnoreCase(String.valueOf(c.s("code")).trim()))
                return json(400, env(1, "wrong image code", null));
            User u = st.byName(c.s("username"));
            if (u == null || !u.password.equals(decrypt(c.s("password"), false)))
                return json(400, env(1, "wrong username or password", null));
            return tokenReply(u);
        });
        pub("POST auth/mobile/token/sms", c -> {
            User u = st.byName(String.valueOf(c.s("mobile")).replaceFirst("^SMS@", "")); // the app sends "SMS@<mobile>"
            if (u == null) return json(400, env(1, "mobile not registered", null));
            if (!checkSms(u.mobile, c.s("code"))) return json(400, env(1, "wrong SMS code", null));
            return tokenReply(u);
        });
        on("DELETE auth/token/logout", c -> {
            String t = c.headers.get("authorization").substring(7).trim();
            st.tokens.remove(t);
            String rt = st.pairOf.remove(t);
            if (rt != null) st.refresh.remove(rt);
            return ok();
        });
        pub("GET admin/mobile/register/{}", c -> {
            String m = mobileOf(c.arg(0));
            if (st.byName(m) != null) return env(1, "this mobile is already registered", false);
            return sendSms(m);
        });
        pub("GET admin/mobile/{}", c -> {
            String m = mobileOf(c.arg(0));
            if (st.byName(m) == null) return env(1, "this mobile is not registered", false);
            return sendSms(m);
        });
        pub("GET admin/image/code", c -> {
            String key = c.s("randomStr") == null ? "ImageCode" : c.s("randomStr");
            String code = String.format("%04d", RND.nextInt(10000));
            st.captcha.put(key, code);
            System.out.println("[stub-server] captcha " + key + ": " + code);
            return new Reply(200, "image/png", captchaPng(code));
        });
        on("POST admin/sys-file/upload", c -> {
            need(!c.files.isEmpty(), "no file");
            String part = c.files.containsKey("file") ? "file" : c.files.keySet().iterator().next();
            String name = st.next("file") + "_" + c.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
            st.files.put(name, c.files.get(part));
            String url = baseUrl() + "files/" + name;
            return ok(o("url", url, "fileName", name, "bucketName", "local"));
        });
        pub("GET files/{}", c -> {
            byte[] b = st.files.get(c.arg(0));
            if (b == null) return json(404, env(1, "no such file", null));
            String n = c.arg(0).toLowerCase(Locale.ROOT);
            return new Reply(200, n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
        });
        pub("GET img/{}", c -> { // placeholder art for the seed's pictures: one solid colour per name
            BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x808080 | (c.arg(0).hashCode() & 0x7F7F7F)));
            g.fillRect(0, 0, 240, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        });
        pub("GET pages/{}", c -> {
            JsonObject p = st.obj("pages").getAsJsonObject(c.arg(0));
            if (p == null) return json(404, env(1, "no such page", null));
            return html(str(p, "title"), str(p, "content"));
        });
    }

    /** URL of one of the plain pages this server serves (seed "pages"). */
    String page(String name) { return baseUrl() + "pages/" + name; }

    JsonObject tokenReply(User u) {
        String access = UUID.randomUUID().toString(), rt = UUID.randomUUID().toString();
        st.tokens.put(access, new long[]{u.id, System.currentTimeMillis() + tokenTtlMillis});
        st.refresh.put(rt, u.id);
        st.pairOf.put(access, rt);
        return o("access_token", access, "refresh_token", rt, "token_type", "bearer", "expires_in", tokenTtlMillis / 1000,
                "scope", "server", "user_info", o("id", u.id, "username", u.username, "phone", u.mobile, "avatar", u.avatar));
    }

    /** The mobile part of "admin/mobile/<mobile><area?>": drops a raw "+86"-style suffix. */
    private static String mobileOf(String seg) {
        int plus = seg.indexOf('+');
        return (plus >= 0 ? seg.substring(0, plus) : seg).trim();
    }

    private JsonObject sendSms(String mobile) {
        need(mobile.matches("\\d{5,15}"), "invalid mobile number");
        String code = String.format("%06d", RND.nextInt(1000000));
        // The code is only kept in memory and printed to standard output, where tests read it back
        // through lastSmsCode; unlike a real SMS gateway, nothing is sent to the phone.
        st.sms.put(mobile, code);
        System.out.println("[stub-server] SMS to " + mobile + ": " + code);
        return env(0, "code sent", true);
    }

    /** True when the code is the one last sent to the mobile; a used code is spent. */
    boolean checkSms(String mobile, String code) {
        String want = st.sms.get(mobile);
        if (want == null || code == null || !want.equals(code.trim())) return false;
        st.sms.remove(mobile);
        return true;
    }

    // Seven-segment digits drawn as rectangles: segments a,b,c,d,e,f,g per digit.
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] captchaPng(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(200, 205, 220));
        for (int i = 0; i < 6; i++) g.drawLine(RND.nextInt(100), RND.nextInt(40), RND.nextInt(100), RND.nextInt(40));
        g.setColor(new Color(30, 60, 140));
        for (int i = 0; i < code.length(); i++) {
            int m = SEGMENTS[code.charAt(i) - '0'], x = 10 + i * 22, y = 6, w = 14, h = 13, t = 3;
            if ((m & 1) != 0) g.fillRect(x, y, w, t);
            if ((m & 2) != 0) g.fillRect(x + w - t, y, t, h);
            if ((m & 4) != 0) g.fillRect(x + w - t, y + h, t, h);
            if ((m & 8) != 0) g.fillRect(x, y + 2 * h - t, w, t);
            if ((m & 16) != 0) g.fillRect(x, y + h, t, h);
            if ((m & 32) != 0) g.fillRect(x, y, t, h);
            if ((m & 64) != 0) g.fillRect(x, y + h - 1, w, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- AES as the app's AESUtils does it

    /** Decrypts a value the app sent through AESUtils.Encrypt (card=false) or Encrypt2 (card=true). */
    static String decrypt(String value, boolean card) {
        if (value == null) return null;
        try {
            Cipher ci = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = (card ? KEY2 : KEY).getBytes(StandardCharsets.UTF_8), iv = (card ? IV2 : IV).getBytes(StandardCharsets.UTF_8);
            ci.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return new String(ci.doFinal(Base64.getDecoder().decode(value.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value; // not an AESUtils value: taken as sent
        }
    }

    private static final String KEY = com.quadetix.xj.utils.AESUtils.KEY, IV = com.quadetix.xj.utils.AESUtils.IV,
            KEY2 = com.quadetix.xj.utils.AESUtils.KEY2, IV2 = com.quadetix.xj.utils.AESUtils.IV2;
}
