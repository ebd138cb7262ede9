// Stand-in for the app's REST backend: the IM side of the stub server ("im/..." users, friends,
// friend requests, groups with managers, mute and notice) and the red packets ("pictetx/.../red_envelopes").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.*;

import static backend.StubServer.*;
import static backend.Store.*;

class ImApi {
    private final StubServer s;
    private final Store st;

    ImApi(StubServer s) { this.s = s; this.st = s.st; }

    private User user(String uuid) {
        BigDecimal n = num(uuid);
        User u = n == null ? null : st.users.get(n.longValue());
        need(u != null, "user not found");
        return u;
    }

    private Group group(String id) {
        BigDecimal n = num(id);
        Group g = n == null ? null : st.groups.get(n.longValue());
        need(g != null, "group not found");
        return g;
    }

    private static List<Long> ids(Req c, String key) {
        List<Long> r = new ArrayList<>();
        JsonElement e = c.p.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsLong());
        else if (e != null && !e.isJsonNull()) for (String x : e.getAsString().split("[,\\[\\] ]+")) if (!x.isEmpty()) r.add(Long.parseLong(x));
        return r;
    }

    private static int role(Group g, long uid) { return g.owner == uid ? 2 : g.managers.contains(uid) ? 1 : 0; }

    private static void admin(Group g, User u) { need(role(g, u.id) > 0, "only the group owner or a manager can do this"); }

    /** ImUserInfoBean of "who" as "me" sees it (my remark, relation). */
    JsonObject info(User me, User who) {
        Friend f = me.friends.get(who.id);
        return o("id", who.id, "uuid", who.id, "nickname", who.nickname, "name", who.username, "portrait", who.avatar,
                "token", "", "chatId", String.valueOf(who.id), "mark", f == null ? "" : f.mark, "status", f == null ? -1 : 1,
                "role", 0, "createAt", now(), "updateAt", now(), "isOnline", true, "userCnt", 0,
                "isFriend", f != null, "block", f != null && f.block);
    }

    JsonObject groupInfo(Group g) {
        return o("id", g.uuid, "uuid", g.uuid, "nickname", g.name, "name", g.name, "portrait", g.portrait, "isGroup", true,
                "userCnt", g.members.size(), "createAt", g.createAt, "status", -1);
    }

    private List<JsonObject> friends(User me, boolean blocked) {
        List<JsonObject> r = new ArrayList<>();
        me.friends.forEach((id, f) -> { if (f.block == blocked) r.add(info(me, st.users.get(id))); });
        return r;
    }

    private List<JsonObject> requests(User me, boolean pendingOnly) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject q : st.friendReqs) {
            if (q.get("to").getAsLong() != me.id || (pendingOnly && q.get("status").getAsInt() != 0)) continue;
            JsonObject i = info(me, st.users.get(q.get("from").getAsLong()));
            i.add("id", q.get("id"));
            i.add("status", q.get("status"));
            r.add(i);
        }
        return r;
    }

    void routes() {
        s.on("GET im/user/token", c -> ok(o("token", "im-" + c.u.id + "-" + UUID.randomUUID(), "userId", String.valueOf(c.u.id))));
        s.on("GET im/user/searchUser/{}", c -> {
            List<JsonObject> r = new ArrayList<>();
            for (User u : st.users.values()) if (u.mobile.equals(c.arg(0).trim()) || u.username.equals(c.arg(0).trim())) r.add(info(c.u, u));
            return ok(r);
        });
        s.on("GET im/user/block/{}", c -> {
            Friend f = c.u.friends.get(user(c.arg(0)).id);
            return ok(f != null && f.block);
        });
        s.on("GET im/user/{}", c -> ok(info(c.u, user(c.arg(0)))));
        s.on("GET im/userFriend/List", c -> {
            List<JsonObject> mine = new ArrayList<>(), owned = new ArrayList<>();
            for (Group g : st.groups.values()) if (g.members.contains(c.u.id)) { mine.add(groupInfo(g)); if (g.owner == c.u.id) owned.add(groupInfo(g)); }
            return ok(o("friendList", friends(c.u, false), "friend", friends(c.u, false), "group", mine, "meGroupList", owned,
                    "friendReqList", requests(c.u, true), "blockList", friends(c.u, true)));
        });
        s.on("GET im/userFriend/friendDetail/{}", c -> ok(info(c.u, user(c.arg(0)))));
        s.on("GET im/userFriend/searchFriend", c -> {
            String v = String.valueOf(c.s("value")).trim().toLowerCase(Locale.ROOT);
            List<JsonObject> fr = new ArrayList<>(), gr = new ArrayList<>();
            for (JsonObject f : friends(c.u, false))
                if ((str(f, "nickname") + " " + str(f, "mark") + " " + str(f, "name")).toLowerCase(Locale.ROOT).contains(v)) fr.add(f);
            for (Group g : st.groups.values()) if (g.members.contains(c.u.id) && g.name.toLowerCase(Locale.ROOT).contains(v)) gr.add(groupInfo(g));
            return ok(o("friend", fr, "group", gr));
        });
        s.on("GET im/userFriend/blockList", c -> ok(friends(c.u, true)));
        s.on("GET im/friendReq/List", c -> ok(requests(c.u, false)));
        s.on("POST im/friendReq/create", c -> {
            User to = user(c.s("friendUuid"));
            need(to.id != c.u.id, "you cannot add yourself");
            need(!c.u.friends.containsKey(to.id), "you are already friends");
            for (JsonObject q : st.friendReqs)
                need(!(q.get("from").getAsLong() == c.u.id && q.get("to").getAsLong() == to.id && q.get("status").getAsInt() == 0), "request already sent");
            st.friendReqs.add(0, o("id", st.next("friendReq"), "from", c.u.id, "to", to.id, "status", 0, "createAt", now()));
            return env(0, "friend request sent", true);
        });
        s.on("POST im/friendReq/examine", c -> {
            JsonObject q = null;
            for (JsonObject x : st.friendReqs) if (str(x, "id").equals(c.s("id")) && x.get("to").getAsLong() == c.u.id) q = x;
            need(q != null, "request not found");
            need(q.get("status").getAsInt() == 0, "this request is already handled");
            int status = c.i("status", 0);
            need(status == 1 || status == 2, "unknown decision");
            q.addProperty("status", status);
            if (status == 1) {
                User from = st.users.get(q.get("from").getAsLong());
                c.u.friends.putIfAbsent(from.id, new Friend());
                from.friends.putIfAbsent(c.u.id, new Friend());
            }
            return env(0, status == 1 ? "friend added" : "request declined", true);
        });
        s.on("POST im/userFriend/updateUserFriend", c -> {
            Friend f = c.u.friends.get(user(c.s("friendUuid")).id);
            need(f != null, "not your friend");
            if (c.s("mark") != null) f.mark = c.s("mark").trim();
            if (c.s("block") != null) f.block = c.i("block", 0) == 1;
            return ok();
        });
        groupRoutes();
        redPacketRoutes();
    }

    private void groupRoutes() {
        s.on("POST im/group/create", c -> {
            List<Long> m = ids(c, "membersUUID");
            need(!m.isEmpty(), "please choose members");
            Group g = new Group();
            g.uuid = st.next("group");
            g.owner = c.u.id;
            g.createAt = now();
            g.members.add(c.u.id);
            StringBuilder name = new StringBuilder(c.u.nickname);
            for (Long id : m) {
                User u = user(String.valueOf(id));
                need(c.u.friends.containsKey(u.id), u.nickname + " is not your friend");
                if (g.members.add(u.id) && name.length() < 30) name.append("、").append(u.nickname);
            }
            g.name = c.s("name") == null || c.s("name").trim().isEmpty() ? name.toString() : c.s("name").trim();
            st.groups.put(g.uuid, g);
            return env(0, "group created", String.valueOf(g.uuid));
        });
        s.on("POST im/group/add", c -> {
            Group g = group(c.s("uuid"));
            need(g.members.contains(c.u.id), "you are not in this group");
            List<Long> m = ids(c, "membersUUID");
            need(!m.isEmpty(), "please choose members");
            for (Long id : m) need(c.u.friends.containsKey(user(String.valueOf(id)).id), "only friends can be invited");
            g.members.addAll(m);
            return ok();
        });
        s.on("POST im/group/kick", c -> {
            Group g = group(c.s("uuid"));
            admin(g, c.u);
            List<Long> m = ids(c, "membersUUID");
            need(!m.isEmpty(), "please choose members");
            for (Long id : m) {
                need(role(g, id) < role(g, c.u.id), "you cannot remove this member");
                g.members.remove(id); g.managers.remove(id); g.muted.remove(id);
            }
            return ok();
        });
        s.on("GET im/group/{}", c -> {
            Group g = group(c.arg(0));
            need(g.members.contains(c.u.id), "you are not in this group");
            String my = c.u.groupNick.getOrDefault(g.uuid, c.u.nickname);
            return ok(o("uuid", g.uuid, "user_uuid", g.owner, "name", g.name, "portrait", g.portrait, "notice", g.notice, "createAt", g.createAt,
                    "createNickName", st.users.get(g.owner).nickname, "userNickname", my, "isAllMute", g.allMute, "isManager", role(g, c.u.id) > 0 ? 1 : 0));
        });
        s.on("GET im/group/{}/members", c -> {
            Group g = group(c.arg(0));
            need(g.members.contains(c.u.id), "you are not in this group");
            List<JsonObject> r = new ArrayList<>();
            for (Long id : g.members) {
                User m = st.users.get(id);
                Friend f = c.u.friends.get(id);
                r.add(o("uuid", id, "nickname", m.groupNick.getOrDefault(g.uuid, m.nickname), "name", m.username, "portrait", m.avatar,
                        "mark", f == null ? "" : f.mark, "role", role(g, id), "relation", id == c.u.id ? 0 : f != null ? 1 : 2, "mute", g.muted.contains(id)));
            }
            return ok(r);
        });
        s.on("POST im/group/quit/{}", c -> {
            Group g = group(c.arg(0));
            need(g.members.contains(c.u.id), "you are not in this group");
            need(g.owner != c.u.id, "the owner cannot quit; dismiss the group instead");
            g.members.remove(c.u.id); g.managers.remove(c.u.id); g.muted.remove(c.u.id);
            return env(0, "you left the group", true);
        });
        s.on("POST im/group/dismiss/{}", c -> {
            Group g = group(c.arg(0));
            need(g.owner == c.u.id, "only the owner can dismiss the group");
            st.groups.remove(g.uuid);
            return env(0, "group dismissed", true);
        });
        s.on("POST im/group/rename", c -> {
            Group g = group(c.s("uuid"));
            admin(g, c.u);
            need(c.s("name") != null && !c.s("name").trim().isEmpty(), "please enter a name");
            g.name = c.s("name").trim();
            return ok();
        });
        s.on("POST im/group/userSetGroup", c -> {
            Group g = group(c.s("groupUuid"));
            need(g.members.contains(c.u.id), "you are not in this group");
            need(c.s("nickname") != null && !c.s("nickname").trim().isEmpty(), "please enter a nickname");
            c.u.groupNick.put(g.uuid, c.s("nickname").trim());
            return ok();
        });
        s.on("POST im/group/set_bulletin", c -> {
            Group g = group(c.s("uuid"));
            admin(g, c.u);
            g.notice = c.s("notice") == null ? "" : c.s("notice");
            return ok();
        });
        for (boolean set : new boolean[]{true, false})
            s.on("POST im/group/" + (set ? "set_manager" : "remove_manager"), c -> {
                Group g = group(c.s("groupUuid"));
                need(g.owner == c.u.id, "only the owner can change managers");
                List<Long> m = ids(c, "userUuid");
                need(!m.isEmpty(), "please choose members");
                for (Long id : m) {
                    need(g.members.contains(id) && id != g.owner, "not a member of the group");
                    if (set) g.managers.add(id); else g.managers.remove(id);
                }
                return ok();
            });
        s.on("POST im/group/setMute_array", c -> {
            Group g = group(c.s("uuid"));
            admin(g, c.u);
            List<Long> m = ids(c, "membersUUID");
            for (Long id : m) need(g.members.contains(id) && role(g, id) < role(g, c.u.id), "you cannot mute this member");
            g.muted.clear();
            g.muted.addAll(m);
            return ok();
        });
        for (boolean on : new boolean[]{true, false})
            s.on("GET im/group/{}/" + (on ? "addMute_all" : "removeMute_all"), c -> {
                Group g = group(c.arg(0));
                admin(g, c.u);
                g.allMute = on;
                return env(0, on ? "all members muted" : "mute lifted", String.valueOf(g.uuid));
            });
    }

    // ---------------------------------------------------------------- red packets

    private JsonObject received(User u, JsonObject t) {
        return o("userid", u.id, "nickname", u.nickname, "head", u.avatar, "money", t.get("money"), "receiveDate", t.get("receiveDate"));
    }

    private void redPacketRoutes() {
        s.on("POST pictetx/send/red_envelopes", c -> {
            User u = c.u;
            if (u.secpwd == null) throw new Fail(3, "please set a trade password first");
            need(u.secpwd.equals(c.s("pwd")), "wrong trade password");
            int type = c.i("type", 0), count = c.i("totalCount", 1);
            BigDecimal total = AppApi.money(c.s("totalMoney"), "amount");
            String target = String.valueOf(c.s("targetId"));
            need(count >= 1 && count <= 100, "the packet count must be 1 to 100");
            if (type == 0) { count = 1; need(u.friends.containsKey(user(target).id), "you can only send to a friend"); }
            else need(group(target).members.contains(u.id), "you are not in this group");
            BigDecimal cent = new BigDecimal("0.01");
            need(total.compareTo(cent.multiply(new BigDecimal(count))) >= 0, "at least 0.01 per packet");
            int w = st.cfgNum("redPacketWallet").intValue();
            AppApi.debit(st, u, w, total, "red packet sent");
            Packet p = new Packet();
            p.id = st.next("packet");
            p.sender = u.id; p.target = target; p.type = type; p.count = count; p.total = total;
            p.content = c.s("content"); p.sendDate = now();
            p.expiresAt = System.currentTimeMillis() + 24 * 3600 * 1000L;
            // random split, each share at least 0.01
            BigDecimal rest = total.subtract(cent.multiply(new BigDecimal(count)));
            for (int i = 0; i < count; i++) {
                BigDecimal extra = i == count - 1 ? rest : rest.multiply(BigDecimal.valueOf(RND.nextDouble() * 2 / (count - i))).setScale(2, RoundingMode.DOWN).min(rest);
                rest = rest.subtract(extra);
                p.left.add(cent.add(extra));
            }
            st.packets.put(p.id, p);
            return env(0, "red packet sent", String.valueOf(p.id));
        });
        s.on("POST pictetx/open/red_envelopes/{}", c -> {
            Packet p = packet(c.arg(0));
            for (JsonObject t : p.taken) need(t.get("userid").getAsLong() != c.u.id, "you have already opened this red packet");
            need(System.currentTimeMillis() < p.expiresAt, "this red packet has expired");
            if (p.type == 0) need(String.valueOf(c.u.id).equals(p.target), "this red packet is not for you");
            else need(group(p.target).members.contains(c.u.id), "you are not in this group");
            need(!p.left.isEmpty(), "all red packets are taken");
            BigDecimal m = p.left.remove(RND.nextInt(p.left.size()));
            st.credit(c.u, st.cfgNum("redPacketWallet").intValue(), m, "red packet received");
            p.taken.add(o("userid", c.u.id, "money", m, "receiveDate", now()));
            return env(0, "you got " + plain(m), plain(m));
        });
        s.on("POST pictetx/open/red_envelopes/detail/{}", c -> {
            Packet p = packet(c.arg(0));
            User snd = st.users.get(p.sender);
            boolean expired = System.currentTimeMillis() >= p.expiresAt;
            JsonArray got = new JsonArray();
            JsonObject mine = null;
            for (JsonObject t : p.taken) {
                JsonObject r = received(st.users.get(t.get("userid").getAsLong()), t);
                got.add(r);
                if (t.get("userid").getAsLong() == c.u.id) mine = r;
            }
            // the app reads currentUser always; one who got nothing has no money in it
            if (mine == null) mine = o("userid", c.u.id, "nickname", c.u.nickname, "head", c.u.avatar);
            int status = p.left.isEmpty() ? 1 : expired ? 2 : 0;
            return ok(o("sendUser", o("nickname", snd.nickname, "head", snd.avatar, "totalMoney", p.total, "totalCount", p.count, "status", status,
                    "sendDate", p.sendDate, "receiveDate", p.taken.isEmpty() ? "" : str(p.taken.get(p.taken.size() - 1), "receiveDate"), "content", p.content),
                    "receiveUser", got, "currentUser", mine, "isExpiration", expired));
        });
    }

    /** The packet; once expired, what nobody took goes back to the sender. */
    private Packet packet(String id) {
        BigDecimal n = num(id);
        Packet p = n == null ? null : st.packets.get(n.longValue());
        need(p != null, "red packet not found");
        if (System.currentTimeMillis() >= p.expiresAt && !p.refunded) {
            p.refunded = true;
            BigDecimal back = BigDecimal.ZERO;
            for (BigDecimal m : p.left) back = back.add(m);
            if (back.signum() > 0) st.credit(st.users.get(p.sender), st.cfgNum("redPacketWallet").intValue(), back, "red packet refund");
        }
        return p;
    }
}
