/*
 * Creates users, invitation chains and purchases directly through the app's Retrofit service
 * against the StubServer, then opens the team, team-performance, invite-friends, poster and invite
 * screens to check what they show, copy and share. Random phone numbers keep each test's users
 * distinct, because the server is started once per class and keeps earlier registrations. The
 * tests run on a 360×1600 dp screen, so lists have room to lay out their rows. Each registration
 * requests an SMS code first, because the register call needs the code the server recorded.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quadetix.xj.bean.RegisteredBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.RetrofitService;
import com.quadetix.xj.ui.activity.InviteFriendsActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.PostersActivity;
import com.quadetix.xj.ui.activity.RegisteredActivity;
import com.quadetix.xj.ui.activity.TeamListActivity;
import com.quadetix.xj.ui.activity.TeamPerformanceActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Team by level, team performance, invite friends and the invite rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TeamInviteJobsTest {
    /**
     * Unseeded, so numbers differ between runs as well as between tests.
     */
    private static final Random RND = new Random();

    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshStore() {
        Host.reset();
    }

    private static String mobile() {
        // Always gives 11 digits: nextInt(89999999) ranges from 0 to 89999998, giving 13910000000
        // to 13999999998.
        return "139" + (10000000 + RND.nextInt(89999999));
    }

    /** Registers a user as RegisteredActivity sends it, with the SMS code the stand-in "sent". */
    private static String register(String mobile, String invite) throws Exception {
        RetrofitService svc = ApiManager.getInstence().getDailyService();
        // Asks for a registration SMS with area 86, so the server records a code for this number.
        svc.get("Basic <CLIENT_CREDENTIALS>", "admin/mobile/register/" + mobile + "?area=86").execute().body().close();
        RegisteredBean r = new RegisteredBean();
        r.setMobile(mobile);
        r.setUsername(mobile);
        r.setPassword("abc123456");
        r.setMobileCaptcha(Host.server.lastSmsCode(mobile));
        r.setInviteUser(invite);
        // Sends the bean as UTF-8 JSON in the same form RegisteredActivity posts it.
        RequestBody b = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(r));
        String reply = svc.post("Basic <CLIENT_CREDENTIALS>", "pictetx/app/user/register", b).execute().body().string();
        // The reply must carry code 0, otherwise the reply itself is the failure message.
        assertTrue(reply, reply.contains("\"code\":0"));
        return mobile;
    }

    /** The user verifies real name, sets a trade password and buys the CNY product 1 for the amount. */
    private static void buy(String mobile, String cny) throws Exception {
        // Logging in first sets the token that getLoginRearHead builds the header from.
        Host.login(mobile, "abc123456");
        RetrofitService svc = ApiManager.getInstence().getDailyService();
        String h = Api.getLoginRearHead();
        Map<String, Object> f = new HashMap<>();
        f.put("fullname", "Li Si");
        f.put("idcardNo", "110101199003070011");
        svc.post(h, "pictetx/app/certification", f).execute().body().close();
        // Verification init returns a certifyId, which the describe call needs to complete the
        // check.
        String init = svc.post(h, "pictetx/smart/verify/init", new HashMap<>()).execute().body().string();
        svc.get(h, "pictetx/smart/verify/describe?certifyId=" + JsonParser.parseString(init).getAsJsonObject()
                .getAsJsonObject("data").get("certifyId").getAsString()).execute().body().close();
        // Requests an SMS code for the trade-password change, which the next call sends.
        svc.get(h, "admin/mobile/" + mobile).execute().body().close();
        f.clear();
        f.put("mobile", mobile);
        f.put("newSecpwd", "123456");
        f.put("mobileCaptcha", Host.server.lastSmsCode(mobile));
        svc.post(h, "pictetx/app/user/secpwd/mobile", f).execute().body().close();
        f.clear();
        f.put("projectid", "1");
        f.put("amount", cny);
        f.put("secpwd", "123456");
        // Buys product 1 for the given CNY amount, paid with the trade password just set.
        String reply = svc.post(h, "pictetx/app/contract", f).execute().body().string();
        assertTrue(reply, reply.contains("\"code\":0"));
    }

    /** Logs in and goes from WelcomeActivity to MainActivity's My tab. */
    private static MainActivity myTab(String mobile) throws Exception {
        Host.login(mobile, "abc123456");
        MainActivity main = (MainActivity) Host.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        main.findViewById(R.id.rb_my).performClick();
        // Waits 300 ms for the My tab to load.
        Host.waitFor(() -> false, 300);
        return main;
    }

    private static boolean shows(Activity a, String text) {
        return Host.visibleTexts(a).contains(text);
    }

    /** Whether the tab's own list shows the text (the pager keeps its neighbours laid out too). */
    private static boolean onPage(ViewPager vp, int page, String text) {
        // Uses the fragment the adapter returns for the page, because neighbouring pages stay laid
        // out and would match if the whole activity were searched.
        android.view.View v = ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, and a page that has no view yet
        // matches nothing.
        if (v != null) v.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void teamByLevelFromProfile() throws Exception {
        // a invites b and c, and b invites d, so a has two members at level 1 and one at level 2.
        String a = register(mobile(), ""), b = register(mobile(), a), c = register(mobile(), a), d = register(mobile(), b);
        MainActivity main = myTab(a);
        TextView num = main.findViewById(R.id.teamNumText);
        // The count of 3 includes the member two levels down.
        assertTrue(Host.waitFor(() -> "3".equals(num.getText().toString()), 5000));

        main.findViewById(R.id.teamLayout).performClick();
        Activity team = Host.follow(main, 5000);
        assertTrue(team instanceof TeamListActivity);
        assertTrue(Host.waitFor(() -> shows(team, b) && shows(team, c) && shows(team, d), 5000));
        ViewPager vp = team.findViewById(R.id.vp_view);
        // Page 1 lists only level 1 (b and c), page 2 only level 2 (d), while page 0 shows all
        // three.
        vp.setCurrentItem(1);
        assertTrue(Host.waitFor(() -> onPage(vp, 1, b) && onPage(vp, 1, c) && !onPage(vp, 1, d), 5000));
        vp.setCurrentItem(2);
        assertTrue(Host.waitFor(() -> onPage(vp, 2, d) && !onPage(vp, 2, b), 5000));
        vp.setCurrentItem(3);
        // nobody at level 3: the tab shows its empty view
        assertTrue(Host.waitFor(() -> ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(3).getView() != null
                && ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(3).getView().findViewById(R.id.ll_empty).isShown(), 5000));
    }

    @Test
    public void teamPerformanceListsMembers() throws Exception {
        String a = register(mobile(), ""), b = register(mobile(), a), c = register(mobile(), b);
        buy(b, "700");
        buy(c, "1400");
        Host.login(a, "abc123456");
        Activity perf = Robolectric.buildActivity(TeamPerformanceActivity.class).setup().get();
        // each member's row carries its own contracts (in USDT at 7 CNY), the totals sum them
        TextView total = perf.findViewById(R.id.tv_amount);
        // 700 CNY ÷ 7 = 100.00 and 1400 ÷ 7 = 200.00 USDT.
        assertTrue(Host.waitFor(() -> shows(perf, b) && shows(perf, c) && shows(perf, "100.00") && shows(perf, "200.00")
                && total.getText().length() > 0, 5000));
        // The total is 100.00 + 200.00 = 300.00, so it includes the member two levels down.
        assertEquals("300.00", total.getText().toString());
    }

    @Test
    public void inviteFriendsShowsCodeLinkTasksAndSavesPoster() throws Exception {
        String a = register(mobile(), "");
        MainActivity main = myTab(a);
        main.findViewById(R.id.inviteBtn).performClick();
        Activity inv = Host.follow(main, 5000);
        assertTrue(inv instanceof InviteFriendsActivity);
        assertTrue(Host.waitFor(() -> shows(inv, a), 5000));
        TextView link = inv.findViewById(R.id.tv_invite_link);
        // The invite link ends with the user's own number as its invite code.
        assertTrue(link.getText().toString().endsWith("?invite=" + a));
        // A QR image bitmap is drawn.
        assertNotNull(((BitmapDrawable) ((android.widget.ImageView) inv.findViewById(R.id.ifv)).getDrawable()).getBitmap());
        assertTrue(Host.waitFor(() -> shows(inv, "Invite 1 friend: 10 points") && shows(inv, "Invite 5 friends: 100 points"), 5000));

        // The first copy button copies the code and the second copies the link.
        inv.findViewById(R.id.ifv_copy1).performClick();
        ClipboardManager cm = (ClipboardManager) inv.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(a, cm.getPrimaryClip().getItemAt(0).getText().toString());
        inv.findViewById(R.id.ifv_copy2).performClick();
        assertEquals(link.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        inv.findViewById(R.id.tv_send_friends).performClick();
        android.content.Intent chooser = shadowOf(inv).getNextStartedActivity();
        // Sharing starts a chooser that wraps the send intent, which carries the link as its text.
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(link.getText().toString(), send.getStringExtra(android.content.Intent.EXTRA_TEXT));

        inv.findViewById(R.id.generate_invitation_posters).performClick();
        Activity poster = Host.follow(inv, 5000);
        assertTrue(poster instanceof PostersActivity);
        assertTrue(shows(poster, "UID：" + a));
        // A long press opens the save dialog.
        poster.findViewById(R.id.cl_root).performLongClick();
        Host.waitFor(() -> false, 200);
        // the dialog's "yes" asks for storage, which the user allows, and saves the poster to the album
        shadowOf(poster.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dlg.findViewById(R.id.tv_esc).performClick();
        assertTrue(Host.waitFor(() -> poster.getString(R.string.xj_jtcg).equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void invitePageShowsCodeLinkAndRule() throws Exception {
        String a = register(mobile(), "");
        Host.login(a, "abc123456");
        // Built directly, since the login above already stored the token.
        Activity inv = Robolectric.buildActivity(com.quadetix.xj.ui.activity.InviteActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> shows(inv, inv.getString(R.string.invite_code) + a), 5000));
        TextView url = inv.findViewById(R.id.tv_url);
        assertTrue(url.getText().toString().endsWith("?invite=" + a));
        inv.findViewById(R.id.tv_button).performClick();
        ClipboardManager cm = (ClipboardManager) inv.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        android.webkit.WebView web = inv.findViewById(R.id.webview);
        // The rule is loaded into the WebView from an inviteRule URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("inviteRule"));
    }

    @Test
    public void newUserWithInviteCodeJoinsInvitersTeam() throws Exception {
        String a = register(mobile(), "");
        MainActivity main = myTab(a);
        TextView num = main.findViewById(R.id.teamNumText);
        // a starts with an empty team.
        assertTrue(Host.waitFor(() -> "0".equals(num.getText().toString()), 5000));

        Activity reg = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        String m = mobile();
        ((TextView) reg.findViewById(R.id.ed_user)).setText(m);
        reg.findViewById(R.id.tv_send).performClick();
        // Waits until the server has recorded a code for the new number before using it.
        assertTrue(Host.waitFor(() -> Host.server.lastSmsCode(m) != null, 5000));
        ((TextView) reg.findViewById(R.id.ed_code)).setText(Host.server.lastSmsCode(m));
        ((TextView) reg.findViewById(R.id.ed_pwd)).setText("abcd12345");
        ((TextView) reg.findViewById(R.id.ed_pwd2)).setText("abcd12345");
        ((android.widget.CheckBox) reg.findViewById(R.id.ck_box)).setChecked(true);
        // an unknown invite code is refused and nobody joins
        ((TextView) reg.findViewById(R.id.ed_invite)).setText("19900000000");
        reg.findViewById(R.id.registered).performClick();
        // The server's message is shown verbatim, and the screen stays open.
        assertTrue(Host.waitFor(() -> "invite code not found".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(reg.isFinishing());

        ((TextView) reg.findViewById(R.id.ed_invite)).setText(a);
        reg.findViewById(R.id.registered).performClick();
        // Registering with a's number as the invite code closes the screen.
        assertTrue(Host.waitFor(reg::isFinishing, 5000));

        // Logs in as a again and reopens the My tab, so the count is reloaded.
        MainActivity again = myTab(a);
        TextView num2 = again.findViewById(R.id.teamNumText);
        // The new user now counts in a's team.
        assertTrue(Host.waitFor(() -> "1".equals(num2.getText().toString()), 5000));
        again.findViewById(R.id.teamLayout).performClick();
        Activity team = Host.follow(again, 5000);
        assertTrue(Host.waitFor(() -> shows(team, m), 5000));
    }
}
