/*
 * Robolectric tests of group buys and joint buys on a fund: starting one from the fund's detail,
 * finding it in the detail's order tabs, joining it until no shares are left, and reading the
 * user's records in the wallet. They reuse FundJobsTest's helpers to reach a detail and click list
 * rows, and check the results against the server's order lists. Host starts the server once per
 * class, and each test begins from a reset store with the same user logged in.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.dialog.DialogHintBuy;
import com.quadetix.xj.dialog.DialogOrderNo;
import com.quadetix.xj.ui.activity.GroupDetailActivity;
import com.quadetix.xj.ui.activity.HeGouActivity;
import com.quadetix.xj.ui.activity.PTDetailActivity;
import com.quadetix.xj.ui.activity.ProductDetailActivity;
import com.quadetix.xj.ui.activity.ReleaseHeGouActivity;
import com.quadetix.xj.ui.activity.ReleaseTuanGouActivity;
import com.quadetix.xj.ui.activity.TuanGouActivity;
import com.quadetix.xj.ui.activity.WalletActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start, browse, join a group buy or joint buy; my group-buy records. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyJobsTest {

    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void fresh() throws Exception {
        Host.reset();
        Host.login("13800000000", "abc123456");
    }

    /** From the start to the detail of the fund in row `row` of the fixed-term category. */
    static ProductDetailActivity detail(int row) throws Exception {
        // Uses tab 1, the one fund category, so row 0 is the steady fund.
        Activity m = FundJobsTest.main();
        ProductDetailActivity d = (ProductDetailActivity) FundJobsTest.openItem(m, FundJobsTest.fundPage((com.quadetix.xj.ui.activity.MainActivity) m, 1), R.id.sr_view, row);
        assertTrue(Host.waitFor(() -> FundJobsTest.text(d, R.id.tv_fund_title).length() > 0, 8000));
        return d;
    }

    /**
     * setText runs the field's text watchers as typing would, but skips focus and the keyboard.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Starts a group buy (he = joint) of `count` shares, buying `buy` of them; returns the order number shown. */
    static String release(ProductDetailActivity d, boolean he, int buy) throws Exception {
        // Each kind has its own button and release screen, so the check below accepts either
        // screen.
        d.findViewById(he ? R.id.tv_he : R.id.tv_tuan).performClick();
        Activity r = Host.follow(d, 8000);
        assertTrue(r instanceof ReleaseHeGouActivity || r instanceof ReleaseTuanGouActivity);
        // tv_use being filled marks the screen as loaded before any field is typed.
        assertTrue(Host.waitFor(() -> FundJobsTest.text(r, R.id.tv_use).length() > 0, 8000));
        // Only the group-buy screen is given a total of 3 shares and VIP level 0; the joint-buy
        // screen keeps its own first share count.
        if (!he) {
            type(r, R.id.ed_total, "3");
            type(r, R.id.ed_vip_level, "0");
        }
        type(r, R.id.ed_amount, String.valueOf(buy));
        type(r, R.id.ed_pwd, "123456");
        // The condition is never true, so this is a 500 ms pause for the typed fields to settle
        // before submitting.
        Host.waitFor(() -> false, 500);
        r.findViewById(R.id.tv_start).performClick();
        // A successful release shows DialogOrderNo with the order number.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogOrderNo, 8000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every non-digit is stripped, for example "No. 12345" gives "12345", so the number can be
        // matched in the server's replies.
        String no = ((TextView) dialog.findViewById(R.id.tv_order_no)).getText().toString().replaceAll("\\D", "");
        // Closing the dialog is what finishes the release screen, as asserted next.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(r.isFinishing());
        return no;
    }

    /** Opens the detail's group-buy tab (1 tuan, 2 he) and the first order listed there; the row's price is followed by its unit. */
    static PTDetailActivity openOrder(ProductDetailActivity d, int tab) throws Exception {
        ((XTabLayout) d.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // The tab's fragment view holds that kind's open orders; row 0 is expected to be the order
        // just released.
        ViewPager vp = d.findViewById(R.id.vp_view);
        android.view.View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView();
        // Follows from the detail, the screen whose list was clicked.
        PTDetailActivity pt = (PTDetailActivity) FundJobsTest.openItem(d, page, R.id.sr_view, 0);
        // "团购价：100.00元" for a group buy, "价格：100.00元" for a joint buy: the price, then its unit
        assertEquals(d.getString(tab == 1 ? R.string.tg2 : R.string.order4) + "100.00" + d.getString(R.string.yuan),
                ((TextView) page.findViewById(R.id.tv_start)).getText().toString());
        return pt;
    }

    @Test
    public void startBrowseAndJoinGroupBuyUntilItCloses() throws Exception {
        ProductDetailActivity d = detail(0);
        // A group buy of 3 shares with 1 bought leaves 2 for the join below.
        String no = release(d, false, 1);
        // The orderType=0 list must carry the new order number while shares remain.
        assertTrue(FundJobsTest.get("pictetx/app/order/orderInfo?orderType=0").contains(no));
        PTDetailActivity pt = openOrder(d, 1);
        assertTrue(Host.waitFor(() -> FundJobsTest.text(pt, R.id.tv_fund_title).length() > 0, 8000));
        assertTrue(Host.waitFor(() -> String.valueOf(org.robolectric.Shadows.shadowOf((android.webkit.WebView) pt.findViewById(R.id.char_line))
                .getLastLoadedUrl()).contains("?code=F001"), 8000));
        pt.findViewById(R.id.tv_tuan).performClick();
        TuanGouActivity t = (TuanGouActivity) Host.follow(pt, 8000);
        // tv_total starting with 2 confirms the two shares left.
        assertTrue(Host.waitFor(() -> FundJobsTest.text(t, R.id.tv_total).startsWith("2"), 8000));
        // more shares than are left: the field falls back to what is left
        type(t, R.id.ed_amount, "5");
        Host.waitFor(() -> false, 300);
        // The screen cut the typed 5 back to 2.
        assertEquals("2", FundJobsTest.text(t, R.id.ed_amount));
        type(t, R.id.ed_pwd, "123456");
        t.findViewById(R.id.tv_start).performClick();
        // Buying the last 2 shares finishes the join screen.
        assertTrue(Host.waitFor(t::isFinishing, 8000));
        // the full order closes: no longer offered
        assertFalse(FundJobsTest.get("pictetx/app/order/orderInfo?orderType=0").contains(no));
    }

    @Test
    public void plusOnFreshReleaseScreensStartsAtOne() throws Exception {
        ProductDetailActivity d = detail(0);
        // Both release screens are opened in turn from the same detail; on each, plus from a fresh
        // screen must give 1.
        for (int kind : new int[] {R.id.tv_he, R.id.tv_tuan}) {
            d.findViewById(kind).performClick();
            Activity r = Host.follow(d, 8000);
            assertTrue(Host.waitFor(() -> FundJobsTest.text(r, R.id.tv_use).length() > 0, 8000));
            r.findViewById(R.id.tv_plus).performClick();
            assertEquals("1", FundJobsTest.text(r, R.id.ed_amount));
        }
    }

    @Test
    public void startAndJoinJointBuyThenReadMyRecords() throws Exception {
        ProductDetailActivity d = detail(0);
        // the first share count offered (2): buy 1, one is left
        String no = release(d, true, 1);
        // Tab 2 lists joint buys.
        PTDetailActivity pt = openOrder(d, 2);
        assertTrue(Host.waitFor(() -> FundJobsTest.text(pt, R.id.tv_fund_title).length() > 0, 8000));
        pt.findViewById(R.id.tv_tuan).performClick();
        HeGouActivity h = (HeGouActivity) Host.follow(pt, 8000);
        // One share left: 2 offered minus 1 bought.
        assertTrue(Host.waitFor(() -> FundJobsTest.text(h, R.id.tv_total).startsWith("1"), 8000));
        type(h, R.id.ed_amount, "1");
        type(h, R.id.ed_pwd, "123456");
        h.findViewById(R.id.tv_start).performClick();
        // Joining a joint buy asks for confirmation in DialogHintBuy, and tv_submit confirms it.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogHintBuy, 8000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.waitFor(h::isFinishing, 8000));
        // With its last share taken the order leaves the orderType=1 list.
        assertFalse(FundJobsTest.get("pictetx/app/order/orderInfo?orderType=1").contains(no));

        // my records: the wallet's group-buy tab (nothing opens WalletActivity: from its intent)
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        ((XTabLayout) w.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 of the wallet holds the group-buy records.
        android.view.View page = ((FragmentPagerAdapter) ((ViewPager) w.findViewById(R.id.vp_view)).getAdapter()).getItem(1).getView();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.sr_view);
        // The release and the join are expected to leave at least two records.
        assertTrue(Host.waitFor(() -> ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list).getOriginAdapter().getItemCount() >= 2, 8000));
        // measure(0, 0) is UNSPECIFIED both ways; the fixed 1080 by 4000 layout then gives row 0 a
        // holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_look).performClick();
        GroupDetailActivity g = (GroupDetailActivity) Host.follow(w, 8000);
        assertTrue(Host.waitFor(() -> FundJobsTest.text(g, R.id.tv_fund_title).length() > 0, 8000));
        assertEquals("Steady 30-day fund", FundJobsTest.text(g, R.id.tv_fund_title));
        // Status 1 is expected for the full, closed order.
        assertEquals("1", FundJobsTest.text(g, R.id.tv_status)); // full, closed
        androidx.recyclerview.widget.RecyclerView rows = g.findViewById(R.id.rv_info);
        assertEquals(7, rows.getAdapter().getItemCount()); // a joint buy has no VIP rows
    }
}
