// Stand-in for the app's REST backend: the in-memory state of the local stub server (users, wallets,
// records, IM friends and groups) plus the seed content read from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;

class Store {
    static final String[] COIN = {"CNY", "FIL", "USDT"};

    static class User {
        long id;
        String mobile, username, password, secpwd, nickname, avatar = "", code;
        Long parent;
        String realName, idCardNo, pendingName, pendingIdCard;
        boolean sex, insider;
        long points;
        BigDecimal[] avail = new BigDecimal[3], frozen = new BigDecimal[3];
        LocalDate lastSign, lastVip;
        int signCount;
        BigDecimal signTotal = BigDecimal.ZERO, poolProfits = BigDecimal.ZERO;
        final List<JsonObject> cards = new ArrayList<>(), addresses = new ArrayList<>(), walletLog = new ArrayList<>(),
                recharges = new ArrayList<>(), withdraws = new ArrayList<>(), exchanges = new ArrayList<>(),
                contracts = new ArrayList<>(), profits = new ArrayList<>(), giftOrders = new ArrayList<>(),
                messages = new ArrayList<>(), poolLogs = new ArrayList<>(), poolProfitLog = new ArrayList<>();
        final Map<Long, Friend> friends = new LinkedHashMap<>();
        final Map<Long, String> groupNick = new HashMap<>();
        final Map<String, String> cardNos = new HashMap<>(); // card id -> full number
        int unreadRead;

        boolean real() { return realName != null; }
    }

    static class Friend { String mark = ""; boolean block; }

    static class Group {
        long uuid, owner;
        String name, portrait = "", notice = "", createAt;
        boolean allMute;
        final LinkedHashSet<Long> members = new LinkedHashSet<>(), managers = new LinkedHashSet<>(), muted = new LinkedHashSet<>();
    }

    static class Packet {
        long id, sender;
        String target, content, sendDate;
        int type, count;
        BigDecimal total;
        final List<BigDecimal> left = new ArrayList<>();
        final List<JsonObject> taken = new ArrayList<>();
        long expiresAt;
        boolean refunded;
    }

    final JsonObject seed;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, long[]> tokens = new HashMap<>();      // access -> {userId, expiresAt, pairId}
    final Map<String, Long> refresh = new HashMap<>();       // refresh -> userId
    final Map<String, String> pairOf = new HashMap<>();      // access -> refresh
    final Map<String, String> sms = new HashMap<>(), captcha = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Long> certify = new HashMap<>();
    final List<JsonObject> friendReqs = new ArrayList<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Packet> packets = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();     // group buys
    final Map<Integer, JsonObject> projects = new LinkedHashMap<>();
    private final Map<String, Long> seq = new HashMap<>();

    Store(InputStream seedIn) {
        try (InputStreamReader r = new InputStreamReader(seedIn, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement p : arr("projects")) projects.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
        for (JsonElement u : arr("users")) {
            JsonObject o = u.getAsJsonObject();
            User n = addUser(str(o, "mobile"), str(o, "password"), null);
            if (o.has("secpwd")) n.secpwd = str(o, "secpwd");
            if (o.has("nickname")) n.nickname = str(o, "nickname");
            if (o.has("realName")) { n.realName = str(o, "realName"); n.idCardNo = str(o, "idCardNo"); }
        }
        // the file the version reply names (seed "version".url): a placeholder, there is no newer build here
        files.put("app.apk", "placeholder apk".getBytes(StandardCharsets.UTF_8));
    }

    synchronized long next(String kind) {
        long v = seq.getOrDefault(kind, kind.equals("user") ? 10000L : kind.equals("group") ? 900000L : 0L) + 1;
        seq.put(kind, v);
        return v;
    }

    JsonArray arr(String key) { return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray(); }

    JsonObject obj(String key) { return seed.has(key) ? seed.getAsJsonObject(key) : new JsonObject(); }

    String cfg(String key) { return str(obj("config"), key); }

    BigDecimal cfgNum(String key) { return num(cfg(key)); }

    User addUser(String mobile, String password, Long parent) {
        User u = new User();
        u.id = next("user");
        u.mobile = u.username = mobile;
        u.password = password;
        u.parent = parent;
        u.nickname = "U" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.code = String.valueOf(u.id);
        JsonObject start = obj("newUserBalance");
        for (int i = 0; i < 3; i++) {
            u.avail[i] = num(str(start, String.valueOf(i)));
            u.frozen[i] = BigDecimal.ZERO;
        }
        u.points = cfgNum("newUserPoints").longValue();
        users.put(u.id, u);
        for (JsonElement m : arr("welcomeMessages")) {
            JsonObject c = m.getAsJsonObject().deepCopy();
            c.addProperty("id", next("message"));
            c.addProperty("createdAt", now());
            u.messages.add(c);
        }
        return u;
    }

    User byName(String name) {
        if (name == null) return null;
        for (User u : users.values()) if (name.equals(u.username) || name.equals(u.mobile) || name.equals(u.code)) return u;
        return null;
    }

    /** Members of the user at depth 1 (direct), 2 (members of members)... */
    List<User> members(User root, int depth) {
        List<User> level = Collections.singletonList(root);
        for (int d = 0; d < depth; d++) {
            List<User> nextLevel = new ArrayList<>();
            for (User u : users.values()) for (User p : level) if (p.id == (u.parent == null ? -1 : u.parent)) nextLevel.add(u);
            level = nextLevel;
        }
        return level;
    }

    /** Adds (or with a negative amount takes) money from a wallet and writes the flow log. */
    void credit(User u, int type, BigDecimal amount, String title) {
        u.avail[type] = u.avail[type].add(amount);
        u.walletLog.add(0, o("createdAt", now(), "type", title, "typeTitle", title, "walletType", type,
                "happen", (amount.signum() > 0 ? "+" : "") + plain(amount), "walletTypeTitle", COIN[type]));
    }

    BigDecimal toCny(int type, BigDecimal amount) {
        return type == 0 ? amount : amount.multiply(cfgNum(COIN[type] + "_CNY"));
    }

    // ---- small helpers shared by the server classes ----
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String plain(BigDecimal b) {
        if (b == null) return "0";
        return b.setScale(Math.min(Math.max(b.scale(), 2), 8), RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal num(String s) {
        try { return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim()); }
        catch (NumberFormatException e) { return null; }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof BigDecimal) return new JsonPrimitive(plain((BigDecimal) v));
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }
}
