/*
 * Robolectric tests of the home tab and the screens reached from it: dashboard figures, notice and
 * article lists, pull to refresh, the college, daily sign-in, customer service, the inbox,
 * announcements and the generic web page screen. Most reach home through MallJobsTest.start and
 * check texts with its shows and toast helpers, while get reads server state with the user's
 * token. The store is reset before each test but no one logs in, so tests that need a user log in
 * or register one themselves.
 */
package com.quadetix.xj;

import static com.quadetix.xj.MallJobsTest.shows;
import static com.quadetix.xj.MallJobsTest.start;
import static com.quadetix.xj.MallJobsTest.tabs;
import static com.quadetix.xj.MallJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.AnnouncementActivity;
import com.quadetix.xj.ui.activity.AstralCollegeActivity;
import com.quadetix.xj.ui.activity.CommitIdentityActivity;
import com.quadetix.xj.ui.activity.CustomerActivity;
import com.quadetix.xj.ui.activity.HotActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.MessageActivity;
import com.quadetix.xj.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Home dashboard, articles and notices, college, sign-in, customer service, messages, web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshStore() {
        // Unlike the other test classes, no login follows the reset.
        Host.reset();
    }

    static String get(String path) throws Exception {
        return ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), path).execute().body().string();
    }

    @Test
    public void homeShowsBannerTickerCoinsAndHotMills() throws Exception {
        Host.login("13800000000", "abc123456");
        MainActivity main = start();
        assertTrue(shows(main, "1520300.25"));
        assertTrue(shows(main, "18.6"));
        assertTrue(shows(main, "Platform maintenance on Sunday"));
        assertTrue(shows(main, "Flagship Mill A"));
        assertTrue(shows(main, "Flagship Mill B"));
        // the home page's own notice and article lists (公告 / 热点) show their rows
        View page = main.getWindow().getDecorView();
        // listShows needs both the row and the rv_home_info list to have height, so rows that
        // exist but are collapsed do not count.
        assertTrue(Host.waitFor(() -> listShows(page, "Mill B sale opens") && listShows(page, "How daily output is paid"), 5000));
        // the page pulled down from its top starts the refresh spinner (its reload runs when the spinner's view
        // animation ends, which Robolectric does not play)
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        // The drag is only enough to start the spinner; the reload itself does not run here.
        pull(refresh);
        assertTrue(refresh.isRefreshing());
    }

    /** Pull to refresh: the spinner turns until the last of the home page's four replies has come in. */
    @Test
    public void refreshSpinnerTurnsUntilTheLastHomeReply() throws Exception {
        Host.login("13800000000", "abc123456");
        MainActivity main = start();
        assertTrue(shows(main, "Flagship Mill A"));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        // whether the spinner still turned when the coin figures and the hot mills came in again
        List<Boolean> turning = new ArrayList<>();
        ((TextView) main.findViewById(R.id.tv_total_circul)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            // Records whether the spinner was still turning each time the coin total's text
            // changes.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { turning.add(refresh.isRefreshing()); }
            @Override public void afterTextChanged(Editable s) { }
        });
        ((RecyclerView) main.findViewById(R.id.rc_view_mill)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Records the same whenever the hot-mill adapter reports a full data change.
            @Override public void onChanged() { turning.add(refresh.isRefreshing()); }
        });
        pull(refresh);
        // Robolectric draws no frames, so the test ends the spinner's animation; its listener reloads the page
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Calls it on each ImageView child, the spinner's circle, which runs the listener that
        // reloads the page.
        for (int i = 0; i < refresh.getChildCount(); i++) if (refresh.getChildAt(i) instanceof ImageView) end.invoke(refresh.getChildAt(i));
        assertTrue(Host.waitFor(() -> !refresh.isRefreshing(), 5000));
        // it stopped with the last of the four replies, so at most one of these two came in after it
        assertEquals(2, turning.size());
        // At least one of them arrived while the spinner still turned, so it did not stop before
        // the replies.
        assertTrue(turning.contains(true));
    }

    /** A row with this text has room in one of home's lists, and so has the list. */
    static boolean listShows(View v, String text) {
        // A matching TextView with height walks up its parents to rv_home_info and returns that
        // list's height check; a match outside that list falls through and returns false.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getHeight() > 0)
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent())
                if (p.getId() == R.id.rv_home_info) return p.getHeight() > 0;
        // Otherwise it searches the children depth-first and stops at the first match.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (listShows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A finger drags the page down from its top and lets go. */
    static void pull(android.view.View v) {
        // All events share one down time t; the finger starts at y 10 and the x is the view's
        // middle.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px each, 10 ms apart, take the finger from y 70 to y 610, far past
            // the touch slop.
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, 610, 0));
        // Idling the main looper runs whatever work the gesture posted before the test checks the
        // spinner.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void hotArticlesAndNoticesOpenTheirContent() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.iv_hot_more).performClick();
        Activity hot = Host.follow(main, 3000);
        assertTrue(hot instanceof HotActivity);
        assertTrue(shows(hot, "How daily output is paid"));
        // Clicks the row found by its text and follows the screen it starts.
        MallJobsTest.click(hot, "What is storage power?");
        Activity web = Host.follow(hot, 3000);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(shows(web, "What is storage power?"));
        // Home is used again while the web screen is open; following from main picks up the
        // notices screen it starts.
        main.findViewById(R.id.iv_notice_more).performClick();
        Activity notices = Host.follow(main, 3000);
        assertTrue(shows(notices, "Mill B sale opens"));
        MallJobsTest.click(notices, "Mill B sale opens");
        assertTrue(shows(Host.follow(notices, 3000), "Mill B sale opens"));
    }

    @Test
    public void noviceCollegeListsArticles() throws Exception {
        Host.login("13800000000", "abc123456");
        MainActivity main = start();
        main.findViewById(R.id.tv_novice).performClick();
        Activity college = Host.follow(main, 3000);
        assertTrue(college instanceof AstralCollegeActivity);
        assertTrue(shows(college, "What is storage power?"));
        MallJobsTest.click(college, "What is storage power?");
        assertTrue(shows(Host.follow(college, 3000), "What is storage power?"));
    }

    @Test
    public void signInNeedsRealNameThenSignsOncePerDay() throws Exception {
        MallJobsTest.newUser();
        MainActivity main = start();
        main.findViewById(R.id.iv_singIn).performClick();
        // A user with no real name is sent to CommitIdentityActivity on the first tap.
        assertTrue(Host.follow(main, 3000) instanceof CommitIdentityActivity);
        // the user completes real-name verification (the face step is the SDK's)
        Map<String, Object> id = new HashMap<>();
        id.put("fullname", "Li Si");
        id.put("idcardNo", "110101199003070011");
        // The certification, init and describe calls below are the server side of real-name
        // verification.
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/certification", id).execute().body().close();
        String init = ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/smart/verify/init", new HashMap<>()).execute().body().string();
        get("pictetx/smart/verify/describe?certifyId=" + new org.json.JSONObject(init).getJSONObject("data").getString("certifyId"));
        // The second tap, now verified, shows a dialog, and the server's sign info reports the
        // sign as done.
        main.findViewById(R.id.iv_singIn).performClick();
        assertTrue(Host.waitFor(() -> Host.visibleTexts(main).size() > 0 && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertTrue(get("pictetx/app/sign/info").contains("\"sign\":true"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // A third tap the same day only toasts.
        main.findViewById(R.id.iv_singIn).performClick();
        assertEquals("you have already signed in today", toast());
    }

    @Test
    public void customerServiceLoadsTheSupportPage() throws Exception {
        MainActivity main = start();
        // The service tab hosts a WebView whose last URL must end in kefu.
        tabs(main).rbService.performClick();
        // A one-slot array lets the lambda hand back the WebView it found.
        WebView[] wv = new WebView[1];
        assertTrue(Host.waitFor(() -> {
            wv[0] = findWeb(main.getWindow().getDecorView());
            return wv[0] != null && String.valueOf(shadowOf(wv[0]).getLastLoadedUrl()).endsWith("kefu");
        }, 5000));
        tabs(main).rbHome.performClick();
        // The home iv_recharge icon opens CustomerActivity, which loads the same kefu page.
        main.findViewById(R.id.iv_recharge).performClick();
        Activity kefu = Host.follow(main, 3000);
        assertTrue(kefu instanceof CustomerActivity);
        assertTrue(Host.waitFor(() -> String.valueOf(shadowOf((WebView) kefu.findViewById(R.id.wv_View)).getLastLoadedUrl()).endsWith("kefu"), 5000));
    }

    static WebView findWeb(android.view.View v) {
        // Hidden branches are skipped, so only a WebView on screen is returned, such as the one in
        // the selected tab; the first one in child order wins.
        if (!v.isShown()) return null;
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void messagesListAndUnreadCountFalls() throws Exception {
        MallJobsTest.newUser();
        // A newly registered user starts with one unread message.
        assertTrue(get(Api.unRead).contains("\"data\":1"));
        // Opening the inbox is what is expected to bring the server's unread count to 0.
        Activity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(shows(inbox, "Welcome! Your starting balance is in your wallet."));
        assertTrue(Host.waitFor(() -> {
            try {
                // A failed read counts as not yet, so the wait keeps trying for up to 5000 ms.
                return get(Api.unRead).contains("\"data\":0");
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }

    @Test
    public void announcementsShowTheLocalNotice() throws Exception {
        // Built without an intent; both texts come from string resources.
        Activity board = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        assertTrue(shows(board, board.getString(R.string.announcement)));
        assertTrue(shows(board, board.getString(R.string.ts1)));
    }

    @Test
    public void webPageLoadsAddressWithBridge() throws Exception {
        // The screen takes its URL from the address extra and its title from the title extra.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("address", Host.server.baseUrl() + "pages/kefu").putExtra("title", "Help");
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertTrue(shows(web, "Help"));
        WebView wv = web.findViewById(R.id.wv_View);
        assertEquals(Host.server.baseUrl() + "pages/kefu", shadowOf(wv).getLastLoadedUrl());
        // The page gets a JavaScript interface registered under the name android.
        assertNotNull(shadowOf(wv).getJavascriptInterface("android"));
    }
}
