/*
 * Drives the app end to end under Robolectric against a local server that Host starts once per
 * class, with Host.reset and then Host.login run before every test. Each test begins at the
 * welcome screen, uses Host.follow to reach the activities a tap opens, and finds views either by
 * id or by their visible text. The helpers build on one another: frame advances the main looper so
 * views lay out, withText searches the view tree, and shown waits for a text while scrolling
 * lists. clickRow then climbs from that text to its list row. The static binding main is rebound
 * by every start call, and the tests run in name order because the VIP reward can be claimed only
 * once a day.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quadetix.xj.customize.PasswordView;
import com.quadetix.xj.dialog.SiginDialog;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.ui.activity.AstralMillActivity;
import com.quadetix.xj.ui.activity.AstralMillDetailActivity;
import com.quadetix.xj.ui.activity.HashrateListActivity;
import com.quadetix.xj.ui.activity.InvestmentDetailActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.MillActivity;
import com.quadetix.xj.ui.activity.MiningDetailsActivity;
import com.quadetix.xj.ui.activity.SignInActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Mills, buying copies, the mining pool, sign-in, hashrate history and my contracts. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PoolMillJobsTest {

    /**
     * Runs once for the whole class, before the first per-test reset.
     */
    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshStore() throws Exception {
        // The store is reset first and the login comes after it, so every test begins with the
        // same account signed in.
        Host.reset();
        Host.login("13800000000", "abc123456");
    }

    /**
     * Bound to the content of the MainActivity that the latest start call reached, and overwritten
     * by each call, so tab clicks such as rbMy or rbFund act on the newest home screen.
     */
    private static ActMainBinding main;

    /**
     * Host.follow gets up to 8000 ms to reach the screen the welcome screen leads to; if that
     * screen is not a MainActivity, the cast fails with a ClassCastException.
     */
    private static MainActivity start() throws Exception {
        Activity next = Host.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        main = ActMainBinding.bind(((ViewGroup) next.findViewById(android.R.id.content)).getChildAt(0));
        return (MainActivity) next;
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the string
     * exactly, or null. EditText and Button count as TextView subclasses, and since isShown also
     * checks ancestors, a hidden subtree never matches.
     */
    private static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Lets the view tree lay out (frames come with the clock), as a screen does between taps. */
    private static View frame(View root) {
        // Advances the paused main looper by 20 ms so posted layout and draw callbacks run, and
        // returns its argument so it can be chained inside a wait condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return root;
    }

    /** Scrolls the lists on screen a little, as a user looking for a row does; never ends a wait. */
    private static boolean scroll(View root) {
        // Moves only the RecyclerViews that are shown, by 150 px, and recurses into every child so
        // nested lists move too; returning false lets it sit after || in a condition without
        // ending the wait.
        if (root instanceof RecyclerView && root.isShown()) root.scrollBy(0, 150);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scroll(((ViewGroup) root).getChildAt(i));
        return false;
    }

    /** The view a user can tap: shown and laid out with a size. */
    private static <T extends View> T view(Activity a, int id) {
        // Each check lays out a frame; if the view never gets a nonzero height within 5000 ms, the
        // assert below fails the test instead of the tap going to an unlaid view.
        Host.waitFor(() -> a.findViewById(id) != null && frame(a.findViewById(id)).isShown() && a.findViewById(id).getHeight() > 0, 5000);
        assertTrue(a.findViewById(id).getHeight() > 0);
        return a.findViewById(id);
    }

    private static View shown(Activity a, String text) {
        // A one-element array lets the lambda store the view it finds, since a lambda can capture
        // only effectively final locals.
        View[] v = new View[1];
        // On each check that finds nothing, every shown list scrolls once, so a row below the fold
        // comes into view over later checks.
        Host.waitFor(() -> (v[0] = withText(frame(a.getWindow().getDecorView()), text)) != null || scroll(a.getWindow().getDecorView()), 5000);
        // On failure the message lists the texts that were visible, showing what the screen held
        // instead.
        assertNotNull(text + " not in " + Host.visibleTexts(a), v[0]);
        return v[0];
    }

    /** Clicks the row of a list that shows the text. */
    private static void clickRow(Activity a, String text) {
        // The loop climbs from the matched text to the direct child of the RecyclerView, which is
        // the row whose click handler is tested; a text outside any list would climb past the root
        // and fail on the cast.
        View v = shown(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static String toast(String text) {
        // Returns whatever the latest toast is even when the 5000 ms wait runs out, so a caller's
        // assertEquals reports the toast that actually appeared.
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Activity openMill(MainActivity home, String title) throws Exception {
        // The path always runs from the flagship entry to the mill list and then to the row with
        // that title, and each step asserts which activity opened.
        view(home, R.id.tv_flagship).performClick();
        Activity mills = Host.follow(home, 3000);
        assertTrue(mills instanceof AstralMillActivity);
        clickRow(mills, title);
        Activity detail = Host.follow(mills, 3000);
        assertTrue(detail instanceof MiningDetailsActivity);
        return detail;
    }

    @Test
    public void browseMillsByCategoryAndOpenOne() throws Exception {
        MainActivity home = start();
        Activity detail = openMill(home, "Flagship Mill B");
        shown(detail, "Flagship Mill B");
        shown(detail, "0.025 FIL");
        // Closing the detail returns to the same home screen, whose flagship entry is tapped again
        // to reopen the list.
        detail.finish();
        view(home, R.id.tv_flagship).performClick();
        Activity mills = Host.follow(home, 3000);
        shown(mills, "Flagship Mill A");
        // mill categories alone: no fund category, and no fund drawn as a mill ("合约周期：null 小时")
        List<String> texts = Host.visibleTexts(mills);
        assertTrue(texts.toString(), texts.contains("Flagship mills") && texts.stream().noneMatch(t -> t.equals("Fixed-term funds") || t.contains("null")));
    }

    /**
     * Starts from the welcome screen each time, so every call also rebinds main.
     */
    private static Activity buyScreen(String title) throws Exception {
        Activity detail = openMill(start(), title);
        shown(detail, title);
        view(detail, R.id.tv_payment).performClick();
        Activity buy = Host.follow(detail, 3000);
        assertTrue(buy instanceof AstralMillDetailActivity);
        shown(buy, title);
        return buy;
    }

    private static void pay(Activity buy, String pwd) {
        ((CheckBox) view(buy, R.id.ck_box)).setChecked(true);
        view(buy, R.id.tv_payment).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 2000);
        ((PasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.pv_code)).setText(pwd);
    }

    private static String usdt(Activity buy) {
        // The balance shows as text in the form "N USDT" on the view with id miningType.
        return ((TextView) buy.findViewById(R.id.miningType)).getText().toString();
    }

    @Test
    public void buyMillCopiesWithUsdt() throws Exception {
        Activity buy = buyScreen("Flagship Mill A");
        BigDecimal before = new BigDecimal(usdt(buy).replace(" USDT", ""));
        ((EditText) buy.findViewById(R.id.etAmount)).setText("400");
        // An amount of 400 is expected to be refused with the kj3 toast, while 2 gives a total of
        // 600 USDT, which is 300 per copy.
        buy.findViewById(R.id.tv_payment).performClick();
        assertEquals(buy.getString(R.string.kj3), toast(buy.getString(R.string.kj3)));
        ((EditText) buy.findViewById(R.id.etAmount)).setText("2");
        shown(buy, "600 USDT");
        pay(buy, "111111");
        // A wrong password keeps the purchase screen open, so the second pay call reuses the same
        // screen.
        assertEquals("wrong trade password", toast("wrong trade password"));
        pay(buy, "123456");
        assertEquals(buy.getString(R.string.kj5), toast(buy.getString(R.string.kj5)));
        assertTrue(buy.isFinishing());
        Activity again = buyScreen("Flagship Mill A");
        // The balance must have dropped by exactly the 600 paid, at scale 2: a balance of 1000
        // before shows as "400.00 USDT".
        shown(again, before.subtract(new BigDecimal(600)).setScale(2) + " USDT");
    }

    @Test
    public void boughtContractAppearsInMyMills() throws Exception {
        Activity buy = buyScreen("Flagship Mill B");
        pay(buy, "123456");
        toast(buy.getString(R.string.kj5));
        main.rbMy.performClick();
        // The root view's context is the activity that owns main, which is still the host after
        // the tab change.
        Activity me = (Activity) main.getRoot().getContext();
        view(me, R.id.rl_mill).performClick();
        Activity mills = Host.follow(me, 3000);
        assertTrue(mills instanceof MillActivity);
        // The contract row is found by its amount, then climbed to the list row so its name and
        // type fields can be read.
        View row = shown(mills, "560.00");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals("Flagship Mill B", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        row.findViewById(R.id.lookDetailsBtn).performClick();
        Activity detail = Host.follow(mills, 3000);
        assertTrue(detail instanceof InvestmentDetailActivity);
        shown(detail, "560.00USDT");
        shown(detail, "360 days");
        // Income is opened from the same "my" screen, and its pager must settle on the second
        // page, index 1.
        view(me, R.id.rl_income).performClick();
        Activity income = Host.follow(me, 3000);
        Host.waitFor(() -> ((ViewPager) income.findViewById(R.id.vp_view)).getCurrentItem() == 1, 3000);
        assertEquals(1, ((ViewPager) income.findViewById(R.id.vp_view)).getCurrentItem());
    }

    /** Buys one copy through the app's API, so the account has a VIP level and hashrate. */
    private static void buyOne() throws Exception {
        // Orders one copy of project 11 with the trade password through the logged-in headers; the
        // body is closed only to release the connection, and the reply is not checked.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"buyCount\":1,\"projectId\":11,\"secpwd\":\"123456\"}");
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/order/pt", body).execute().body().close();
    }

    // the names keep the order: the claim is once a day, and the history test claims too when run alone
    @Test
    public void fundPoolOverviewAndVipClaimOncePerDay() throws Exception {
        // Buys first, so the pool screen has a VIP level and a hashrate to show.
        buyOne();
        MainActivity m = start();
        main.rbFund.performClick();
        TextView level = view(m, R.id.levelTv), hashrate = m.findViewById(R.id.hashrateValue), pool = m.findViewById(R.id.miningPoolTv);
        Host.waitFor(() -> level.getText().length() > 0, 5000);
        assertTrue(level.getText().toString().matches("V[1-5]"));
        assertTrue(new BigDecimal(hashrate.getText().toString()).compareTo(BigDecimal.ONE) >= 0);
        BigDecimal before = new BigDecimal(pool.getText().toString());
        view(m, R.id.btn).performClick();
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("claimed "), 5000);
        String claimed = ShadowToast.getTextOfLatestToast().toString();
        // Strips every character but digits and dots to get the amount, for example "claimed 0.5
        // FIL" gives 0.5.
        BigDecimal reward = new BigDecimal(claimed.replaceAll("[^0-9.]", ""));
        Host.waitFor(() -> !pool.getText().toString().equals(before.toPlainString()), 5000);
        // compareTo ignores scale, so a pool of 10 plus 0.5 matches a shown value of 10.50.
        assertEquals(0, before.add(reward).compareTo(new BigDecimal(pool.getText().toString())));
        m.findViewById(R.id.btn).performClick();
        // A second claim on the same day must give the already-claimed toast.
        assertEquals("today's VIP reward has already been claimed", toast("today's VIP reward has already been claimed"));
    }

    @Test
    public void hashrateAndProfitHistory() throws Exception {
        buyOne();
        // Claims the day's VIP reward through the API, so both history lists have a reward entry.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/pool/vip/day").execute().body().close();
        MainActivity m = start();
        main.rbFund.performClick();
        view(m, R.id.hashrateBtn).performClick();
        Activity logs = Host.follow(m, 3000);
        assertTrue(logs instanceof HashrateListActivity);
        shown(logs, logs.getString(R.string.kc1));
        shown(logs, "VIP daily reward");
        view(m, R.id.hashrateProfitLayout).performClick();
        Activity profits = Host.follow(m, 3000);
        shown(profits, profits.getString(R.string.kc2));
        View row = shown(profits, "VIP daily reward");
        // The reward's sibling hashrateTv must read like "+0.05FIL": a plus sign, zero, decimal
        // digits and FIL with no space.
        assertTrue(((TextView) ((View) row.getParent()).findViewById(R.id.hashrateTv)).getText().toString().matches("\\+0\\.\\d+FIL"));
    }

    @Test
    public void signInOncePerDay() throws Exception {
        MainActivity m = start();
        main.rbFund.performClick();
        view(m, R.id.signBtn).performClick();
        Activity sign = Host.follow(m, 3000);
        assertTrue(sign instanceof SignInActivity);
        TextView days = sign.findViewById(R.id.dayText);
        shown(sign, sign.getString(R.string.qd_5));
        // The count is taken from dayText after removing every non-digit.
        int count = Integer.parseInt(days.getText().toString().replaceAll("\\D", ""));
        view(sign, R.id.signBtn).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SiginDialog, 5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The second tap on the same screen must give the qd_7 toast and close the screen.
        sign.findViewById(R.id.signBtn).performClick();
        assertEquals(sign.getString(R.string.qd_7), toast(sign.getString(R.string.qd_7)));
        assertTrue(sign.isFinishing());
        m.findViewById(R.id.signBtn).performClick();
        Activity again = Host.follow(m, 3000);
        shown(again, again.getString(R.string.qd_4));
        // The reopened screen must show the count one higher, for example 4 before gives "… 5 …"
        // between the qd_3 and tian strings.
        shown(again, again.getString(R.string.qd_3) + " " + (count + 1) + " " + again.getString(R.string.tian));
    }
}
