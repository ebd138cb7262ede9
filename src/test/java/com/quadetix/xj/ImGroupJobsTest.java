/*
 * Robolectric tests that drive the IM group, red packet and chat plugin screens against the server
 * that Host starts, then check the outcome through that server's JSON replies and the Rong IM
 * message history. fresh() registers users B and C the first time it runs in a JVM and makes them
 * friends of A through friend requests. Before every test it signs in as A and loads A's profile
 * into DataUtils. The tests build activities, tap their views and move to each screen that is
 * started through Host.follow. call() always acts as whoever as() signed in last, so a test that
 * switches to B or C must switch back before it acts as A again.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.bean.UserInfoBean;
import com.quadetix.xj.imHelper.activity.ConversationActivity;
import com.quadetix.xj.imHelper.activity.ImFriendSelectActivity;
import com.quadetix.xj.imHelper.activity.ImRedDetailActivity;
import com.quadetix.xj.imHelper.custom.RedPacketMsg;
import com.quadetix.xj.imHelper.activity.ImGroupSettingActivity;
import com.quadetix.xj.imHelper.custom.CustomGroupNotifyMsg;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.RetrofitService;
import com.quadetix.xj.utils.AESUtils;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.GsonUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** IM groups (create, members, settings, admins, mute), red packets and chat plugins. */
@RunWith(RobolectricTestRunner.class)
public class ImGroupJobsTest {

    /**
     * Every account signs in with PWD, A included, and register gives B and C that same password.
     */
    static final String A = "13800000000", PWD = "abc123456";
    /**
     * These are static, so their values outlive a single test instance; b being null is what marks
     * the one-time user setup as still to do.
     */
    static String b, c, uidA, uidB, uidC;
    /**
     * Bumped by group() so each group in a JVM gets a distinct name: g1, g2, and so on.
     */
    static int seq;

    /**
     * Runs before any ApiManager call in the class, so that xj.baseUrl already points at the
     * server.
     */
    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    /**
     * Runs before each test, after the class-wide server start.
     */
    @Before
    public void fresh() throws Exception {
        // Clears the SpUtil and AppConfig statics so that each test starts signed out before it
        // signs in as A.
        Host.reset();
        if (b == null) {
            // Leaves the last digit free for +1 and +2. For example, a remainder of 4321 gives
            // base 13911043210, so B is 13911043211 and C is 13911043212.
            long base = 13911000000L + (System.nanoTime() % 100000) * 10;
            b = register(String.valueOf(base + 1));
            c = register(String.valueOf(base + 2));
            // as() returns the uid that AppConfig holds after login; A signs in last so that the
            // friend requests below are sent as A.
            uidB = as(b);
            uidC = as(c);
            uidA = as(A);
            // A sends one friend request to each of B and C.
            for (String id : new String[]{uidB, uidC}) call("POST", "im/friendReq/create", "{\"friendUuid\":\"" + id + "\"}");
            // Each new user signs in and approves the first request in its list with status 1; a
            // user registered moments ago is expected to have only A's request there.
            for (String m : new String[]{b, c}) {
                as(m);
                JsonObject req = call("GET", "im/friendReq/List", null).getAsJsonArray("data").get(0).getAsJsonObject();
                call("POST", "im/friendReq/examine", "{\"id\":\"" + req.get("id").getAsString() + "\",\"status\":1}");
            }
        }
        // Every test begins as A, even when the one-time setup above was skipped.
        as(A);
        // the IM home keeps the signed-in user's profile here when it opens
        String str = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/info").execute().body().string();
        // uuId is an int, so uidA must be numeric or parseInt throws here.
        DataUtils.userBean = GsonUtil.GsonToBean(str, UserInfoBean.class).getData();
        DataUtils.uuId = Integer.parseInt(uidA);
    }

    /**
     * Answers the mobile unchanged so it can be assigned straight to b or c.
     */
    static String register(String mobile) throws Exception {
        // This call makes the server issue an SMS code for the number, which lastSmsCode reads
        // back below, so it must come first; the body is closed because only the side effect
        // matters.
        ApiManager.getInstence().getDailyService().get("admin/mobile/register/" + mobile).execute().body().close();
        Map<String, Object> p = new HashMap<>();
        p.put("mobile", mobile);
        p.put("password", AESUtils.Encrypt(PWD));
        p.put("mobileCaptcha", Host.server.lastSmsCode(mobile));
        ApiManager.getInstence().getDailyService().post("", Api.REGISTERED, p).execute().body().close();
        return mobile;
    }

