/*
 * Robolectric tests for the points mall. Users are registered through the app's own Retrofit
 * service, the UI is walked from WelcomeActivity to the mall tab, the gift detail and the exchange
 * screen, and outcomes are checked both on screen and in the server's JSON for user info and
 * addresses. Host.startServer runs once per class and Host.reset before every test. newUser logs
 * in a fresh user whose points the exchange tests read back. click matches whole texts, shows
 * matches substrings, and toast reads the latest toast after a fixed 300 ms.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.AddressEditActivity;
import com.quadetix.xj.ui.activity.AddressListActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.MallDetailActivity;
import com.quadetix.xj.ui.activity.OrderDetailActivity;
import com.quadetix.xj.ui.activity.OrderListActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;
import com.quadetix.xj.utils.AESUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Points mall, gift exchange with a delivery address, addresses and exchange orders. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * A counter mixed into new mobiles so that two users made within the same microsecond still
     * get different numbers.
     */
    private static int users;

    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshStore() {
        Host.reset();
    }

    /** A new user of the stand-in (1000 points, no address), registered and logged in through the app's calls. */
    static void newUser() throws Exception {
        // The last four digits are microseconds plus the counter, modulo 10000, zero-padded; for
        // example, 123456789 µs with counter 0 gives 6789, so the mobile is 13900006789.
        String mobile = "1390000" + String.format("%04d", (System.nanoTime() / 1000 + users++) % 10000);
        // Asks for an SMS code for area 86 before registering, and closes the reply unread.
        ApiManager.getInstence().getDailyService().get(Api.LoginBeforeHead, "admin/mobile/register/" + mobile + "?area=86").execute().body().close();
        JSONObject j = new JSONObject().put("mobile", mobile).put("username", mobile).put("password", AESUtils.Encrypt("abc123456"))
                .put("mobileCaptcha", Host.server.lastSmsCode(mobile));
        ApiManager.getInstence().getDailyService().post(Api.LoginBeforeHead, Api.REGISTERED,
                RequestBody.create(MediaType.parse("application/json"), j.toString())).execute().body().close();
        // Logs in through Host so that later server calls and the app run as this user.
        Host.login(mobile, "abc123456");
    }

    static MainActivity start() throws Exception {
        Activity next = Host.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        // The cast fails if the welcome screen leads anywhere but MainActivity within 8000 ms.
        return (MainActivity) next;
    }

    static ActMainBinding tabs(Activity main) {
        return ActMainBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Answers the first shown TextView, depth first, whose whole text equals the string; hidden
     * subtrees are skipped.
     */
    static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the text shows, then clicks it (or the row that holds it, as a finger would). */
    static void click(Activity a, String text) {
        TextView[] t = new TextView[1];
        // Polls up to 5000 ms for the text and keeps the hit in the one-element array from inside
        // the lambda; on failure the message lists the visible texts.
        assertTrue("no " + text + " in " + Host.visibleTexts(a),
                Host.waitFor(() -> (t[0] = find(a.getWindow().getDecorView(), text)) != null, 5000));
        View v = t[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb stops at the first clickable view, or at the top when no view is clickable,
        // and clicks that view.
        v.performClick();
        // A 100 ms wait on a condition that is never true gives the click's work time to run.
        Host.waitFor(() -> false, 100);
    }

    static boolean shows(Activity a, String text) {
        // Substring match, so a figure such as 800 passes when it appears inside a longer text.
        return Host.waitFor(() -> Host.visibleTexts(a).stream().anyMatch(s -> s.contains(text)), 5000);
    }

    static String toast() {
        // A fixed wait, then whatever toast came last; after a step that shows no toast, the
        // earlier toast is returned.
        Host.waitFor(() -> false, 300);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Mall tab → gift → detail → exchange screen. */
    static OrderDetailActivity exchangeScreen(String gift) throws Exception {
        MainActivity main = start();
        tabs(main).rbMall.performClick();
        // Gives the mall page time to load before the grid is scrolled.
        Host.waitFor(() -> false, 500);
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.sr_view)).scrollToPosition(3); // a swipe down the grid
        click(main, gift);
        Activity detail = Host.follow(main, 3000);
        assertTrue(detail instanceof MallDetailActivity);
        assertTrue(shows(detail, gift));
        click(detail, detail.getString(R.string.duihuan));
        // The exchange button on the detail screen leads to the order screen, which is cast to
        // OrderDetailActivity.
        return (OrderDetailActivity) Host.follow(detail, 3000);
    }

    static void addAddress(Activity from, String name, String phone, String address) throws Exception {
        addAddress(from, name, phone, address, false);
    }

    /**
     * The address form must be the next screen; asDefault taps the default option before saving,
     * and the form must close within 5000 ms.
     */
    static void addAddress(Activity from, String name, String phone, String address, boolean asDefault) throws Exception {
        Activity edit = Host.follow(from, 3000);
        assertTrue(edit instanceof AddressEditActivity);
        type(edit, R.id.ed_name, name);
        type(edit, R.id.ed_phone, phone);
        type(edit, R.id.ed_address, address);
        if (asDefault) click(edit, edit.getString(R.string.address_default));
        click(edit, edit.getString(R.string.address_save));
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
    }

    @Test
    public void browseMallAndGiftDetail() throws Exception {
        MainActivity main = start();
        tabs(main).rbMall.performClick();
        assertTrue(shows(main, "Thermos cup"));
        assertTrue(shows(main, "Power bank"));
        click(main, "Power bank");
        Activity detail = Host.follow(main, 3000);
        assertTrue(shows(detail, "800"));
        assertTrue(shows(detail, "129"));
    }

    @Test
    public void mallPagingStopsAtTheLastPage() throws Exception {
        MainActivity main = start();
        tabs(main).rbMall.performClick();
        assertTrue(shows(main, "Thermos cup"));
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.sr_view);
        // The item count after the first load, which must stay the same after scrolling to the
        // end.
        int rows = grid.getAdapter().getItemCount();
        grid.scrollToPosition(rows - 1); // the user swipes to the end of the 3 gifts: one short page, no more to load
        assertTrue(shows(main, main.getString(R.string.x_recycler_more_not)));
        assertEquals(rows, grid.getAdapter().getItemCount());
    }

    @Test
    public void exchangeGiftWithAddressTakesPoints() throws Exception {
        newUser();
        OrderDetailActivity order = exchangeScreen("Thermos cup");
        // no address yet: the code refuses before sending
        click(order, order.getString(R.string.duihuan));
        assertEquals(order.getString(R.string.shdz), toast());
        click(order, order.getString(R.string.address_add));
        addAddress(order, "Li Si", "13912345678", "1 Main Road");
        // Resumes the exchange screen after the form closes, so it can show the new address.
        back(order);
        assertTrue(shows(order, "1 Main Road"));
        // a quick double tap exchanges once
        order.findViewById(R.id.tv_commit).performClick();
        order.findViewById(R.id.tv_commit).performClick();
        // After two taps there must be one sd_2 toast and a finishing screen.
        assertEquals(order.getString(R.string.sd_2), toast());
        assertTrue(order.isFinishing());
        // From the user's 1000 starting points, one exchange leaves 800.
        assertTrue(userInfo().contains("\"points\":800"));
    }

    @Test
    public void exchangeRefusedWithTooFewPoints() throws Exception {
        newUser();
        OrderDetailActivity order = exchangeScreen("Headphones");
        click(order, order.getString(R.string.address_add));
        addAddress(order, "Li Si", "13912345678", "1 Main Road");
        back(order);
        assertTrue(shows(order, "1 Main Road"));
        click(order, order.getString(R.string.duihuan));
        // The server's refusal comes back as the toast, and the points stay at 1000.
        assertTrue(toast().startsWith("not enough points"));
        assertTrue(userInfo().contains("\"points\":1000"));
    }

    @Test
    public void addressesAreAddedCheckedAndDeleted() throws Exception {
        newUser();
        // The address list is built directly, without going through the main activity.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        click(list, list.getString(R.string.address_add));
        Activity edit = Host.follow(list, 3000);
        // Saving an empty form is refused with address1.
        click(edit, edit.getString(R.string.address_save));
        assertEquals(edit.getString(R.string.address1), toast());
        type(edit, R.id.ed_name, "Li Si");
        // A two-digit phone is refused with address2.
        type(edit, R.id.ed_phone, "12");
        type(edit, R.id.ed_address, "1 Main Road");
        click(edit, edit.getString(R.string.address_save));
        assertEquals(edit.getString(R.string.address2), toast());
        click(list, list.getString(R.string.address_add));
        addAddress(list, "Li Si", "13912345678", "1 Main Road");
        click(list, list.getString(R.string.address_add));
        addAddress(list, "Wang Wu", "13987654321", "2 Side Street", true);
        // A new list screen is built, so it loads both saved addresses afresh.
        list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        assertTrue(shows(list, "2 Side Street"));
        assertTrue(shows(list, "1 Main Road"));
        org.json.JSONArray saved = new JSONObject(get("pictetx/AddressList")).getJSONArray("data");
        // Index 0 is the first address added; index 1 was saved as default and is the only
        // default.
        assertEquals("Li Si", saved.getJSONObject(0).getString("contacts"));
        assertTrue(saved.getJSONObject(1).getBoolean("isDefault") && !saved.getJSONObject(0).getBoolean("isDefault"));
        // Clicks the first shown delete text; the checks below expect it to remove 1 Main Road.
        click(list, list.getString(R.string.address_delete));
        assertEquals(list.getString(R.string.address3), toast());
        assertTrue(shows(list, "2 Side Street"));
        assertTrue(!Host.visibleTexts(list).contains("1 Main Road"));
        assertTrue(!get("pictetx/AddressList").contains("1 Main Road"));
    }

    @Test
    public void exchangeOrdersListPendingOrder() throws Exception {
        newUser();
        OrderDetailActivity order = exchangeScreen("Power bank");
        click(order, order.getString(R.string.address_add));
        addAddress(order, "Li Si", "13912345678", "1 Main Road");
        back(order);
        assertTrue(shows(order, "1 Main Road"));
        click(order, order.getString(R.string.duihuan));
        // Exchanging closes the order screen, after which the order list must show the gift.
        assertTrue(Host.waitFor(order::isFinishing, 5000));
        Activity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertTrue(shows(orders, "Power bank"));
        // the mall counts the exchange on the gift's card (no other test exchanges a power bank)
        MainActivity main = start();
        tabs(main).rbMall.performClick();
        assertTrue(shows(main, "Power bank"));
        // Climbs from the title to the item view that is a direct child of the grid, whose
        // tv_change_cnt holds the exchange count.
        View card = find(main.getWindow().getDecorView(), "Power bank");
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        // mall_dh formatted with 1 is the expected count text after this one exchange.
        assertEquals(String.format(main.getString(R.string.mall_dh), 1), ((TextView) card.findViewById(R.id.tv_change_cnt)).getText().toString());
    }

    /** The screen comes back to the front after the address form closes. */
    static void back(Activity a) {
        // Runs the activity's onResume through the instrumentation.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    static String userInfo() throws Exception {
        return get("pictetx/app/user/info");
    }

    static String get(String path) throws Exception {
        // A GET with the logged-in header that answers the raw body text.
        return ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), path).execute().body().string();
    }
}
