/*
 * Robolectric tests that drive the app's IM screens end to end against the server that Host starts
 * once per class. Each test registers or logs in users over HTTP and sets up friendships or groups
 * through direct API calls. It then walks the UI from WelcomeActivity into MainActivity and checks
 * views, toasts and the RongIMClient history. Before every test, Host state, the static
 * DataUtils.userBean and ImFragment.selfInfo are cleared and the IM client is logged out, so no
 * test inherits the previous login. The UI helpers find a shown TextView by its text, click it or
 * a listening ancestor, then let the main looper run so list layouts settle before the next check.
 */
package com.quadetix.xj;


import java.util.Map;

import java.util.HashMap;

import com.quadetix.xj.bean.LoginInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.imHelper.ImFragment;
import com.quadetix.xj.imHelper.activity.ConversationActivity;
import com.quadetix.xj.imHelper.activity.ImFriendInfoActivity;
import com.quadetix.xj.imHelper.activity.ImSearchFriendActivity;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;
import com.quadetix.xj.utils.AESUtils;
import com.quadetix.xj.utils.DataUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The IM home (from Me → Messages), chats, friends and the QR card, against the stand-in server and IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    /**
     * The preset admin account and every user that newUser registers share this password, and
     * befriend, imHome and the tests log in with it.
     */
    static final String ADMIN = "13800000000", PWD = "abc123456";

    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void fresh() {
        Host.reset();
        // These static caches live on between tests in the same JVM, so they are reset here along
        // with the IM session.
        DataUtils.userBean = null;
        ImFragment.selfInfo = null;
        RongIMClient.getInstance().logout();
    }

    // ---------------------------------------------------------------- helpers

    /** A new user registered on the stand-in server (SMS code read from it); answers {mobile, id}. */
    static String[] newUser() throws Exception {
        // The mobile is 139 followed by eight digits: nextInt(89999999) gives 0 to 89999998, so
        // the suffix lies in 10000000 to 99999998; for example, 42 gives 13910000042.
        String m = "139" + (10000000 + new Random().nextInt(89999999));
        String base = System.getProperty("xj.baseUrl");
        OkHttpClient http = new OkHttpClient();
        // Asks the server to issue an SMS code for the number, closing the reply unread;
        // lastSmsCode then reads that code back from the server object.
        http.newCall(new Request.Builder().url(base + "admin/mobile/register/" + m).build()).execute().close();
        JsonObject p = new JsonObject();
        p.addProperty("mobile", m);
        p.addProperty("password", AESUtils.Encrypt(PWD));
        p.addProperty("mobileCaptcha", Host.server.lastSmsCode(m));
        // Registers with the password AES-encrypted, in the same form the token request below
        // sends it.
        http.newCall(new Request.Builder().url(base + "pictetx/app/user/register")
                .post(RequestBody.create(MediaType.parse("application/json"), p.toString())).build()).execute().close();
        // the register reply names the user only; the id comes with its token
        ApiManager.getInstence().getDailyService().get(Api.VERIFICATIONIMG + "?randomStr=ImageCode").execute().body().close();
        // The password grant sends username and password as a form, with the image code for
        // randomStr ImageCode in the query, and answers a LoginInfoBean whose user_info carries
        // the numeric id.
        Map<String, Object> form = new HashMap<>();
        form.put("username", m);
        form.put("password", AESUtils.Encrypt(PWD));
        LoginInfoBean bean = ApiManager.getInstence().getDailyService().getLoginInfo("auth/oauth/token?randomStr=ImageCode&code="
                + Host.server.captchaCode("ImageCode") + "&grant_type=password", form).execute().body();
        // Index 0 is the mobile and index 1 the id as a string; befriend, history and the tests
        // rely on this order.
        return new String[]{m, String.valueOf(bean.getUser_info().getId())};
    }

    /** Calls the stand-in server as the logged-in user; answers the reply envelope. */
    static JsonObject call(String path, String json) throws Exception {
        // A null json means GET; any other value is posted as the JSON body. Both go out with the
        // header from Api.getLoginRearHead(), so they run as whoever logged in last.
        okhttp3.ResponseBody b = json == null ? ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), path).execute().body()
                : ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), path,
                RequestBody.create(MediaType.parse("application/json"), json)).execute().body();
        // The body is read once, as a string, and parsed into the reply object whose code and data
        // fields callers read.
        return JsonParser.parseString(b.string()).getAsJsonObject();
    }

    /** from asks to, to accepts: a fixture for the jobs that need a friend. */
    static void befriend(String fromMobile, String[] to) throws Exception {
        // The request is created as fromMobile, naming the target by its id in friendUuid.
        Host.login(fromMobile, PWD);
        call("im/friendReq/create", "{\"friendUuid\":" + to[1] + "}");
        Host.login(to[0], PWD);
        // Takes the first entry of the receiver's request list, relying on the request just
        // created being first for a freshly registered user.
        String id = call("im/friendReq/List", null).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Status 1 is sent as the receiver, which makes the two users friends for the tests that
        // follow.
        call("im/friendReq/examine", "{\"id\":" + id + ",\"status\":1}");
    }

    /** Logs in, starts the app and opens the IM home from Me → Messages; waits for the own name and the connect. */
    static MainActivity imHome(String mobile) throws Exception {
        // The login comes before the activity is built, so the welcome screen starts as this user.
        Host.login(mobile, PWD);
        // Host.follow gets up to 8000 ms for the welcome screen to move on; the cast makes the
        // test fail at once if it lands anywhere but MainActivity.
        MainActivity main = (MainActivity) Host.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        // Binds the content root's first child to reach the bottom tab bar and opens the Me tab.
        ActMainBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).rbMy.performClick();
        // until lets the looper run so the Me page can lay out its me_16 entry before it is
        // clicked.
        assertTrue(until(() -> find(main.getWindow().getDecorView(), main.getString(R.string.me_16)) != null));
        click(main, main.getString(R.string.me_16));
        // Ready means a visible ImFragment exists and its tv_name holds some text; the second wait
        // then treats a non-null IM user id as connected.
        assertTrue(Host.waitFor(() -> im(main) != null && ((TextView) im(main).findViewById(R.id.tv_name)).length() > 0, 5000));
        assertTrue(Host.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null, 3000));
        return main;
    }

    /**
     * Answers the root view of the first visible ImFragment, or null while none is visible, which
     * imHome polls on.
     */
    static View im(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ImFragment && f.isVisible()) return f.getView();
        return null;
    }

    /**
     * A depth-first search for a shown TextView whose text equals the string. Hidden subtrees are
     * skipped whole, and the first match in child order wins.
     */
    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the shown text, or the nearest ancestor that listens for clicks. */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The searched text becomes the failure message when no shown view matches.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // A condition that never holds makes until run all 60 rounds, giving the click's effects
        // and the layout time to settle before returning.
        until(() -> false);
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Answers an empty string when the id is not in the activity's hierarchy.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    static boolean shows(Activity a, String text) {
        // On failure the visible texts are printed, so a missing label can be seen in the test
        // output.
        if (until(() -> Host.visibleTexts(a).contains(text))) return true;
        System.out.println("NOT SHOWN " + text + " in " + Host.visibleTexts(a));
        return false;
    }

    static boolean toast(String text) {
        // Waits up to 4000 ms for the latest toast to equal the text exactly; a toast left from an
        // earlier step with the same text would also pass.
        return Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 4000);
    }

    /** Like Host.waitFor, but lets the clock run so that layout passes (RecyclerView items) happen too. */
    static boolean until(java.util.function.BooleanSupplier c) {
        // Each of the 60 rounds polls for 50 ms and then advances the main looper by 20 ms. A
        // final check after the loop decides when the condition never held in time.
        for (int i = 0; i < 60; i++) {
            if (Host.waitFor(c, 50)) return true;
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return c.getAsBoolean();
    }

    static String nick(String mobile) {
        // The display name the tests expect for a new user is U plus the last four digits; for
        // example, 13912345678 gives U5678.
        return "U" + mobile.substring(mobile.length() - 4);
    }

    // ---------------------------------------------------------------- jobs

    /** The IM home connects with the IM token, shows me and my friends. */
    @Test
    public void imHomeConnectsAndListsFriends() throws Exception {
        String[] b = newUser();
        befriend(ADMIN, b);
        MainActivity main = imHome(ADMIN);
        // The IM client must be logged in under the server id of the own user.
        assertEquals(String.valueOf(ImFragment.selfInfo.getId()), RongIMClient.getInstance().getCurrentUserId());
        assertEquals("Admin", ((TextView) im(main).findViewById(R.id.tv_name)).getText().toString());
        click(main, main.getString(R.string.im_tab_contacts));
        // The friends entry on the contacts page is clicked directly by its id rather than by its
        // text.
        main.findViewById(R.id.ll_friend).performClick();
        assertTrue(shows(main, nick(b[0])));
    }

    /** Open a private chat from the friend list and send a text; the chat and the IM home show it. */
    @Test
    public void privateChatSendsText() throws Exception {
        String[] b = newUser();
        befriend(ADMIN, b);
        MainActivity main = imHome(ADMIN);
        click(main, main.getString(R.string.im_tab_contacts));
        main.findViewById(R.id.ll_friend).performClick();
        assertTrue(shows(main, nick(b[0])));
        click(main, nick(b[0]));
        Activity chat = Host.follow(main, 3000);
        assertTrue(chat instanceof ConversationActivity);
        assertTrue(shows(chat, nick(b[0])));
        // The first shown EditText in breadth-first order is taken as the message input.
        EditText input = find(chat, EditText.class);
        // A whitespace-only message must not be sent, which the history size of 1 below confirms.
        input.setText("   ");
        click(chat, chat.getString(R.string.im_send));
        input.setText("hello there");
        click(chat, chat.getString(R.string.im_send));
        assertTrue(shows(chat, "hello there"));
        // The private conversation is keyed by the friend's id, index 1 of the user pair.
        List<Message> got = history(b[1]);
        assertEquals(1, got.size());
        assertEquals("hello there", ((TextMessage) got.get(0).getContent()).getContent());
    }

    /**
     * Turns the async history callback into a return value: the one-element array carries the list
     * out of the callback, and null comes back when onError fires or 2000 ms pass.
     */
    static List<Message> history(String target) {
        @SuppressWarnings("unchecked") List<Message>[] r = new List[1];
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, target, -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                r[0] = list;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        Host.waitFor(() -> r[0] != null, 2000);
        return r[0];
    }

    /**
     * Breadth-first walk from the decor view that answers the first shown view of the type, or
     * null when there is none.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(Activity a, Class<T> type) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (type.isInstance(v) && v.isShown()) return (T) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    /** + → add friend → search by phone → info → add: the request reaches the other user; myself and unknown are refused. */
    @Test
    public void searchUserAndSendFriendRequest() throws Exception {
        String[] b = newUser();
        MainActivity main = imHome(ADMIN);
        // The plus icon opens a dialog, and that dialog's add-friend row starts the search screen.
        main.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_add).performClick();
        Activity search = Host.follow(main, 3000);
        assertTrue(search instanceof ImSearchFriendActivity);
        // Each pair is a phone number and the toast it must cause: the own number and an
        // unregistered number are both refused.
        for (String[] c : new String[][]{{ADMIN, search.getString(R.string.im_search_my)}, {"13999999999", search.getString(R.string.im_search_fail)}}) {
            EditText et = search.findViewById(R.id.et_search);
            et.setText(c[0]);
            shadowOf(search).setCurrentFocus(et); // Robolectric's activity keeps its own current focus
            // Fires the search as the keyboard's search key would.
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(c[1], toast(c[1]));
        }
        EditText et = search.findViewById(R.id.et_search);
        et.setText(b[0]);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity info = Host.follow(search, 3000);
        assertTrue(info instanceof ImFriendInfoActivity);
        assertTrue(shows(info, nick(b[0])));
        info.findViewById(R.id.tv_add).performClick();
        assertTrue(toast(info.getString(R.string.im_tip5)));
        // Sending the request also closes the info screen.
        assertTrue(info.isFinishing());
        Host.login(b[0], PWD);
        // The request is checked from the receiver's side, after logging in as that user.
        assertEquals(1, call("im/friendReq/List", null).getAsJsonArray("data").size());
    }

    /** The new-friends list from the contacts page; accepting makes both sides friends and greets through ImHelper. */
    @Test
    public void acceptFriendRequest() throws Exception {
        String[] b = newUser();
        String admin = adminId();
        // adminId leaves admin logged in, so b logs in again here to send the request to admin.
        Host.login(b[0], PWD);
        call("im/friendReq/create", "{\"friendUuid\":" + admin + "}");
        MainActivity main = imHome(ADMIN);
        click(main, main.getString(R.string.im_tab_contacts));
        main.findViewById(R.id.ll_new_friend).performClick();
        Activity list = Host.follow(main, 3000);
        assertTrue(shows(list, nick(b[0])));
        click(list, list.getString(R.string.im_tip_tongyi));
        assertTrue(toast(list.getString(R.string.bank9)));
        // Accepting sends a greeting, whose text is im_tip_tgrz, into the private chat with b.
        assertEquals(list.getString(R.string.im_tip_tgrz), ((TextMessage) history(b[1]).get(0).getContent()).getContent());
        boolean friends = false;
        // friends turns true once any entry's uuid equals b's id and stays true.
        for (com.google.gson.JsonElement f : call("im/userFriend/List", null).getAsJsonObject("data").getAsJsonArray("friendList")) {
            friends |= f.getAsJsonObject().get("uuid").getAsString().equals(b[1]);
        }
        assertTrue(friends);
        // The friendship must also show from b's side, with admin as b's first friend.
        Host.login(b[0], PWD);
        assertEquals(admin, call("im/userFriend/List", null).getAsJsonObject("data").getAsJsonArray("friendList")
                .get(0).getAsJsonObject().get("uuid").getAsString());
    }

    /**
     * Logs in as admin as a side effect, so callers carry on as admin.
     */
    static String adminId() throws Exception {
        Host.login(ADMIN, PWD);
        return call("pictetx/app/user/info", null).getAsJsonObject("data").get("id").getAsString();
    }

    /** Rule: a friend request to oneself is refused by the server too. */
    @Test
    public void requestToOneselfRefused() throws Exception {
        String id = adminId();
        JsonObject r = call("im/friendReq/create", "{\"friendUuid\":" + id + "}");
        // Code 1 is the refusal, and the server stores no request, so the list stays empty.
        assertEquals(1, r.get("code").getAsInt());
        assertEquals(0, call("im/friendReq/List", null).getAsJsonArray("data").size());
    }

    /**
     * Goes from the contacts tab through the friends list to the row showing name, and answers the
     * screen that opens.
     */
    static Activity openChat(MainActivity main, String name) throws Exception {
        click(main, main.getString(R.string.im_tab_contacts));
        main.findViewById(R.id.ll_friend).performClick();
        assertTrue(shows(main, name));
        click(main, name);
        return Host.follow(main, 3000);
    }

    /** Chat → settings: remark the friend, block them; the block list shows them. */
    @Test
    public void friendRemarkAndBlock() throws Exception {
        String[] b = newUser();
        befriend(ADMIN, b);
        MainActivity main = imHome(ADMIN);
        Activity chat = openChat(main, nick(b[0]));
        // On the chat screen, iv_send opens the chat settings.
        chat.findViewById(R.id.iv_send).performClick();
        Activity setting = Host.follow(chat, 3000);
        // Lets the settings screen lay out before its rows are clicked.
        until(() -> false);
        setting.findViewById(R.id.ll_mark).performClick();
        Activity modify = Host.follow(setting, 3000);
        ((EditText) modify.findViewById(R.id.et_name)).setText("Bob");
        click(modify, modify.getString(R.string.im_tip9));
        assertTrue(until(() -> modify.isFinishing()));
        // The server now holds the remark in the friend's mark field.
        assertEquals("Bob", call("im/userFriend/friendDetail/" + b[1], null).getAsJsonObject("data").get("mark").getAsString());
        click(setting, setting.getString(R.string.im_add_hmd));
        assertTrue(toast(setting.getString(R.string.im_lh_cg)));
        // Both screens are finished so that the contacts clicks below reach the main activity.
        setting.finish();
        chat.finish();
        click(main, main.getString(R.string.im_tab_contacts));
        main.findViewById(R.id.ll_black_friend).performClick();
        Activity black = Host.follow(main, 3000);
        // The block list shows the friend under the remark rather than the nickname.
        assertTrue(shows(black, "Bob"));
    }

    /** IM home search → friends and groups matching the key (a group's row opens its chat); no match → the code's tip. */
    @Test
    public void searchFriends() throws Exception {
        String[] b = newUser();
        befriend(ADMIN, b);
        // The last four digits of the 11-digit mobile are in both the nickname and the group name,
        // so one search matches both.
        String key = b[0].substring(7);
        Host.login(ADMIN, PWD);
        // Creates a group with b as its member, named with the key.
        call("im/group/create", "{\"membersUUID\":[" + b[1] + "],\"name\":\"Team " + key + "\"}");
        MainActivity main = imHome(ADMIN);
        im(main).findViewById(R.id.tv_search).performClick();
        Activity search = Host.follow(main, 3000);
        EditText et = search.findViewById(R.id.et_search);
        // A key that matches nothing must bring the im_tip_sswx toast.
        et.setText("zzzz");
        search.findViewById(R.id.iv_search).performClick();
        assertTrue(toast(search.getString(R.string.im_tip_sswx)));
        et.setText(key);
        search.findViewById(R.id.iv_search).performClick();
        assertTrue(shows(search, nick(b[0])));
        click(search, "Team " + key);
        Activity chat = Host.follow(search, 3000);
        assertTrue(chat instanceof ConversationActivity);
        // The chat title shows the group name with its member count, 2 here: admin and b.
        assertTrue(shows(chat, "Team " + key + "(2)"));
    }

    /** Me → account → my QR card; a long press saves it. */
    @Test
    public void myQrCard() throws Exception {
        Host.login(ADMIN, PWD);
        MainActivity main = (MainActivity) Host.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        ActMainBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).rbMy.performClick();
        // Lets the Me page lay out before the avatar row is clicked.
        until(() -> false);
        main.findViewById(R.id.avatarLayout).performClick();
        Activity account = Host.follow(main, 3000);
        until(() -> false);
        account.findViewById(R.id.ll_qr_code).performClick();
        Activity card = Host.follow(account, 3000);
        assertTrue(shows(card, "Admin"));
        // Storage permissions are granted before the long press saves the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // Writes to the first image URI in the external media store are captured in png, so the
        // saved picture can be decoded.
        shadowOf(card.getContentResolver()).registerOutputStream(android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        card.findViewById(R.id.iv_code).performLongClick();
        assertTrue(toast(card.getString(R.string.tip_20)));
        // the album holds a picture of the whole card: avatar, QR code and name
        android.graphics.Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        View cardView = card.findViewById(R.id.ll_card);
        // The saved bitmap must be as tall as the card layout, which is itself taller than the QR
        // image alone.
        assertTrue(saved != null && saved.getHeight() == cardView.getHeight() && cardView.getHeight() > card.findViewById(R.id.iv_code).getHeight());
    }
}