    /** Signs in as the user; answers the user's id. */
    static String as(String mobile) throws Exception {
        Host.login(mobile, PWD);
        return AppConfig.uid;
    }

    /**
     * The GET branch ignores json, while a POST sends json or "{}" when it is null. Both attach
     * the current session header, and the result is the reply's top-level object; a reply that is
     * not a JSON object throws.
     */
    static JsonObject call(String method, String path, String json) throws Exception {
        RetrofitService api = ApiManager.getInstence().getDailyService();
        String str = (method.equals("GET") ? api.get(Api.getLoginRearHead(), path)
                : api.post(Api.getLoginRearHead(), path, RequestBody.create(MediaType.parse("application/json"), json == null ? "{}" : json)))
                .execute().body().string();
        return JsonParser.parseString(str).getAsJsonObject();
    }

    /** A group owned by A with B and C, made through the server. */
    static String group() throws Exception {
        // A is the owner because A is the one signed in; the reply's data field is the new group
        // id.
        return call("POST", "im/group/create", "{\"membersUUID\":[\"" + uidB + "\",\"" + uidC + "\"],\"name\":\"g" + (++seq) + "\"}")
                .get("data").getAsString();
    }

    /**
     * Taps adapter position i only once the adapter holds more than i items and the row has a view
     * holder. If either wait times out, findViewHolderForAdapterPosition returns null and the
     * click throws a NullPointerException.
     */
    static void clickRow(RecyclerView list, int i) {
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i, 5000);
        list.scrollToPosition(i); // the user brings the row into view
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null, 2000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void createGroupFromFriends() throws Exception {
        ImFriendSelectActivity sel = Robolectric.buildActivity(ImFriendSelectActivity.class, new Intent()
                .putExtra(ImFriendSelectActivity.SELECT_TYPE, ImFriendSelectActivity.TYPE_CREATE_GROUP)).setup().get();
        RecyclerView list = sel.findViewById(R.id.rv_user);
        Host.waitFor(() -> list.getChildCount() >= 2, 5000);
        View send = sel.findViewById(R.id.tv_send);
        // Saving with nobody picked is refused with the im_tip10 toast.
        send.performClick();
        assertEquals(sel.getString(R.string.im_tip10), ShadowToast.getTextOfLatestToast());
        // The first two rows are A's two friends, B and C.
        clickRow(list, 0);
        clickRow(list, 1);
        send.performClick();
        // The screen finishes only once the create request has gone through.
        assertTrue(Host.waitFor(sel::isFinishing, 5000));
        JsonArray groups = call("GET", "im/userFriend/List", null).getAsJsonObject("data").getAsJsonArray("meGroupList");
        // The newest group is taken to be the last entry of meGroupList.
        JsonObject g = groups.get(groups.size() - 1).getAsJsonObject();
        // The three members are A, B and C.
        assertEquals(3, g.get("userCnt").getAsInt());
        // the change notice went out to the new group's conversation
        Message[] last = new Message[1];
        // Asks for the single latest message of the new group; the callback fills last[0] once
        // waitFor runs the looper.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, g.get("uuid").getAsString(), -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override public void onSuccess(List<Message> m) { last[0] = m.isEmpty() ? null : m.get(0); }
                    @Override public void onError(RongIMClient.ErrorCode e) { }
                });
        Host.waitFor(() -> last[0] != null, 2000);
        // If no message arrives within two seconds, last[0] is still null and this line throws
        // instead of failing the assertion.
        assertTrue(last[0].getContent() instanceof CustomGroupNotifyMsg);
    }

    /**
     * Waits until the member grid has laid out at least one tile, so callers can tap into it right
     * away.
     */
    static ImGroupSettingActivity settings(String id) {
        ImGroupSettingActivity set = Robolectric.buildActivity(ImGroupSettingActivity.class, new Intent()
                .putExtra("id", id).putExtra("role", 2)).setup().get();
        Host.waitFor(() -> ((RecyclerView) set.findViewById(R.id.rv_user)).getChildCount() > 0, 5000);
        return set;
    }

    /**
     * Counts the data array of the member list as the server reports it.
     */
    static int members(String id) throws Exception {
        return call("GET", "im/group/" + id + "/members", null).getAsJsonArray("data").size();
    }

    @Test
    public void addAndRemoveMembersFromGroupSettings() throws Exception {
        // Starts from a group of only A and B, so that C is the one friend left to add.
        String id = call("POST", "im/group/create", "{\"membersUUID\":[\"" + uidB + "\"]}").get("data").getAsString();
        ImGroupSettingActivity set = settings(id);
        RecyclerView grid = set.findViewById(R.id.rv_user);
        // members A, B, then the add and remove tiles
        Host.waitFor(() -> grid.getChildCount() == 4, 5000);
        // Child 2 is the add tile, after A and B.
        grid.getChildAt(2).performClick();
        Activity add = Host.follow(set, 3000);
        RecyclerView list = add.findViewById(R.id.rv_user);
        for (int i = 0; i < 3; i++) clickRow(list, i); // members stay as they are; C is picked
        add.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        // A, B and the newly added C.
        assertEquals(3, members(id));

        grid.getChildAt(3).performClick();
        Activity kick = Host.follow(set, 3000);
        RecyclerView rest = kick.findViewById(R.id.rv_user);
        // Like creation, removal refuses an empty pick with the im_tip10 toast.
        kick.findViewById(R.id.tv_send).performClick();
        assertEquals(kick.getString(R.string.im_tip10), ShadowToast.getTextOfLatestToast());
        clickRow(rest, 0);
        kick.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.waitFor(kick::isFinishing, 5000));
        // Back to two members after one row is removed.
        assertEquals(2, members(id));
    }

    /** Opens the settings row, types the text and saves; answers the edit screen. */
    static Activity edit(Activity set, int row, String text) throws Exception {
        set.findViewById(row).performClick();
        Activity ed = Host.follow(set, 3000);
        ((TextView) ed.findViewById(R.id.et_name)).setText(text);
        ed.findViewById(R.id.tv_send).performClick();
        Host.waitFor(ed::isFinishing, 5000);
        return ed;
    }

    static JsonObject info(String id) throws Exception {
        return call("GET", "im/group/" + id, null).getAsJsonObject("data");
    }

    @Test
    public void groupSettingsRenameNicknameNoticeMembersQuitDismiss() throws Exception {
        String id = group();
        ImGroupSettingActivity set = settings(id);
        // A name of one blank is refused, so the edit screen stays open.
        assertFalse(edit(set, R.id.ll_group_name, " ").isFinishing()); // an empty name is refused
        assertTrue(edit(set, R.id.ll_group_name, "Night shift").isFinishing());
        assertTrue(edit(set, R.id.ll_my_nickname, "Boss").isFinishing());
        assertTrue(edit(set, R.id.ll_notice, "Meet at nine").isFinishing());
        // The server is read directly to confirm that all three edits were stored.
        JsonObject g = info(id);
        assertEquals("Night shift", g.get("name").getAsString());
        assertEquals("Boss", g.get("userNickname").getAsString());
        assertEquals("Meet at nine", g.get("notice").getAsString());

        set = settings(id);
        // Only the direct children of rv_user's parent are searched, so the tv_name inside each
        // member tile is never matched.
        android.view.ViewGroup top = (android.view.ViewGroup) set.findViewById(R.id.rv_user).getParent();
        String name = null;
        for (int i = 0; i < top.getChildCount(); i++) // the screen's own tv_name, not a member tile's
            if (top.getChildAt(i).getId() == R.id.tv_name) name = ((TextView) top.getChildAt(i)).getText().toString();
        assertEquals("Night shift", name);
        set.findViewById(R.id.ll_group_code).performClick();
        // The group code screen shows the name followed by the member count in brackets.
        assertEquals("Night shift(3)", ((TextView) Host.follow(set, 3000).findViewById(R.id.tv_name)).getText().toString());
        set.findViewById(R.id.ll_all).performClick();
        Activity all = Host.follow(set, 3000);
        RecyclerView rv = all.findViewById(R.id.r_view);
        // The all-members list should hold three rows, and the nickname set above appears among
        // them.
        Host.waitFor(() -> rv.getChildCount() == 3, 3000);
        assertTrue(Host.visibleTexts(all).contains("Boss"));

        // B is no owner: the server refuses B's dismiss, and B's screen offers quitting
        as(b);
        // Kept in step with the session, as fresh() does for A.
        DataUtils.uuId = Integer.parseInt(uidB);
        // A code of 1 is the refusal expected from the server.
        assertEquals(1, call("POST", "im/group/dismiss/" + id, null).get("code").getAsInt());
        ImGroupSettingActivity bs = settings(id);
        assertEquals(View.VISIBLE, bs.findViewById(R.id.tv_logout_group).getVisibility());
        assertEquals(View.GONE, bs.findViewById(R.id.tv_del_group).getVisibility());
        bs.findViewById(R.id.tv_logout_group).performClick();
        assertTrue(Host.waitFor(bs::isFinishing, 5000));
        // Back as A to check that B's quit went through.
        as(A);
        DataUtils.uuId = Integer.parseInt(uidA);
        // After B quits, only A and C remain.
        assertEquals(2, members(id));
        ImGroupSettingActivity as = settings(id);
        as.findViewById(R.id.tv_del_group).performClick();
        assertTrue(Host.waitFor(as::isFinishing, 5000));
        // Once the group is dismissed, fetching it returns code 1.
        assertEquals(1, call("GET", "im/group/" + id, null).get("code").getAsInt());
    }

    /** Opens a list from the group management screen, taps the rows and saves. */
    static void pick(Activity mgr, int entry, int rows, int... tap) throws Exception {
        mgr.findViewById(entry).performClick();
        Activity l = Host.follow(mgr, 3000);
        RecyclerView rv = l.findViewById(R.id.rv_user);
        assertTrue(Host.waitFor(() -> rv.getChildCount() == rows, 5000));
        for (int i : tap) rv.getChildAt(i).performClick();
        l.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.waitFor(l::isFinishing, 5000));
    }

    /**
     * A linear search of the member list; it answers null when uid is absent, which makes the
     * callers' get() throw.
     */
    static JsonObject member(String id, String uid) throws Exception {
        for (com.google.gson.JsonElement m : call("GET", "im/group/" + id + "/members", null).getAsJsonArray("data"))
            if (m.getAsJsonObject().get("uuid").getAsString().equals(uid)) return m.getAsJsonObject();
        return null;
    }

    @Test
    public void groupAdminsAndMute() throws Exception {
        String id = group();
        ImGroupSettingActivity set = settings(id);
        set.findViewById(R.id.ll_manage).performClick();
        Activity mgr = Host.follow(set, 3000);
        // The add-manager list offers B and C, and row 0 is B, which the role checks confirm.
        pick(mgr, R.id.tv_add_manager, 2, 0);
        assertEquals(1, member(id, uidB).get("role").getAsInt());
        assertEquals(0, member(id, uidC).get("role").getAsInt());
        // The remove-manager list shows only B, the sole manager.
        pick(mgr, R.id.tv_remove_manager, 1, 0);
        assertEquals(0, member(id, uidB).get("role").getAsInt());
        // The mute list has all three members, and row 2 turns out to be C.
        pick(mgr, R.id.tv_manager_mute, 3, 2);
        assertTrue(member(id, uidC).get("mute").getAsBoolean());
        assertFalse(member(id, uidB).get("mute").getAsBoolean());
        // the muted member is listed as muted when the list opens again
        mgr.findViewById(R.id.tv_manager_mute).performClick();
        Activity l = Host.follow(mgr, 3000);
        RecyclerView rv = l.findViewById(R.id.rv_user);
        Host.waitFor(() -> rv.getChildCount() == 3, 5000);
        // The status icon on C's row must come from the ic_im_select resource.
        ImageView mark = rv.getChildAt(2).findViewById(R.id.iv_status);
        assertEquals(R.drawable.ic_im_select, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // Tapping iv_mute turns on mute for the whole group; the im_tip_17 toast marks completion
        // before the server is read.
        mgr.findViewById(R.id.iv_mute).performClick();
        Host.waitFor(() -> mgr.getString(R.string.im_tip_17).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(info(id).get("isAllMute").getAsBoolean());
    }

    /**
     * Returns the assets of the entry at index 2 of userWalletInfoVOList, as a BigDecimal so that
     * sums compare exactly.
     */
    static java.math.BigDecimal usdt() throws Exception {
        return call("GET", "pictetx/app/wallet/assets", null).getAsJsonObject("data").getAsJsonArray("userWalletInfoVOList")
                .get(2).getAsJsonObject().get("assets").getAsBigDecimal();
    }

    /**
     * Each call builds a fresh chat screen for the given target id and chat type.
     */
    static ConversationActivity chat(String type, String id) {
        return Robolectric.buildActivity(ConversationActivity.class, new Intent().putExtra("targetId", id)
                .putExtra("type", type).putExtra("title", "chat")).setup().get();
    }

    /**
     * Searches depth first in child order and returns the first view whose whole text equals text,
     * or null when none does.
     */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Opens the chat's plus board and taps the plugin titled title. */
    static void plugin(Activity chat, int title) {
        View root = chat.getWindow().getDecorView();
        viewWithText(root, "+").performClick();
        viewWithText(root, chat.getString(title)).performClick();
    }

    /** Sends a red packet from the chat's plus board; answers the packet screen. */
    static Activity sendRed(Activity chat, String count, String money, String pw) throws Exception {
        plugin(chat, R.string.im_rp);
        Activity red = Host.follow(chat, 3000);
        if (count != null) ((TextView) red.findViewById(R.id.et_amount)).setText(count);
        ((TextView) red.findViewById(R.id.et_money)).setText(money);
        // With submit disabled, the screen is returned unfinished and no password is entered.
        if (!red.findViewById(R.id.tv_submit).isEnabled()) return red;
        red.findViewById(R.id.tv_submit).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pv_code)).setText(pw);
        Host.waitFor(red::isFinishing, 5000);
        return red;
    }

    /**
     * Answers null when the latest message is missing or is not a red packet.
     */
    static RedPacketMsg lastRed(String type, String id) {
        Message[] last = new Message[1];
        RongIMClient.getInstance().getHistoryMessages("group".equals(type) ? Conversation.ConversationType.GROUP
                : Conversation.ConversationType.PRIVATE, id, -1, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override public void onSuccess(List<Message> m) { last[0] = m.isEmpty() ? null : m.get(0); }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        Host.waitFor(() -> last[0] != null, 2000);
        return last[0] != null && last[0].getContent() instanceof RedPacketMsg ? (RedPacketMsg) last[0].getContent() : null;
    }

    @Test
    public void sendRedPacketInPrivateAndGroupChat() throws Exception {
        java.math.BigDecimal before = usdt();
        ConversationActivity chat = chat("private", uidB);
        // The wrong trade password leaves the screen open, and nothing is sent.
        assertFalse(sendRed(chat, null, "1.5", "654321").isFinishing()); // a wrong trade password is refused
        assertTrue(sendRed(chat, null, "1.5", "123456").isFinishing());
        assertNotNull(lastRed("private", uidB));
        String id = group();
        // A fresh chat screen is opened for each attempt, so the refused one leaves no state
        // behind.
        assertFalse(sendRed(chat("group", id), "0", "0.9", "123456").isFinishing()); // no packets: submit stays off
        assertTrue(sendRed(chat("group", id), "3", "0.9", "123456").isFinishing());
        assertNotNull(lastRed("group", id));
        // 1.5 + 0.9 = 2.4 is charged once; the two refused attempts must not change the balance,
        // and compareTo ignores scale.
        assertEquals(0, before.subtract(new java.math.BigDecimal("2.4")).compareTo(usdt()));
    }

    /**
     * Answers the first RecyclerView found depth first, which in the chat window is taken to be
     * the message list.
     */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView v = list(((android.view.ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        return null;
    }

    /**
     * content is the packet message's JSON; its uuid names the packet for the detail call.
     */
    static JsonObject detail(String content) throws Exception {
        String rid = JsonParser.parseString(content).getAsJsonObject().get("uuid").getAsString();
        return call("POST", "pictetx/open/red_envelopes/detail/" + rid, null).getAsJsonObject("data");
    }

    @Test
    public void openRedPacketAndSeeWhoGotWhat() throws Exception {
        String id = group();
        ConversationActivity chat = chat("group", id);
        sendRed(chat, "2", "0.9", "123456");
        String content = lastRed("group", id).getContent();
        RecyclerView msgs = list(chat.getWindow().getDecorView());
        Host.waitFor(() -> msgs.getChildCount() > 0, 3000);
        // The last laid-out row is the packet that was just sent.
        msgs.getChildAt(msgs.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        Activity det = Host.follow(chat, 3000);
        TextView past = det.findViewById(R.id.tv_past_due);
        // The amount line starts with ¥ once A's share has loaded.
        assertTrue(Host.waitFor(() -> past.getText().toString().startsWith("¥"), 5000));
        assertEquals(det.getString(R.string.im_lqcg), ShadowToast.getTextOfLatestToast());
        // A second open by A returns code 1.
        assertEquals(1, call("POST", "pictetx/open/red_envelopes/" + JsonParser.parseString(content).getAsJsonObject().get("uuid").getAsString(), null)
                .get("code").getAsInt()); // each user opens it once

        as(b);
        // B opens the detail screen directly with the same extras the chat would pass.
        Activity bd = Robolectric.buildActivity(ImRedDetailActivity.class, new Intent().putExtra("redId", content)
                .putExtra("targetId", id).putExtra("red_type", "group").putExtra("user_state", 2)).setup().get();
        TextView bPast = bd.findViewById(R.id.tv_past_due);
        assertTrue(Host.waitFor(() -> bPast.getText().toString().startsWith("¥"), 5000));
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (com.google.gson.JsonElement r : detail(content).getAsJsonArray("receiveUser"))
            sum = sum.add(r.getAsJsonObject().get("money").getAsBigDecimal());
        // Both takers' shares add up to the whole 0.9.
        assertEquals(0, new java.math.BigDecimal("0.9").compareTo(sum));

        // C comes too late: the packet is empty, and the screen says so
        as(c);
        Activity cd = Robolectric.buildActivity(ImRedDetailActivity.class, new Intent().putExtra("redId", content)
                .putExtra("targetId", id).putExtra("red_type", "group").putExtra("user_state", 2)).setup().get();
        TextView cPast = cd.findViewById(R.id.tv_past_due);
        // C gets the im_rp_meiqiangdao text because both packets are already taken.
        assertTrue(Host.waitFor(() -> cd.getString(R.string.im_rp_meiqiangdao).equals(cPast.getText().toString()), 5000));
        RecyclerView takers = cd.findViewById(R.id.rv_red);
        assertEquals(2, takers.getAdapter().getItemCount());
        // Waits until both taker rows have been laid out with a nonzero height.
        assertTrue(Host.waitFor(() -> takers.getHeight() > 0 && takers.getChildCount() == 2 && takers.getChildAt(1).getHeight() > 0, 3000));
    }

    /**
     * Like lastRed, but returns the raw message, or null after two seconds without one.
     */
    static Message last(Conversation.ConversationType type, String id) {
        Message[] last = new Message[1];
        RongIMClient.getInstance().getHistoryMessages(type, id, -1, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override public void onSuccess(List<Message> m) { last[0] = m.isEmpty() ? null : m.get(0); }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        Host.waitFor(() -> last[0] != null, 2000);
        return last[0];
    }

    @Test
    public void chatPluginsOpenPickerAndCall() throws Exception {
        // Granting these permissions up front keeps the plugins from stopping to ask for them.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ConversationActivity chat = chat("private", uidC);
        View root = chat.getWindow().getDecorView();
        java.io.File png = new java.io.File(chat.getCacheDir(), "p.png");
        // Writes an 8×8 PNG into the cache directory to serve as the picked picture.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        RecyclerView msgs = list(root);
        for (int t : new int[]{R.string.im_album, R.string.im_xj}) {
            plugin(chat, t);
            // Both entries must start a picker for a result with ACTION_GET_CONTENT.
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // Hands the file Uri back as the picker's result, as the system would.
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
            // The condition is never true, so this just runs the looper for about 300 ms.
            Host.waitFor(() -> false, 300);
            assertTrue(last(Conversation.ConversationType.PRIVATE, uidC).getContent() instanceof ImageMessage);
            // the chat row shows the picture
            assertTrue(ImJobsTest.until(() -> msgs.getChildAt(msgs.getChildCount() - 1) instanceof ImageView
                    && ((ImageView) msgs.getChildAt(msgs.getChildCount() - 1)).getDrawable() != null));
        }
        plugin(chat, R.string.im_audio);
        boolean called = false;
        // A call counts as placed when any RongCallKit log line mentions both AUDIO and C's uid.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("RongCallKit")) called |= l.msg.contains("AUDIO") && l.msg.contains(uidC);
        assertTrue(called);
        // a group chat has no call entry
        assertEquals(null, viewWithText(chat("group", group()).getWindow().getDecorView(), chat.getString(R.string.im_audio)));
    }
}
