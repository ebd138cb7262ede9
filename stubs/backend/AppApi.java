// Stand-in for the app's REST backend: the "pictetx/..." business endpoints of the stub server
// (user and security, content, projects and contracts, pool and sign-in, wallet, team, mall, group buys).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;

import static backend.StubServer.*;
import static backend.Store.*;

class AppApi {
    private final StubServer s;
    private final Store st;

    AppApi(StubServer s) { this.s = s; this.st = s.st; }

    // ---------------------------------------------------------------- shared helpers

    /** MyBatis-Plus page of the list, newest first as stored, by "current" (1-based) and "size". */
    static JsonObject page(List<JsonObject> all, Req c) {
        // A "size" or "current" below 1 is raised to 1 here, so a size of -1 still returns one
        // record per page; MyBatis-Plus's pagination interceptor does not page a query whose Page
        // size is negative and returns all records.
        int size = Math.max(1, c.i("size", 10)), cur = Math.max(1, c.i("current", 1));
        List<JsonObject> rec = all.subList(Math.min(all.size(), (cur - 1) * size), Math.min(all.size(), cur * size));
        return o("records", new ArrayList<>(rec), "total", all.size(), "size", size, "current", cur,
                "pages", (all.size() + size - 1) / size, "searchCount", true, "hitCount", false,
                "maxLimit", null, "optimizeCountSql", true, "countId", null, "orders", new JsonArray());
    }

