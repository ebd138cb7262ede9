/*
 * Robolectric tests that drive the app from the welcome screen through home into the fund category
 * pages, a fund's detail and its subscription screen, against the server Host starts once per
 * class. Before each test the store is reset and the same user logs in. The helpers chain: main
 * reaches the home screen, fundPage selects a category tab, openItem lays out a list and clicks a
 * row, and get and post read or change server state with the user's token to check what a screen
 * did. Host.waitFor with a condition that is never true serves as a plain pause.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quadetix.xj.utils.AESUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.ProductDetailActivity;
import com.quadetix.xj.ui.activity.WarehouseActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

/** Product detail, subscribing to a fund, the fund list. */
@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {

    /**
     * The server starts once for the whole class; tests share it and rely on reset for a clean
     * store.
     */
    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void fresh() throws Exception {
        // The reset comes before login, so the login is made against the emptied store and every
        // test starts as the same user.
        Host.reset();
        Host.login("13800000000", "abc123456");
    }

    /**
     * Builds WelcomeActivity through setup and takes whatever screen it starts within 8 seconds;
     * the cast throws ClassCastException if that is not MainActivity.
     */
    static MainActivity main() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return (MainActivity) Host.follow(welcome, 8000);
    }

    /** Home's "long-term projects" opens the fund tab of category pages; returns the shown category page's root. */
    static View fundPage(MainActivity m, int tab) throws Exception {
        // Clicks the home entry with id interval_1; Host.follow then returns the screen it
        // started.
        m.findViewById(R.id.interval_1).performClick();
        Activity funds = Host.follow(m, 8000);
        ViewPager vp = funds.findViewById(R.id.vp_view);
        assertTrue(Host.waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2, 8000)); // "all" and the one fund category
        ((XTabLayout) funds.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // The condition is never true, so this just waits 300 ms for the tab switch to settle
        // before the page view is read.
        Host.waitFor(() -> false, 300);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    /** Clicks item i of the list rv under root, once it has it, and follows to the next screen. */
    static Activity openItem(Activity a, View root, int rv, int i) throws Exception {
        RecyclerView list = root.findViewById(rv);
        // SwipeRecyclerView wraps the adapter it was given, so the count comes from
        // getOriginAdapter; the wait ends once row i exists, for example i = 1 needs at least 2
        // items.
        assertTrue(Host.waitFor(() -> (list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter()) != null
                && (list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter()).getItemCount() > i, 8000));
        // The list is measured at 1080 px wide and at most 4000 px tall, then laid out;
        // findViewHolderForAdapterPosition only returns holders for rows laid out, otherwise null,
        // and the click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        return Host.follow(a, 8000);
    }

    /** What the stand-in server holds now, read with the user's token. */
    static String get(String path) throws Exception {
        // Uses the daily service's generic GET with the header from Api.getLoginRearHead and
        // returns the raw reply body, which callers search with contains.
        return ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), path).execute().body().string();
    }

    static String text(Activity a, int id) {
        // The id must exist on this screen and be a TextView, EditText included, or the cast or
        // the call throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsFundAndSubscribeRecordsContract() throws Exception {
        MainActivity m = main();
        // Tab 1 is the one fund category; row 0 there is the steady fund the assertions below
        // expect.
        ProductDetailActivity d = (ProductDetailActivity) openItem(m, fundPage(m, 1), R.id.sr_view, 0);
        // The title is empty until the detail fills it, so the test waits for it before comparing.
        assertTrue(Host.waitFor(() -> text(d, R.id.tv_fund_title).length() > 0, 8000));
        assertEquals("Steady 30-day fund", text(d, R.id.tv_fund_title));
        assertEquals("8.5%", text(d, R.id.tv_interest));
        // the trend chart page, with the fund's code and title
        assertTrue(Host.waitFor(() -> String.valueOf(shadowOf((android.webkit.WebView) d.findViewById(R.id.char_line)).getLastLoadedUrl())
                .endsWith("?code=F001&title=Steady%2030-day%20fund"), 8000));
        // tv_start on the detail opens the subscription screen.
        d.findViewById(R.id.tv_start).performClick();
        WarehouseActivity w = (WarehouseActivity) Host.follow(d, 8000);
        assertTrue(Host.waitFor(() -> text(w, R.id.tv_use).length() > 0, 8000));
        // The amount field starts at the fund's minimum, 100.
        assertEquals("100", text(w, R.id.ed_amount));
        // One press of plus is expected to take 100 to 200, the amount the contract check looks
        // for below.
        w.findViewById(R.id.tv_plus).performClick();
        ((TextView) w.findViewById(R.id.ed_pwd)).setText("123456");
        w.findViewById(R.id.tv_start).performClick();
        // The subscription screen finishing is taken as success, and the server's contract page is
        // checked next.
        assertTrue(Host.waitFor(w::isFinishing, 8000));
        String contracts = get("pictetx/app/contract/ContractPage?current=1&size=10");
        // The reply doubles as the failure message, so a failed check prints the contract list.
        assertTrue(contracts, contracts.contains("Steady 30-day fund") && contracts.contains("200"));
    }

    @Test
    public void eachDetailSubscribesToItsOwnFund() throws Exception {
        MainActivity m = main();
        View page = fundPage(m, 0); // "all": both funds
        ProductDetailActivity first = (ProductDetailActivity) openItem(m, page, R.id.sr_view, 0);
        assertTrue(Host.waitFor(() -> text(first, R.id.tv_fund_title).length() > 0, 8000));
        String title = text(first, R.id.tv_fund_title);
        // Opening the second row while the first detail is still alive; the titles must differ.
        ProductDetailActivity second = (ProductDetailActivity) openItem(m, page, R.id.sr_view, 1);
        assertTrue(Host.waitFor(() -> text(second, R.id.tv_fund_title).length() > 0, 8000));
        assertNotEquals(title, text(second, R.id.tv_fund_title));
        // back on the first detail: its subscription starts at its own fund's minimum
        first.findViewById(R.id.tv_start).performClick();
        // Follows from the first detail, so the subscription screen must belong to its fund even
        // though the second detail was opened last.
        WarehouseActivity w = (WarehouseActivity) Host.follow(first, 8000);
        assertTrue(Host.waitFor(() -> text(w, R.id.tv_use).length() > 0, 8000));
        // The list order decides which fund is first, so the expected minimum follows the title
        // read: 100 for the steady fund, 1000 for the other.
        assertEquals("Steady 30-day fund".equals(title) ? "100" : "1000", text(w, R.id.ed_amount));
    }

    /**
     * Sends json as an application/json UTF-8 body with the user's token header and returns the
     * raw reply text.
     */
    static String post(String path, String json) throws Exception {
        return ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), path,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).execute().body().string();
    }

    /**
     * Lays out the list the same way as openItem, then reads tv_name of row i; it throws if that
     * row has no holder.
     */
    static String row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void fundListSortsByStartingAmount() throws Exception {
        View page = fundPage(main(), 0); // "all": the funds, and only they
        RecyclerView list = page.findViewById(R.id.sr_view);
        // Waits for exactly two rows so the sort is checked on the full list.
        assertTrue(Host.waitFor(() -> ((SwipeRecyclerView) list).getOriginAdapter().getItemCount() == 2, 8000));
        // The first press puts the growth fund (minimum 1000) on top and the second press puts the
        // steady fund (100) on top, so each press flips the sort direction by starting amount.
        page.findViewById(R.id.tv_amount).performClick();
        assertTrue(Host.waitFor(() -> "Growth 90-day fund".equals(row(list, 0)), 8000));
        page.findViewById(R.id.tv_amount).performClick();
        assertTrue(Host.waitFor(() -> "Steady 30-day fund".equals(row(list, 0)), 8000));
    }

    @Test
    public void amountOutsideTheRangeIsRefused() throws Exception {
        MainActivity m = main();
        ProductDetailActivity d = (ProductDetailActivity) openItem(m, fundPage(m, 1), R.id.sr_view, 0);
        assertTrue(Host.waitFor(() -> text(d, R.id.tv_fund_title).length() > 0, 8000));
        d.findViewById(R.id.tv_start).performClick();
        WarehouseActivity w = (WarehouseActivity) Host.follow(d, 8000);
        assertTrue(Host.waitFor(() -> text(w, R.id.tv_use).length() > 0, 8000));
        // below the product's minimum of 100
        w.findViewById(R.id.tv_less).performClick();
        // Minus from the minimum of 100 is refused with the xytzfw toast.
        assertTrue(Host.waitFor(() -> w.getString(R.string.xytzfw).equals(ShadowToast.getTextOfLatestToast()), 3000));
        TextView amount = w.findViewById(R.id.ed_amount);
        // 60000 is above the 50000 maximum the server's refusal names.
        typeOnKeyboard(w, amount, "60000");
        ((TextView) w.findViewById(R.id.ed_pwd)).setText("123456");
        w.findViewById(R.id.tv_start).performClick();
        // The server refuses the subscription and the screen stays open.
        assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("between 100 and 50000"), 8000));
        assertTrue(!w.isFinishing());
        // the keyboard goes down: the screen checks the typed amount and brings it to the maximum
        keyboard(w, false);
        // Hiding the keyboard makes the screen toast w_2 and set the field to 50000.
        assertTrue(Host.waitFor(() -> w.getString(R.string.w_2).equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("50000", amount.getText().toString());
    }

    /** The user taps the field, the keyboard comes up, and the typed text replaces what was there. */
    static void typeOnKeyboard(Activity a, TextView field, String text) {
        // requestFocus puts the field in the state a tap would.
        field.requestFocus();
        // A null connection means the view does not accept typed text.
        InputConnection ic = field.onCreateInputConnection(new EditorInfo());
        assertNotNull("the field takes typing", ic);
        // The keyboard goes up before typing, so a later keyboard(a, false) is a change from shown
        // to hidden.
        keyboard(a, true);
        // Selecting the whole text makes commitText replace it: 100 becomes 60000, not inserted
        // beside it.
        ic.setSelection(0, field.length());
        ic.commitText(text, 1);
    }

    /** The keyboard shows or hides: the window's visible frame shrinks to half the screen or comes back. */
    static void keyboard(Activity a, boolean shown) {
        View root = a.getWindow().getDecorView();
        // Only the display height changes: half the decor view's height when shown, the full
        // height when hidden, for example 1920 px gives 960 px.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? root.getHeight() / 2 : root.getHeight());
        // Runs the global layout listeners at once, so a screen that watches its visible frame
        // reacts without a real layout pass.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void guideCodesOpenTheirDialogs() throws Exception {
        String mobile = "13900000007";
        // Uses the server's admin route with its own Basic header so a register code exists for
        // this mobile; only the side effect is needed, so the body is closed.
        ApiManager.getInstence().getDailyService().get("Basic Y3VzdG9tOjEyMzQ1Ng==", "admin/mobile/register/" + mobile).execute().body().close();
        // Registers the number with that code and the password encrypted by AESUtils.
        post("pictetx/app/user/register", "{\"mobile\":\"" + mobile + "\",\"mobileCaptcha\":\"" + Host.server.lastSmsCode(mobile)
                + "\",\"password\":\"" + AESUtils.Encrypt("abc123456") + "\"}");
        // The new user is logged in so the detail's start button meets each of its unfinished
        // steps in turn.
        Host.login(mobile, "abc123456");
        MainActivity m = main();
        ProductDetailActivity d = (ProductDetailActivity) openItem(m, fundPage(m, 1), R.id.sr_view, 0);
        assertTrue(Host.waitFor(() -> text(d, R.id.tv_fund_title).length() > 0, 8000));
        // Indexed by code - 2: code 2 expects says[0], code 4 expects says[2].
        String[] says = {d.getString(R.string.qxsmrz), d.getString(R.string.qxszmm), d.getString(R.string.qszyqm)};
        // Each pass clicks start, expects the dialog for this code, dismisses every
        // DialogFragment, then finishes that step on the server so the next click shows the next
        // dialog; after code 4 nothing is finished.
        for (int code = 2; code <= 4; code++) {
            d.findViewById(R.id.tv_start).performClick();
            String want = says[code - 2];
            assertTrue("code " + code, Host.waitFor(() -> shows(d, want), 8000));
            for (Fragment f : d.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) ((DialogFragment) f).dismiss();
            // A short pause for the dismissals to go through before the next click.
            Host.waitFor(() -> false, 200);
            if (code == 2) { // real name done, as CommitIdentityActivity does it
                post("pictetx/app/certification", "{\"fullname\":\"Li Si\",\"idcardNo\":\"110101199003070012\"}");
                // The regex cuts certifyId out of the raw JSON; with no match replaceAll returns
                // the whole reply unchanged.
                String id = post("pictetx/smart/verify/init", "{}").replaceAll(".*\"certifyId\":\"(\\w+)\".*", "$1");
                // Describing the verification with that id completes the real-name step.
                ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/smart/verify/describe?certifyId=" + id).execute().body().close();
            } else if (code == 3) {
                // Sets the trading password, so code 3's dialog no longer applies.
                post("pictetx/app/user/addSecpwd", "{\"secpwd\":\"123456\",\"confirmSecpwd\":\"123456\"}");
            }
        }
        // No click started another screen; every step was answered by a dialog only.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /**
     * True when any DialogFragment with a view has a TextView whose text is exactly this.
     */
    static boolean shows(ProductDetailActivity d, String text) {
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f.getView() != null
                    && viewHas(f.getView(), text)) return true;
        return false;
    }

    static boolean viewHas(View v, String text) {
        // contentEquals compares characters only, so spans do not matter and only a full match
        // counts; the search goes depth-first through all children.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (viewHas(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