    static List<JsonObject> list(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) r.add(e.getAsJsonObject());
        return r;
    }

    static JsonObject find(Collection<JsonObject> items, String key, String value) {
        for (JsonObject x : items) if (value != null && value.equals(str(x, key))) return x;
        return null;
    }

    static BigDecimal money(String v, String what) {
        BigDecimal b = num(v);
        need(b != null && b.signum() > 0, "please enter a valid " + what);
        return b;
    }

    static int coin(String v) {
        if (v == null) return 0;
        for (int i = 0; i < 3; i++) if (COIN[i].equalsIgnoreCase(v) || String.valueOf(i).equals(v)) return i;
        throw fail("unknown wallet type " + v);
    }

    JsonObject project(String id) {
        JsonObject p = id == null ? null : st.projects.get(num(id) == null ? -1 : num(id).intValue());
        need(p != null, "product not found");
        return p;
    }

    /** Guide codes of VerifyUtil: 2 real-name, 3 trade password; then the password itself. */
    static void gate(User u, String pwd) {
        if (!u.real()) throw new Fail(2, "please complete real-name verification first");
        if (u.secpwd == null) throw new Fail(3, "please set a trade password first");
        need(u.secpwd.equals(pwd), "wrong trade password");
    }

    void spend(User u, int type, BigDecimal amount, String title) { debit(st, u, type, amount, title); }

    static void debit(Store st, User u, int type, BigDecimal amount, String title) {
        need(u.avail[type].compareTo(amount) >= 0, "insufficient " + COIN[type] + " balance");
        st.credit(u, type, amount.negate(), title);
    }

    static String orderNo() { return DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + (1000 + RND.nextInt(9000)); }

    JsonObject level(User u) {
        BigDecimal input = invested(u);
        JsonObject best = o("level", 0, "name", "V0", "dailyBonus", "0");
        for (JsonElement l : st.arr("levels"))
            if (input.compareTo(num(str(l.getAsJsonObject(), "ruleInputAmount"))) >= 0) best = l.getAsJsonObject();
        return best;
    }

    BigDecimal invested(User u) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject c : u.contracts) t = t.add(st.toCny(c.get("walletType").getAsInt(), num(str(c, "amount"))));
        return t.divide(st.cfgNum("USDT_CNY"), 2, RoundingMode.HALF_UP);
    }

    /** Pays the daily income of each contract for every whole day that has passed since it was bought. */
    void accrue(User u) {
        LocalDate today = LocalDate.now();
        for (JsonObject c : u.contracts) {
            LocalDate from = LocalDate.parse(str(c, "createdAt").substring(0, 10));
            long due = Math.min(c.get("days").getAsLong(), ChronoUnit.DAYS.between(from, today));
            for (long d = c.get("paid").getAsLong() + 1; d <= due; d++) {
                BigDecimal m = num(str(c, "everyDayProfit"));
                int w = c.get("profitWallet").getAsInt();
                st.credit(u, w, m, "income");
                JsonObject p = o("id", st.next("profit"), "pjName", str(c, "pjName"), "money", m, "walletType", w,
                        "createdAt", from.plusDays(d) + " 00:00:00", "createdDate", from.plusDays(d).toString(), "contractId", c.get("id"));
                u.profits.add(0, p);
                c.getAsJsonArray("profitsList").add(p);
                c.addProperty("paid", d);
                if (d == c.get("days").getAsLong()) { c.addProperty("closeStatus", "1"); c.addProperty("closeStatusTitle", "ended"); }
            }
        }
    }

    JsonObject contract(User u, JsonObject p, BigDecimal amount, int wallet, String extra) {
        int len = p.has("ruleperiodlen") ? p.get("ruleperiodlen").getAsInt() : 30, unit = p.has("ruleperiodtype") ? p.get("ruleperiodtype").getAsInt() : 1;
        int days = Math.max(1, unit == 1 ? len : unit == 2 ? len * 30 : unit == 3 ? len * 365 : (len + 23) / 24);
        BigDecimal daily = p.has("dayOutPutFIL") && extra != null
                ? num(str(p, "dayOutPutFIL")).multiply(new BigDecimal(extra))
                : amount.multiply(num(str(p, "rulerate"))).divide(new BigDecimal(36500), 8, RoundingMode.HALF_UP);
        int profitWallet = p.has("dayOutPutFIL") ? 1 : wallet;
        JsonObject c = o("id", st.next("contract"), "projectId", p.get("id"), "pjName", str(p, "title"), "projectTitle", str(p, "title"),
                "amount", amount, "walletType", wallet, "createdAt", now(), "closeStatus", "0", "closeStatusTitle", "running", "copiesTotal", extra, "days", days, "paid", 0,
                "endAt", LocalDate.now().plusDays(days) + " 00:00:00", "periodDesc", days + " days",
                "everyDayProfit", daily, "expectProfit", daily.multiply(new BigDecimal(days)), "profitWallet", profitWallet,
                "profitMethod", "daily to the " + COIN[profitWallet] + " wallet", "power", extra == null ? "0" : num(str(p, "power")).multiply(new BigDecimal(extra)),
                "profitsList", new JsonArray());
        c.addProperty("contractAddress", s.page("contract") + "?id=" + c.get("id").getAsString());
        u.contracts.add(0, c);
        return c;
    }

    JsonObject userInfo(User u) {
        return o("id", u.id, "code", u.code, "nickname", u.nickname, "userName", u.username, "mobile", u.mobile, "avatar", u.avatar,
                "money", u.avail[0], "levelName", str(level(u), "name"), "superiorId", u.parent, "sex", u.sex, "insider", u.insider,
                "realName", u.real(), "points", u.points);
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        userRoutes();
        contentRoutes();
        projectRoutes();
        walletRoutes();
        teamRoutes();
        mallRoutes();
        groupBuyRoutes();
    }

    private void userRoutes() {
        s.pub("POST pictetx/app/user/register", c -> {
            String mobile = c.s("mobile", "username");
            need(mobile != null && mobile.matches("\\d{5,15}"), "please enter a valid mobile number");
            need(st.byName(mobile) == null, "this mobile is already registered");
            String pwd = decrypt(c.s("password"), false);
            need(pwd != null && pwd.length() >= 6, "the password needs at least 6 characters");
            String inv = c.s("inviteUser");
            User parent = inv == null || inv.trim().isEmpty() ? null : st.byName(inv.trim());
            need(inv == null || inv.trim().isEmpty() || parent != null, "invite code not found");
            need(s.checkSms(mobile, c.s("mobileCaptcha")), "wrong SMS code");
            User u = st.addUser(mobile, pwd, parent == null ? null : parent.id);
            return env(0, "registered", u.username); // CodeBean reads data as a string
        });
        s.on("GET pictetx/app/user/info", c -> ok(userInfo(c.u)));
        s.on("GET pictetx/app/user/checkUserSet", c -> {
            if (!c.u.real()) return env(2, "please complete real-name verification first", null);
            if (c.u.secpwd == null) return env(3, "please set a trade password first", null);
            if (c.u.parent == null && !c.u.username.equals(st.cfg("rootUser"))) return env(4, "please bind an invite code first", null);
            return ok();
        });
        s.on("GET pictetx/app/user/existSecpwd", c -> c.u.secpwd != null ? ok() : env(1, "trade password not set", false));
        s.on("POST pictetx/app/user/addSecpwd", c -> {
            String p = c.s("secpwd");
            need(c.u.secpwd == null, "trade password already set; change it with an SMS code");
            need(p != null && p.matches("\\d{6}"), "the trade password is 6 digits");
            need(p.equals(c.s("confirmSecpwd")), "the two passwords differ");
            c.u.secpwd = p;
            return ok();
        });
        s.on("POST pictetx/app/user/loginPwd", c -> {
            String np = decrypt(c.s("newpassword", "password"), false);
            need(c.u.mobile.equals(c.s("mobile")), "this is not your mobile number");
            need(np != null && np.length() >= 6, "the password needs at least 6 characters");
            need(s.checkSms(c.u.mobile, c.s("mobileCaptcha", "code")), "wrong SMS code");
            c.u.password = np;
            return ok();
        });
        s.pub("POST pictetx/app/user/forgetPwd", c -> {
            User u = st.byName(c.s("mobile", "username"));
            need(u != null, "this mobile is not registered");
            String np = decrypt(c.s("newpassword", "password"), false);
            need(np != null && np.length() >= 6, "the password needs at least 6 characters");
            need(s.checkSms(u.mobile, c.s("mobileCaptcha", "code")), "wrong SMS code");
            u.password = np;
            return ok();
        });
        // PwdRelated sends this with Basic, VerificationUpdate with Bearer: the mobile names the user.
        s.pub("POST pictetx/app/user/secpwd/mobile", c -> {
            User u = c.u != null ? c.u : st.byName(c.s("mobile"));
            need(u != null && u.mobile.equals(c.s("mobile")), "this is not your mobile number");
            String p = c.s("newSecpwd");
            // VerificationUpdate sends 6 digits, PwdRelated 8-16 letters and digits
            need(p != null && p.matches("\\d{6}|(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}"), "the trade password is 6 digits");
            need(s.checkSms(u.mobile, c.s("mobileCaptcha")), "wrong SMS code");
            u.secpwd = p;
            return ok();
        });
        s.on("POST pictetx/app/user/updateNickname/{}", c -> {
            String n = c.arg(0).trim();
            need(!n.isEmpty() && n.length() <= 20, "the nickname must be 1 to 20 characters");
            c.u.nickname = n;
            return ok(n);
        });
        s.on("POST pictetx/app/user/portrait", c -> {
            need(c.s("portrait") != null && !c.s("portrait").isEmpty(), "no picture");
            c.u.avatar = c.s("portrait");
            return ok(c.u.avatar);
        });
        s.on("POST pictetx/app/user/recommend/{}", c -> {
            need(c.u.parent == null, "an inviter is already bound");
            User p = st.byName(c.arg(0).trim());
            need(p != null, "invite code not found");
            for (User x = p; x != null; x = x.parent == null ? null : st.users.get(x.parent)) need(x.id != c.u.id, "you cannot bind your own team member");
            c.u.parent = p.id;
            return ok(p.username);
        });
        s.on("GET pictetx/app/user/popularize", c -> ok(o("downurl", s.page("download") + "?invite=" + c.u.username,
                "username", c.u.username, "rule", s.page("inviteRule"))));
        s.on("GET pictetx/app/IdCardInfo", c -> c.u.real() ? ok(o("userName", c.u.realName, "idCardNo", c.u.idCardNo))
                : env(0, "", o("userName", "", "idCardNo", "")));
        s.on("POST pictetx/app/certification", c -> {
            need(!c.u.real(), "real-name verification is already done");
            String name = c.s("fullname"), id = c.s("idcardNo", "idCardNo");
            need(name != null && !name.trim().isEmpty(), "please enter your name");
            need(id != null && id.trim().matches("\\d{17}[\\dXx]|\\d{15}"), "invalid ID card number");
            c.u.pendingName = name.trim();
            c.u.pendingIdCard = id.trim().toUpperCase(Locale.ROOT);
            return ok();
        });
        s.on("POST pictetx/smart/verify/init", c -> {
            need(c.u.pendingName != null, "please submit your name and ID card number first");
            String id = UUID.randomUUID().toString().replace("-", "");
            st.certify.put(id, c.u.id);
            return ok(o("certifyId", id, "metaInfo", c.raw));
        });
        s.on("GET pictetx/smart/verify/describe", c -> {
            Long uid = st.certify.remove(String.valueOf(c.s("certifyId")));
            need(uid != null && uid == c.u.id, "unknown certifyId");
            c.u.realName = c.u.pendingName;
            c.u.idCardNo = c.u.pendingIdCard;
            return ok(o("subCode", "200", "passed", "T"));
        });
        s.on("GET pictetx/app/user/grade/info", c -> {
            JsonArray lv = new JsonArray();
            for (JsonElement l : st.arr("levels")) lv.add(o("level", str(l.getAsJsonObject(), "level"), "name", str(l.getAsJsonObject(), "name"),
                    "dailyBonus", str(l.getAsJsonObject(), "dailyBonus")));
            JsonObject my = level(c.u);
            return ok(o("levels", lv, "bonus", str(my, "dailyBonus"), "status", c.u.lastVip != null && c.u.lastVip.equals(LocalDate.now()) ? "1" : "0",
                    "level", str(my, "level"), "name", str(my, "name")));
        });
        s.on("GET pictetx/user/level/info", c -> {
            JsonObject my = level(c.u);
            BigDecimal have = invested(c.u);
            JsonArray lv = new JsonArray();
            for (JsonElement e : st.arr("levels")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("level").getAsInt() < 1) continue; // LevelTwoAdapter's cards start at V1 (level == position + 1)
                BigDecimal need = num(str(l, "ruleInputAmount")), diff = need.subtract(have).max(BigDecimal.ZERO);
                BigDecimal pct = need.signum() == 0 ? BigDecimal.ONE : have.divide(need, 4, RoundingMode.DOWN).min(BigDecimal.ONE); // a fraction: the app multiplies it by 100
                lv.add(o("level", l.get("level"), "name", str(l, "name"), "ruleInputAmount", need, "ruleIncomeAdd", str(l, "ruleIncomeAdd"),
                        "percent", pct.toPlainString(), "differenceExp", diff, "differenceExpTitle", diff.signum() == 0 ? "reached" : "USDT to go"));
            }
            return ok(o("list", lv, "currentExp", have, "name", str(my, "name"), "level", my.get("level")));
        });
        s.pub("GET pictetx/version/android", c -> ok(st.obj("version")));
        s.on("GET pictetx/share/tasks", c -> ok(list(st.arr("shareTasks"), x -> true)));
        s.on("POST pictetx/share/create", c -> ok(o("code", c.u.username, "url", s.page("download") + "?invite=" + c.u.username)));
        s.on("GET pictetx/user/dailyBonus", c -> ok(str(level(c.u), "dailyBonus")));
    }

    private void contentRoutes() {
        s.pub("GET pictetx/CampaignDetail", c -> {
            JsonObject camp = st.obj("campaigns").getAsJsonObject(String.valueOf(c.s("code")));
            return camp == null ? env(1, "no such campaign", null) : ok(camp);
        });
        s.on("GET pictetx/app/user/center/banner", c -> ok(st.obj("campaigns").get("center:banner")));
        s.pub("GET pictetx/app/noticeIndex", c -> ok(st.arr("notices")));
        s.pub("GET pictetx/app/ArticleIndex", c -> ok(st.arr("articles")));
        s.pub("GET pictetx/app/NoticePage", c -> ok(page(list(st.arr("notices"), x -> true), c)));
        s.pub("GET pictetx/app/ArticlePage", c -> ok(page(list(st.arr("articles"),
                x -> c.s("cid") == null || c.s("cid").isEmpty() || c.s("cid").equals(str(x, "cid"))), c)));
        for (String[] d : new String[][]{{"ArticleDetail", "articles"}, {"DetailNotice", "notices"}})
            s.pub("GET pictetx/app/" + d[0], c -> {
                JsonObject x = find(list(st.arr(d[1]), y -> true), "id", c.s("id"));
                return x == null ? env(1, "not found", null) : ok(x);
            });
        s.pub("GET pictetx/app/notice/alert", c -> ok(find(list(st.arr("notices"), x -> true), "alert", "true")));
        s.on("GET pictetx/app/notice/read", c -> ok());
        s.pub("GET pictetx/platForm/app/platformCoinInfo", c -> ok(st.obj("coinInfo")));
        s.pub("GET pictetx/platForm/registerAgreement", c -> ok(s.page("agreement")));
        s.pub("GET pictetx/app/dept_ext/keFu", c -> ok(s.page("kefu")));
        s.pub("GET pictetx/app/dept_ext/sheQun", c -> ok(s.page("community")));
        s.pub("GET pictetx/platForm/email", c -> ok(st.cfg("email")));
        s.pub("GET pictetx/platForm/trendChart", c -> ok(s.page("chart")));
        s.pub("GET pictetx/app/page/list", c -> ok(list(st.arr("helpPages"), x -> true)));
        s.pub("GET pictetx/app/page/detail/{}", c -> {
            JsonObject x = find(list(st.arr("helpPages"), y -> true), "id", c.arg(0));
            return x == null ? env(1, "not found", null) : ok(x);
        });
        s.pub("GET pictetx/app/pageList", c -> ok(list(st.arr("platformPages"), x -> true)));
        s.pub("GET pictetx/app/PageDetail/{}", c -> {
            List<JsonObject> all = list(st.arr("platformPages"), y -> true);
            JsonObject x = find(all, "id", c.arg(0));
            if (x == null) x = find(all, "name", c.arg(0));
            return x == null ? env(1, "not found", null) : ok(x);
        });
        s.on("GET pictetx/app/messagePage", c -> ok(page(c.u.messages, c)));
        s.on("GET pictetx/app/messageCnt", c -> ok(c.u.messages.size() - c.u.unreadRead));
        s.on("GET pictetx/app/messageRead", c -> {
            c.u.unreadRead = c.u.messages.size();
            return ok(0);
        });
    }

    /** The seed's project categories of one kind: "mill" or "fund". */
    private List<JsonObject> categories(String kind) {
        return list(st.arr("categories"), x -> kind.equals(str(x, "kind")));
    }

    private void projectRoutes() {
        s.pub("GET pictetx/app/projectCategory/list", c -> ok(categories("mill")));
        s.pub("GET pictetx/projectCategory", c -> ok(categories("fund")));
        s.pub("GET pictetx/app/project/page", c -> {
            String cat = c.s("categoryId", "categoryid");
            List<JsonObject> funds = categories("fund"), l = new ArrayList<>();
            for (JsonObject p : st.projects.values()) // no category: the fund screen's "all", which holds the funds
                if (cat == null || cat.isEmpty() ? find(funds, "id", str(p, "categoryId")) != null : cat.equals(str(p, "categoryId"))) l.add(p);
            String field = c.s("field");
            if (field != null && !field.isEmpty()) {
                Comparator<JsonObject> cmp = Comparator.comparing(p -> Optional.ofNullable(num(str(p, field))).orElse(BigDecimal.ZERO));
                l.sort("false".equals(c.s("asc")) || "0".equals(c.s("asc")) ? cmp.reversed() : cmp);
            }
            return ok(page(l, c));
        });
        s.pub("GET pictetx/app/project/page/hot", c -> ok(list(st.arr("projects"), p -> "true".equals(str(p, "hot")))));
        for (String kind : new String[]{"bkjj", "LongAll", "jx"})
            s.pub("GET pictetx/app/project/page/" + kind, c -> ok(list(st.arr("projects"), p -> str(p, "dayOutPutFIL") == null)));
        s.pub("GET pictetx/app/project", c -> ok(project(c.s("id"))));
        s.pub("GET pictetx/app/project/detail/{}", c -> ok(project(c.arg(0))));
        s.on("GET pictetx/app/project/buy/detail/{}", c -> {
            JsonObject p = project(c.arg(0)).deepCopy();
            p.addProperty("availableUSDT", plain(c.u.avail[2]));
            return ok(p);
        });
        s.on("GET pictetx/app/project/beforeBuy/{}", c -> {
            JsonObject p = project(c.arg(0));
            int w = p.has("walletType") ? p.get("walletType").getAsInt() : 0;
            String sign = w == 0 ? "¥" : "$";
            return ok(o("amount", c.u.avail[w], "investmentInfo", sign + str(p, "ruleminmoney") + "~" + str(p, "rulemaxmoney"),
                    "ruleMoneyExtent", str(p, "ruleMoneyExtent"), "settlementInfo", str(p, "settlementInfo"),
                    "remainingCapacity", str(p, "remainingCapacity"), "rulelimit", str(p, "rulelimit")));
        });
        s.on("POST pictetx/app/contract", c -> {
            JsonObject p = project(c.s("projectid", "projectId", "id"));
            gate(c.u, c.s("secpwd", "secPwd", "pwd"));
            BigDecimal amount = money(c.s("amount"), "amount");
            int w = p.has("walletType") ? p.get("walletType").getAsInt() : 0;
            BigDecimal min = num(str(p, "ruleminmoney")), max = num(str(p, "rulemaxmoney")), step = num(str(p, "ruleMoneyExtent"));
            need(amount.compareTo(min) >= 0 && amount.compareTo(max) <= 0, "the amount must be between " + min + " and " + max);
            need(step.signum() == 0 || amount.remainder(step).signum() == 0, "the amount must be a multiple of " + step);
            BigDecimal left = num(str(p, "remainingCapacity"));
            need(left.compareTo(amount) >= 0, "not enough capacity left");
            int limit = p.get("rulelimit").getAsInt(), times = 0;
            for (JsonObject k : c.u.contracts) if (k.get("projectId").getAsInt() == p.get("id").getAsInt()) times++;
            need(limit == 0 || times < limit, "you have reached the purchase limit of this product");
            spend(c.u, w, amount, "buy " + str(p, "title"));
            p.addProperty("remainingCapacity", plain(left.subtract(amount)));
            BigDecimal cap = num(str(p, "capacity"));
            if (cap.signum() > 0) p.addProperty("progress", cap.subtract(left.subtract(amount)).multiply(new BigDecimal(100)).divide(cap, 0, RoundingMode.DOWN).toString());
            return env(0, "purchase succeeded", contract(c.u, p, amount, w, null).get("id"));
        });
        s.on("GET pictetx/app/contract/ContractPage", c -> { accrue(c.u); return ok(page(c.u.contracts, c)); });
        s.on("GET pictetx/app/contract/ContractDetail", c -> {
            accrue(c.u);
            JsonObject k = find(c.u.contracts, "id", c.s("id"));
            return k == null ? env(1, "contract not found", null) : ok(k);
        });
        s.on("GET pictetx/app/ProfitsPage", c -> { accrue(c.u); return ok(page(c.u.profits, c)); });
        s.on("GET pictetx/app/pool/info", c -> {
            accrue(c.u);
            BigDecimal power = BigDecimal.ZERO;
            for (JsonObject k : c.u.contracts) if ("0".equals(str(k, "closeStatus"))) power = power.add(num(str(k, "power")));
            JsonObject l = level(c.u);
            return ok(o("totalProfits", c.u.poolProfits, "calPool", power, "receive", LocalDate.now().equals(c.u.lastVip) ? "1" : "0",
                    "rewards", str(l, "dailyBonus"), "level", str(l, "level"), "userId", c.u.id, "levelName", str(l, "name")));
        });
        s.on("GET pictetx/app/pool/vip/day", c -> {
            BigDecimal r = num(str(level(c.u), "dailyBonus"));
            need(r.signum() > 0, "your level has no daily VIP reward yet");
            need(!LocalDate.now().equals(c.u.lastVip), "today's VIP reward has already been claimed");
            c.u.lastVip = LocalDate.now();
            st.credit(c.u, 1, r, "VIP daily reward");
            c.u.poolProfits = c.u.poolProfits.add(r);
            c.u.poolLogs.add(0, o("createdAt", now(), "rewards", r, "typeTitle", "VIP daily reward"));
            c.u.poolProfitLog.add(0, o("type", "vip", "typeTitle", "VIP daily reward", "createdAt", now(), "remarks", str(level(c.u), "name"),
                    "happen", "+" + plain(r), "walletType", "1", "walletTypeTitle", "FIL"));
            return env(0, "claimed " + plain(r) + " FIL", r);
        });
        s.on("GET pictetx/app/sign/info", c -> ok(o("totalCount", String.valueOf(c.u.signCount), "sign", LocalDate.now().equals(c.u.lastSign),
                "totalProfits", c.u.signTotal, "rewards", st.cfg("signReward"), "totalRewards", c.u.signTotal)));
        H sign = c -> {
            need(!LocalDate.now().equals(c.u.lastSign), "you have already signed in today");
            BigDecimal r = st.cfgNum("signReward");
            c.u.lastSign = LocalDate.now();
            c.u.signCount++;
            c.u.signTotal = c.u.signTotal.add(r);
            c.u.points += st.cfgNum("signPoints").longValue();
            st.credit(c.u, 1, r, "sign-in reward");
            c.u.poolLogs.add(0, o("createdAt", now(), "rewards", r, "typeTitle", "sign-in reward"));
            return env(0, "signed in: +" + plain(r) + " FIL", o("rewards", r, "totalCount", c.u.signCount));
        };
        s.on("GET pictetx/app/sign/day", sign);
        s.on("GET pictetx/app/sign", sign);
        s.on("POST pictetx/app/sign", sign);
        s.on("GET pictetx/app/pool/logs/page", c -> ok(page(c.u.poolLogs, c)));
        s.on("GET pictetx/app/pool/profits", c -> ok(page(c.u.poolProfitLog, c)));
    }

    private JsonObject assets(User u) {
        BigDecimal av = BigDecimal.ZERO, fr = BigDecimal.ZERO, other = BigDecimal.ZERO;
        JsonArray rows = new JsonArray();
        for (int t = 0; t < 3; t++) {
            av = av.add(st.toCny(t, u.avail[t]));
            fr = fr.add(st.toCny(t, u.frozen[t]));
            rows.add(o("type", t, "assets", u.avail[t].add(u.frozen[t]), "assetsConvertCNY", st.toCny(t, u.avail[t].add(u.frozen[t])), "title", COIN[t]));
        }
        for (JsonObject k : u.contracts) if ("0".equals(str(k, "closeStatus"))) other = other.add(st.toCny(k.get("walletType").getAsInt(), num(str(k, "amount"))));
        return o("totalAvailable", av, "totalFrozen", fr, "totalOther", other, "totalAssets", av.add(fr).add(other),
                "availableWithdraws", av, "availableNonWithdraws", BigDecimal.ZERO, "userWalletInfoVOList", rows);
    }

    private JsonObject coinInfo(int t) {
        JsonObject ci = st.obj("coins").getAsJsonObject(COIN[t]);
        need(ci != null, "unknown wallet type");
        return ci;
    }

    private void walletRoutes() {
        s.on("GET pictetx/app/wallet/assets", c -> { accrue(c.u); return ok(assets(c.u)); });
        s.on("GET pictetx/app/walletDetail/{}", c -> {
            int t = coin(c.arg(0));
            BigDecimal other = BigDecimal.ZERO;
            for (JsonObject k : c.u.contracts) if ("0".equals(str(k, "closeStatus")) && k.get("walletType").getAsInt() == t) other = other.add(num(str(k, "amount")));
            BigDecimal all = c.u.avail[t].add(c.u.frozen[t]).add(other);
            return ok(o("poolTotalProfits", t == 1 ? c.u.poolProfits : BigDecimal.ZERO, "available", c.u.avail[t], "assets", all, "other", other,
                    "frozen", c.u.frozen[t], "type", t, "assetsConvertCNY", st.toCny(t, all), "availableWithdraws", c.u.avail[t], "availableNonWithdraws", BigDecimal.ZERO));
        });
        s.on("GET pictetx/app/user/asset", c -> {
            JsonObject a = assets(c.u);
            return ok(o("totalAsset", a.get("totalAssets"), "availableAmount", a.get("totalAvailable"), "investmentAmount", a.get("totalOther")));
        });
        s.on("GET pictetx/app/wallet/exchangeDown", c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonElement e : st.arr("exchanges")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("availableAmount", plain(c.u.avail[x.get("from").getAsInt()]));
                r.add(x);
            }
            return ok(r);
        });
        s.on("POST pictetx/app/wallet/exchange", c -> {
            JsonObject x = find(list(st.arr("exchanges"), e -> true), "type", c.s("type"));
            need(x != null, "please choose what to exchange");
            BigDecimal amount = money(c.s("amount"), "amount");
            int from = x.get("from").getAsInt(), to = x.get("to").getAsInt();
            BigDecimal got = amount.multiply(num(str(x, "multiply"))).divide(num(str(x, "divide")), 4, RoundingMode.HALF_UP);
            spend(c.u, from, amount, "exchange out");
            st.credit(c.u, to, got, "exchange in");
            c.u.exchanges.add(0, o("source", amount, "target", got, "sourceType", COIN[from], "targetType", COIN[to],
                    "rate", str(x, "rate"), "rateStr", str(x, "rateStr"), "createdAt", now()));
            return env(0, "exchanged " + plain(amount) + " " + COIN[from] + " for " + plain(got) + " " + COIN[to], got);
        });
        s.on("GET pictetx/app/wallet/record", c -> ok(page(c.u.exchanges, c)));
        s.on("GET pictetx/app/CnyRechargeInfo", c -> ok(coinInfo(0)));
        s.on("GET pictetx/app/CoinRechargeInfo", c -> ok(coinInfo(coin(c.s("walletType")))));
        s.on("POST pictetx/app/BeforeRecharge", c -> {
            checkRecharge(c);
            return ok(find(c.u.recharges, "auditStatus", "0") != null);
        });
        s.on("POST pictetx/app/AddRecharge", c -> {
            int t = checkRecharge(c);
            c.u.recharges.add(0, o("id", st.next("recharge"), "amount", num(c.s("amount")), "createdAt", now(), "auditStatus", "0",
                    "auditReason", "", "settleStatus", "0", "settleReason", "", "typeTitle", COIN[t] + " recharge (pending review)", "walletType", t, "walletTypeTitle", COIN[t], "photos", c.s("photos"),
                    "remark", c.s("remark"), "linkName", c.s("linkName"), "orderNo", orderNo()));
            return env(0, "submitted; the recharge is credited after review", null);
        });
        s.on("GET pictetx/app/CnyWithdrawInfo", c -> {
            JsonObject ci = coinInfo(0);
            return ok(o("minMoney", str(ci, "withdrawMin"), "rate", str(ci, "withdrawRate"), "fee", str(ci, "withdrawRate"),
                    "balance", c.u.avail[0], "availableAmount", c.u.avail[0], "time", str(ci, "withdrawTime")));
        });
        s.on("POST pictetx/app/CnyAddWithdraw", c -> {
            JsonObject card = find(c.u.cards, "id", c.s("bankId"));
            need(card != null, "please choose a bank card");
            return withdraw(c, 0, str(card, "bankName") + " " + str(card, "cardNo"));
        });
        s.on("POST pictetx/app/withdrawMoney", c -> withdraw(c, 0, c.s("bankId")));
        s.on("GET pictetx/app/WithdrawInfo", c -> ok(plain(c.u.avail[0])));
        s.on("GET pictetx/app/CoinWithdrawInfo", c -> {
            int t = coin(c.s("walletType"));
            JsonObject ci = coinInfo(t);
            return ok(o("time", str(ci, "withdrawTime"), "url", str(ci, "url"), "minMoney", str(ci, "withdrawMin"),
                    "rate", str(ci, "withdrawRate"), "availableAmount", c.u.avail[t], "linkName", ci.get("linkName")));
        });
        s.on("POST pictetx/app/CoinAddWithdraw", c -> {
            int t = coin(c.s("walletType"));
            need(t != 0, "use the bank withdrawal for CNY");
            String to = c.s("coinUrl");
            need(to != null && !to.trim().isEmpty(), "please enter the address");
            return withdraw(c, t, c.s("linkName") + " " + to.trim());
        });
        s.on("GET pictetx/app/BankCardList", c -> ok(c.u.cards));
        s.on("POST pictetx/app/AddBankCard", c -> {
            if (!c.u.real()) return env(2, "please complete real-name verification first", null);
            String no = decrypt(c.s("cardNo"), true);
            need(c.s("bankName") != null && !c.s("bankName").trim().isEmpty(), "please choose the bank");
            need(no != null && no.replace(" ", "").matches("\\d{16,19}"), "the card number must be 16 to 19 digits");
            need(c.u.realName.equals(c.s("fullname")), "the holder name must match your verified name");
            need(c.u.idCardNo.equalsIgnoreCase(String.valueOf(c.s("idCardNo", "idcardNo"))), "the ID card number must match your verified ID");
            no = no.replace(" ", "");
            need(!c.u.cardNos.containsValue(no), "this card is already added");
            JsonObject card = o("id", st.next("card"), "bankName", c.s("bankName").trim(), "remark", c.s("remark"),
                    "cardNo", no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4), "fullname", c.u.realName, "createdAt", now());
            c.u.cards.add(card);
            c.u.cardNos.put(str(card, "id"), no);
            return ok();
        });
        s.on("GET pictetx/app/DeleteBankCard", c -> {
            need(c.u.cards.removeIf(k -> str(k, "id").equals(c.s("id"))), "card not found");
            c.u.cardNos.remove(c.s("id"));
            return ok();
        });
        s.on("GET pictetx/app/RechargeLogPage", c -> ok(page(worded(byWallet(c.u.recharges, c), c, false), c)));
        s.on("GET pictetx/app/WalletLog", c -> ok(page(byWallet(c.u.walletLog, c), c)));
        s.on("GET pictetx/MoneylogPage", c -> ok(page(byWallet(c.u.walletLog, c), c)));
        s.on("GET pictetx/app/CnyWithdrawPage", c -> ok(page(worded(list(toArray(c.u.withdraws), w -> w.get("walletType").getAsInt() == 0), c, true), c)));
        s.on("GET pictetx/app/CoinWithdrawPage", c -> ok(page(worded(byWallet(c.u.withdraws, c), c, true), c)));
        s.on("GET pictetx/WithdrawPage", c -> ok(page(worded(c.u.withdraws, c, false), c)));
    }

    static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static List<JsonObject> byWallet(List<JsonObject> l, Req c) {
        String w = c.s("walletType");
        return w == null || w.isEmpty() ? l : list(toArray(l), x -> w.equals(str(x, "walletType")) || COIN[Math.max(0, Math.min(2, c.i("walletType", 0)))].equals(str(x, "walletType")));
    }

    /** The words the app shows and compares with (its strings s5, s1, s4; s2, s1, s3), in the language it asks for. */
    private static final String[][] WORDS = {{"待审核", "成功", "审核失败", "处理中", "成功", "失败"},
            {"Pending", "Succeeded", "Audit failed", "Processing", "Succeeded", "Failed"}};

    /**
     * Copies of recharge or withdrawal records with their stored states ("0" pending, "1" done, "-1" refused) as words:
     * auditStatus always; settleStatus where the app reads it as text (withdrawal lists), the audit word until approved.
     */
    static List<JsonObject> worded(List<JsonObject> l, Req c, boolean settle) {
        String[] w = WORDS["en".equals(c.headers.get("accept-language")) ? 1 : 0];
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : l) {
            JsonObject y = x.deepCopy();
            String audit = str(x, "auditStatus"), pay = str(x, "settleStatus");
            y.addProperty("auditStatus", w["1".equals(audit) ? 1 : "0".equals(audit) ? 0 : 2]);
            if (settle) y.addProperty("settleStatus", "1".equals(audit) ? w["1".equals(pay) ? 4 : "0".equals(pay) ? 3 : 5] : str(y, "auditStatus"));
            r.add(y);
        }
        return r;
    }

    private int checkRecharge(Req c) {
        String type = c.s("type", "walletType");
        int t = type == null ? 0 : coin(type);
        BigDecimal amount = money(c.s("amount"), "amount"), min = num(str(coinInfo(t), "minMoney"));
        need(amount.compareTo(min) >= 0, "the minimum recharge is " + plain(min));
        need(c.s("photos") != null && !c.s("photos").isEmpty(), "please upload the transfer proof");
        return t;
    }

    private JsonObject withdraw(Req c, int t, String to) {
        gate(c.u, c.s("pwd", "secpwd"));
        JsonObject ci = coinInfo(t);
        BigDecimal amount = money(c.s("amount"), "amount"), min = num(str(ci, "withdrawMin"));
        need(amount.compareTo(min) >= 0, "the minimum withdrawal is " + plain(min));
        BigDecimal fee = amount.multiply(num(str(ci, "withdrawRate"))).divide(new BigDecimal(100), 4, RoundingMode.HALF_UP); // the rate is a percent, as the app reads it
        spend(c.u, t, amount, "withdraw (frozen)");
        c.u.frozen[t] = c.u.frozen[t].add(amount);
        c.u.withdraws.add(0, o("id", st.next("withdraw"), "walletType", t, "walletTypeTitle", COIN[t], "amount", amount, "poundage", fee,
                "settleAt", "", "settleStatus", "0", "createdAt", now(), "orderNo", orderNo(), "settleReason", "", "auditStatus", "0",
                "auditReason", "", "to", to));
        return env(0, "withdrawal submitted; it is paid after review", "withdrawal submitted; it is paid after review");
    }

    private JsonObject memberStats(User m, int depth) {
        BigDecimal input = invested(m), rech = BigDecimal.ZERO, wd = BigDecimal.ZERO;
        for (JsonObject r : m.recharges) if ("1".equals(str(r, "auditStatus"))) rech = rech.add(num(str(r, "amount")));
        for (JsonObject w : m.withdraws) wd = wd.add(num(str(w, "amount")));
        return o("userId", m.id, "id", m.id, "level", String.valueOf(depth), "depth", depth, "username", m.username, "userName", m.username,
                "totalInput", input, "totalInputs", input, "inputs", input, "totalRecharge", rech, "recharge", rech,
                "totalWithdraws", wd, "withdraw", wd, "rewards", m.poolProfits, "contractTotal", m.contracts.size(), "updateAt", now());
    }

    private List<JsonObject> team(User u, int onlyDepth) {
        List<JsonObject> r = new ArrayList<>();
        for (int d = 1; d <= 3; d++)
            if (onlyDepth == 0 || onlyDepth == d) for (User m : st.members(u, d)) r.add(memberStats(m, d));
        return r;
    }

    private static BigDecimal sum(List<JsonObject> l, String key) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject x : l) t = t.add(num(str(x, key)));
        return t;
    }

    private void teamRoutes() {
        s.on("GET pictetx/app/team/info", c -> {
            List<JsonObject> t = team(c.u, 0);
            return ok(o("teamSize", String.valueOf(t.size()), "totalResultsWithUSDT", sum(t, "totalInput"), "totalInputs", sum(t, "totalInput")));
        });
        s.on("GET pictetx/app/team/results", c -> {
            List<JsonObject> t = team(c.u, c.i("level", 0));
            return ok(o("totalResultsWithUSDT", sum(t, "totalInput"), "totalMemberSize", String.valueOf(t.size()), "totalBuyWithUSDT", sum(t, "totalInput"),
                    "totalRechargeWithUSDT", sum(t, "totalRecharge"), "totalWithdrawWithUSDT", sum(t, "totalWithdraws"), "data", page(t, c)));
        });
        s.on("GET pictetx/app/team/teamYeJiZJ", c -> {
            List<JsonObject> t = team(c.u, 0);
            return ok(o("yeji", sum(t, "totalInput"), "inputs", sum(t, "totalInput"), "withdraw", sum(t, "totalWithdraws"), "recharge", sum(t, "totalRecharge")));
        });
        s.on("GET pictetx/app/team/teamYeJiUserList", c -> ok(page(team(c.u, 0), c)));
    }

    private void mallRoutes() {
        s.pub("GET pictetx/app/GiftPage", c -> {
            List<JsonObject> gifts = list(st.arr("gifts"), x -> true);
            for (JsonObject g : gifts) { // changeCnt: the pieces of the gift exchanged so far, by anyone
                int n = 0;
                for (User u : st.users.values()) for (JsonObject x : u.giftOrders) if (str(g, "id").equals(str(x, "giftId"))) n += x.get("cnt").getAsInt();
                g.addProperty("changeCnt", n);
            }
            JsonObject pg = page(gifts, c);
            pg.add("campaign", st.obj("campaigns").get("mall:banner"));
            return ok(pg);
        });
        s.pub("GET pictetx/app/GiftIndex", c -> ok(st.arr("gifts")));
        s.pub("GET pictetx/app/GiftDetail", c -> {
            JsonObject g = find(list(st.arr("gifts"), x -> true), "id", c.s("id"));
            return g == null ? env(1, "gift not found", null) : ok(g);
        });
        s.on("POST pictetx/ExchangeGift", c -> {
            JsonObject g = find(list(st.arr("gifts"), x -> true), "id", c.s("giftId"));
            need(g != null, "gift not found");
            JsonObject a = find(c.u.addresses, "id", c.s("addressId"));
            need(a != null, "please choose a delivery address");
            int cnt = Math.max(1, c.i("cnt", 1));
            long cost = g.get("integral").getAsLong() * cnt;
            need(c.u.points >= cost, "not enough points: " + cost + " needed, you have " + c.u.points);
            int stock = g.has("stock") ? g.get("stock").getAsInt() : Integer.MAX_VALUE;
            need(stock >= cnt, "out of stock");
            if (g.has("stock")) g.addProperty("stock", stock - cnt);
            c.u.points -= cost;
            JsonObject ord = o("id", st.next("giftOrder"), "orderNo", orderNo(), "giftId", g.get("id"), "giftName", str(g, "title"),
                    "image", str(g, "image"), "integral", cost, "price", str(g, "price"), "cnt", cnt, "remark", c.s("remark"),
                    "contacts", str(a, "contacts"), "phone", str(a, "phone"), "address", str(a, "address"), "status", "0",
                    "statusTitle", "awaiting delivery", "createdAt", now());
            c.u.giftOrders.add(0, ord);
            return env(0, "exchanged", ord.get("orderNo"));
        });
        s.on("GET pictetx/ExchangeListD", c -> ok(page(list(toArray(c.u.giftOrders), x -> "0".equals(str(x, "status"))), c)));
        s.on("GET pictetx/ExchangeListY", c -> ok(page(list(toArray(c.u.giftOrders), x -> !"0".equals(str(x, "status"))), c)));
        s.on("GET pictetx/manager/exchange/ExDetail", c -> {
            JsonObject x = find(c.u.giftOrders, "id", c.s("id"));
            return x == null ? env(1, "order not found", null) : ok(x);
        });
        s.on("GET pictetx/AddressList", c -> ok(c.u.addresses));
        s.on("POST pictetx/AddAddress", c -> {
            for (String k : new String[]{"contacts", "phone", "address"}) need(c.s(k) != null && !c.s(k).trim().isEmpty(), "please fill in " + k);
            boolean def = "true".equals(c.s("isDefault")) || "1".equals(c.s("isDefault")) || c.u.addresses.isEmpty();
            JsonObject a = c.s("id") == null ? null : find(c.u.addresses, "id", c.s("id"));
            if (a == null) { a = o("id", st.next("address")); c.u.addresses.add(a); }
            if (def) for (JsonObject x : c.u.addresses) x.addProperty("isDefault", false);
            for (String k : new String[]{"contacts", "phone", "address"}) a.addProperty(k, c.s(k).trim());
            a.addProperty("isDefault", def || (a.has("isDefault") && a.get("isDefault").getAsBoolean()));
            return ok(a.get("id"));
        });
        s.on("GET pictetx/DeleteAddress", c -> {
            need(c.u.addresses.removeIf(a -> str(a, "id").equals(c.s("id"))), "address not found");
            if (!c.u.addresses.isEmpty() && c.u.addresses.stream().noneMatch(a -> a.get("isDefault").getAsBoolean()))
                c.u.addresses.get(0).addProperty("isDefault", true);
            return ok();
        });
    }

    // ---------------------------------------------------------------- group buys ("tuan") and joint buys ("he")

    private JsonObject order(String key, String v) {
        JsonObject o = find(st.orders, key, v);
        need(o != null, "order not found");
        return o;
    }

    private static BigDecimal price(JsonObject p) {
        String v = str(p, "copiesPriceUSDT");
        return num(v != null ? v : str(p, "ruleminmoney"));
    }

    private static int wallet(JsonObject p) { return p.has("walletType") ? p.get("walletType").getAsInt() : 2; }

    /** The buyer pays for his shares; when no share is left, every part becomes a contract of its buyer. */
    private JsonObject take(User u, JsonObject ord, int cnt, String pwd) {
        gate(u, pwd);
        need(cnt >= 1, "please choose how many shares");
        need(cnt <= ord.get("left").getAsInt(), "only " + ord.get("left").getAsInt() + " shares are left");
        need("0".equals(str(ord, "status")), "this order is closed");
        BigDecimal vip = num(str(ord, "buyVip"));
        need(u.id == ord.get("userid").getAsLong() || vip == null || num(str(level(u), "level")).compareTo(vip) >= 0, "this order is open to V" + str(ord, "buyVip") + " members and above");
        JsonObject p = project(str(ord, "projectId"));
        BigDecimal cost = price(p).multiply(new BigDecimal(cnt));
        spend(u, wallet(p), cost, "group buy " + str(ord, "orderNo"));
        ord.addProperty("left", ord.get("left").getAsInt() - cnt);
        ord.getAsJsonArray("parts").add(o("userId", u.id, "cnt", cnt, "money", cost));
        // PDRecordsFragment opens a record's order with orderDetail?id=<record id>
        JsonObject rec = o("id", ord.get("id"), "orderId", ord.get("id"), "orderNo", str(ord, "orderNo"), "pjName", str(ord, "pjName"),
                "money", cost, "cnt", cnt, "createdAt", now(), "orderType", str(ord, "orderType"), "status", str(ord, "status"));
        records.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, rec);
        if (ord.get("left").getAsInt() == 0) {
            ord.addProperty("status", "1");
            for (JsonElement e : ord.getAsJsonArray("parts")) {
                JsonObject part = e.getAsJsonObject();
                User b = st.users.get(part.get("userId").getAsLong());
                contract(b, p, num(str(part, "money")), wallet(p), str(part, "cnt"));
            }
        }
        return ord;
    }

    private final Map<Long, List<JsonObject>> records = new HashMap<>();

    private JsonObject newOrder(User u, JsonObject p, String type, int count, int buyCount, String vip, String pwd) {
        JsonObject ord = o("id", st.next("order"), "userid", u.id, "projectId", p.get("id"), "type", type.equals("tuan") ? 0 : 1,
                "status", "0", "note", "", "enddate", LocalDate.now().plusDays(3) + " 23:59:59", "isGx", "0", "createdAt", now(),
                "count", count, "version", 0, "allCount", count, "left", count, "faqiren", u.nickname, "pjName", str(p, "title"),
                "price", price(p), "money", price(p).multiply(new BigDecimal(count)), "orderNo", orderNo(), "orderType", type.equals("tuan") ? "0" : "1",
                "orderCreatedAt", now(), "rulePeriodType", p.has("ruleperiodtype") ? p.get("ruleperiodtype").getAsInt() : 0,
                "ruleperiodlen", p.has("ruleperiodlen") ? p.get("ruleperiodlen").getAsInt() : 0, "maxVip", st.cfg("maxVip"),
                "ruleRate", str(p, "rulerate"), "additionRate", str(p, "additionRate"), "buyVip", vip, "founderVip", str(level(u), "level"),
                "parts", new JsonArray(), "pjId", p.get("id"), "ruleperiodtype", p.has("ruleperiodtype") ? p.get("ruleperiodtype").getAsInt() : 0,
                "rulePeriodLen", p.has("ruleperiodlen") ? p.get("ruleperiodlen").getAsInt() : 0); // GroupBuyListAdapter's names
        st.orders.add(0, ord);
        try {
            take(u, ord, buyCount, pwd);
        } catch (RuntimeException e) {
            st.orders.remove(ord);
            throw e;
        }
        return ord;
    }

    private void groupBuyRoutes() {
        s.on("GET pictetx/app/order/orderInfo", c -> {
            String type = c.s("orderType") == null ? "0" : c.s("orderType");
            List<JsonObject> l = list(toArray(st.orders), x -> type.equals(str(x, "orderType")) && "0".equals(str(x, "status")));
            String asc = c.s("ascs"), desc = c.s("descs");
            if (asc != null || desc != null) {
                String f = asc != null ? asc : desc;
                Comparator<JsonObject> cmp = Comparator.comparing(x -> Optional.ofNullable(num(str(x, f))).orElse(BigDecimal.ZERO));
                l.sort(asc != null ? cmp : cmp.reversed());
            }
            return ok(page(l, c));
        });
        s.on("GET pictetx/app/order/orderInfoDetail", c -> ok(order("orderNo", c.s("orderNo"))));
        s.on("GET pictetx/app/order/orderDetail", c -> ok(order("id", c.s("id"))));
        s.on("GET pictetx/app/order/orderRecord", c -> {
            List<JsonObject> l = records.getOrDefault(c.u.id, new ArrayList<>());
            for (JsonObject r : l) r.addProperty("status", str(order("id", str(r, "orderId")), "status"));
            return ok(page(l, c));
        });
        s.pub("GET pictetx/app/order/cntLimit", c -> ok(st.obj("groupBuy")));
        s.pub("GET pictetx/app/order/fenshuH", c -> ok(st.obj("groupBuy").get("heShares")));
        s.on("POST pictetx/app/order/pt", c -> {
            String pwd = c.s("secpwd", "secPwd");
            int buy = c.i("buyCount", 0);
            if (c.s("count") == null) { // a mill bought outright (AstralMillDetail: buyCount, projectId, secpwd)
                JsonObject p = project(c.s("projectId", "projectid"));
                gate(c.u, pwd);
                need(buy >= 1, "please choose how many copies");
                int left = p.get("copiesLeft").getAsInt();
                need(buy <= left, "only " + left + " copies are left");
                BigDecimal cost = price(p).multiply(new BigDecimal(buy));
                spend(c.u, 2, cost, "buy " + str(p, "title"));
                p.addProperty("copiesLeft", left - buy);
                return env(0, "purchase succeeded", contract(c.u, p, cost, 2, String.valueOf(buy)).get("id"));
            }
            JsonObject p = project(c.s("projectid", "projectId"));
            String[] lim = String.valueOf(st.obj("groupBuy").get("tuan").getAsString()).split("-");
            int count = c.i("count", 0);
            need(count >= Integer.parseInt(lim[0]) && count <= Integer.parseInt(lim[1]), "the share count must be " + lim[0] + " to " + lim[1]);
            need(buy >= 1 && buy <= count, "you can buy 1 to " + count + " shares");
            return env(0, "group buy started", newOrder(c.u, p, "tuan", count, buy, c.s("buyVip"), pwd).get("orderNo"));
        });
        s.on("POST pictetx/app/order/hg", c -> {
            JsonObject p = project(c.s("projectid", "projectId"));
            int count = c.i("count", 0), buy = c.i("buyCount", 0);
            boolean allowed = false;
            for (JsonElement e : st.obj("groupBuy").getAsJsonArray("heShares")) allowed |= e.getAsString().equals(String.valueOf(count));
            need(allowed, "please choose a share count");
            need(buy >= 1 && buy <= count, "you can buy 1 to " + count + " shares");
            return env(0, "joint buy started", newOrder(c.u, p, "he", count, buy, null, c.s("secpwd", "secPwd")).get("orderNo"));
        });
        s.on("POST pictetx/app/order/buyOrder", c -> {
            take(c.u, order("orderNo", c.s("orderNo")), c.i("cnt", 0), c.s("secPwd", "secpwd"));
            return env(0, "joined", null);
        });
        s.on("POST pictetx/app/order/buyHeOrder", c -> {
            JsonObject ord = order("orderNo", c.s("orderNo"));
            take(c.u, ord, c.i("cnt", 0), c.s("secPwd", "secpwd"));
            if ("1".equals(c.s("isgx"))) ord.addProperty("isGx", "1");
            return env(0, "joined", null);
        });
    }
}
