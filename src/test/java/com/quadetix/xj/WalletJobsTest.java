/*
 * Robolectric tests that drive the wallet screens against a running server: the overview list,
 * per-coin detail, CNY and coin recharges, bank cards, CNY and coin withdrawals, flash exchange,
 * and the record lists. The server is started once for the class, and before every test the
 * session is reset and the fixed account logged in. Tests that need an empty history, such as no
 * pending recharge or no bank card, first switch to a fresh account with newUser. Setup data goes
 * in through direct service calls (addCard, post), and results are checked on screen or through
 * FundJobsTest.get on the server's list endpoints.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.dialog.RechargeNoticeDialog;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.AddBankCardActivity;
import com.quadetix.xj.ui.activity.AssetActivity;
import com.quadetix.xj.ui.activity.BankManagerActivity;
import com.quadetix.xj.ui.activity.ChargeActivity;
import com.quadetix.xj.ui.activity.ChargeCoinActivity;
import com.quadetix.xj.ui.activity.LightningExchangeActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;
import com.quadetix.xj.ui.activity.WithdrawActivity;
import com.quadetix.xj.ui.activity.WithdrawCoinActivity;
import com.quadetix.xj.utils.AESUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Wallet overview, per-coin detail, recharge, withdraw, bank cards, flash exchange and the records. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Runs once for the whole class, so every test shares one server and only the per-test reset
     * separates them.
     */
    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void session() throws Exception {
        // The reset comes before the login, so each test starts from whatever state the reset
        // leaves, then acts as the fixed account.
        Host.reset();
        Host.login("13800000000", "abc123456");
    }

    /**
     * Casts the found view to TextView: an id that is missing from the activity gives a
     * NullPointerException, and an id on a view of another kind gives a ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewRowOpensCoinDetail() throws Exception {
        // The welcome screen must lead to MainActivity within 8 s; if it lands anywhere else, the
        // cast fails the test.
        MainActivity host = (MainActivity) Host.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        ActMainBinding.bind(SignInJobsTest.root(host)).rbMy.performClick();
        View screen = host.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> SignInJobsTest.find(screen, host.getString(R.string.waller_sun)) != null, 8000));
        SignInJobsTest.clickText(screen, host.getString(R.string.waller_sun));
        // Both parts are needed: findViewById gives null until the wallet content exists, and
        // calling text() on that null would throw instead of letting the wait go on.
        assertTrue(Host.waitFor(() -> host.findViewById(R.id.walletValueText) != null && text(host, R.id.walletValueText).length() > 0, 8000));
        LinearLayout rows = host.findViewById(R.id.containerLayout);
        // Takes the FIL row by its position, third from the end (with 5 rows, index 2); the last
        // row is used as CNY below, and the next assertion guards this ordering.
        View fil = rows.getChildAt(rows.getChildCount() - 3);
        assertEquals("FIL", ((TextView) fil.findViewById(R.id.title)).getText().toString());
        for (int i = 0; i < rows.getChildCount(); i++) // each row and its coin's name have room to be read and tapped
            assertTrue(rows.getChildAt(i).getWidth() > 0 && rows.getChildAt(i).findViewById(R.id.title).getHeight() > 0);
        fil.performClick();
        Activity asset = Host.follow(host, 3000);
        assertTrue(asset instanceof AssetActivity);
        assertTrue(Host.waitFor(() -> text(asset, R.id.allText).length() > 0, 8000));
        // The detail screen's total must match the row's displayed string character for character,
        // not just by value.
        assertEquals(((TextView) fil.findViewById(R.id.allText)).getText().toString(), text(asset, R.id.allText));
        rows.getChildAt(rows.getChildCount() - 1).performClick(); // CNY: its own recharge and withdrawal screens
        // follow is given the main activity, so it returns the screen started from the CNY row,
        // and each later follow(cny, …) returns the next screen started from that one.
        Activity cny = Host.follow(host, 3000);
        cny.findViewById(R.id.chargeBtn).performClick();
        assertTrue(Host.follow(cny, 3000) instanceof ChargeActivity);
        cny.findViewById(R.id.withdrawBtn).performClick();
        assertTrue(Host.follow(cny, 3000) instanceof WithdrawActivity);
    }

    private static String toast() {
        // Called with a condition that already holds and no time, only for what it does before
        // checking; the latest toast is read afterwards.
        Host.waitFor(() -> true, 0);
        // String.valueOf turns "no toast yet" (null) into "null", so comparisons fail with a
        // readable message rather than a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the text directly instead of typing; the field's TextWatchers still fire on setText,
     * which is why computed fields such as withdrawNumTv update right after this call.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its first requests have
        // already started when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String cardNo() {
        // "622202" plus a number from 1000000000000 to 1000999999999, which is always 13 digits,
        // so every card number has 19 digits, e.g. 6222021000123456789; the random part keeps
        // repeated runs from adding an identical number.
        return "622202" + (1000000000000L + new Random().nextInt(1000000000));
    }

    /** A card added through the server call AddBankCardActivity makes (setup for the withdraw screen). */
    private static void addCard() throws Exception {
        // Unlike the password in newUser, the card number goes through Encrypt2; the holder name
        // and ID card number are fixed, so the account must be verified with exactly these.
        String json = "{\"bankName\":\"ICBC\",\"remark\":\"中国工商银行\",\"cardNo\":\"" + AESUtils.Encrypt2(cardNo())
                + "\",\"fullname\":\"Zhang San\",\"idCardNo\":\"110101199003070011\"}";
        // Only the response body is closed and its content is never read; a failed network call
        // throws from execute() and fails the calling test.
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/AddBankCard",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).execute().body().close();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the argument, or null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Picks a proof image as the system picker would hand it back. */
    private static void pickImage(Activity a, int imageId) throws Exception {
        // The permissions are granted before the click, so the screen finds them held and goes
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(imageId).performClick();
        // The click must have started an activity for result; that request is then answered below
        // with RESULT_OK and a file Uri, just as a picker would reply.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A real 40×40 PNG is written to the cache so the returned Uri points at a readable file.
        File png = new File(a.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The charge3 toast is the screen's sign that the picked image was taken; callers go on
        // only after it appears.
        assertTrue(Host.waitFor(() -> a.getString(R.string.charge3).equals(toast()), 8000));
    }

    /** Submits with a recharge pending: the notice shows first, and going on commits and closes the screen. */
    private static void submitPastRechargeNotice(Activity a) {
        a.findViewById(R.id.submitBtn).performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeNoticeDialog, 8000));
        // Right after submit the notice must be showing while the screen is still open; only the
        // tv_ok tap lets the submission go on and close it.
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Host.waitFor(a::isFinishing, 8000));
    }

    @Test
    public void rechargeCnyWithProofIsRecorded() throws Exception {
        newUser(); // none pending yet
        ChargeActivity a = open(ChargeActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> text(a, R.id.accountEdit).length() > 0, 8000));
        // a lone decimal point is no amount
        type(a, R.id.moneyEdit, ".");
        // Rejected with charge4, as no amount.
        a.findViewById(R.id.submitBtn).performClick();
        assertEquals(a.getString(R.string.charge4), toast());
        type(a, R.id.moneyEdit, "50");
        a.findViewById(R.id.submitBtn).performClick();
        // The message is the charge5 string with "50" appended; no proof image has been picked yet
        // at this point.
        assertEquals(a.getString(R.string.charge5) + "50", toast());
        // The image is picked only after the two rejected submits, so those checks run without a
        // proof attached.
        pickImage(a, R.id.certificateImg);
        type(a, R.id.moneyEdit, "150");
        type(a, R.id.remarkEdit, "from my bank");
        a.findViewById(R.id.submitBtn).performClick();
        // No notice appears here, because the fresh account has no pending recharge yet.
        assertTrue(Host.waitFor(a::isFinishing, 8000));
        // with one still pending, the pre-payment check asks first and the user goes on
        ChargeActivity again = open(ChargeActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> text(again, R.id.accountEdit).length() > 0, 8000));
        pickImage(again, R.id.certificateImg);
        type(again, R.id.moneyEdit, "200");
        type(again, R.id.remarkEdit, "second transfer");
        submitPastRechargeNotice(again);
        // Only the first page of 10 records is searched, so the new remark has to be among the
        // newest entries.
        assertTrue(FundJobsTest.get("pictetx/app/RechargeLogPage?current=1&size=10").contains("second transfer"));
    }

    @Test
    public void rechargeCoinToShownAddress() throws Exception {
        newUser(); // none pending yet
        ChargeCoinActivity a = open(ChargeCoinActivity.class, new Intent().putExtra(ChargeCoinActivity.INTENT_KEY_COINTYPE, "USDT"));
        assertTrue(Host.waitFor(() -> text(a, R.id.linkText).length() > 0, 8000));
        // The address must match the displayed string exactly.
        assertEquals("TExampleAddressForUsdtRecharge000001", text(a, R.id.linkText));
        // Switching the network to ERC20 leaves the copied address the same string as before, as
        // the next assertion shows; the choice is checked later through linkName in the record.
        pickLink(a, "ERC20");
        a.findViewById(R.id.copyLinkBtn).performClick();
        assertEquals("TExampleAddressForUsdtRecharge000001", ((android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        pickImage(a, R.id.certificateImg);
        type(a, R.id.chargeCountEdit, "20");
        type(a, R.id.remarkEdit, "tx 0xabc");
        a.findViewById(R.id.submitBtn).performClick();
        assertTrue(Host.waitFor(a::isFinishing, 8000));
        assertTrue(FundJobsTest.get("pictetx/app/RechargeLogPage?current=1&size=10").contains("\"linkName\":\"ERC20\""));
        // with one pending, the notice comes first, and going on still recharges USDT
        ChargeCoinActivity again = open(ChargeCoinActivity.class, new Intent().putExtra(ChargeCoinActivity.INTENT_KEY_COINTYPE, "USDT"));
        assertTrue(Host.waitFor(() -> text(again, R.id.linkText).length() > 0, 8000));
        pickImage(again, R.id.certificateImg);
        type(again, R.id.chargeCountEdit, "30");
        type(again, R.id.remarkEdit, "tx 0xdef");
        submitPastRechargeNotice(again);
        String log = FundJobsTest.get("pictetx/app/RechargeLogPage?current=1&size=10");
        // The log is passed as the failure message, and the check requires that no CNY recharge
        // appears among this account's first page of records.
        assertTrue(log, log.contains("tx 0xdef") && !log.contains("\"walletTypeTitle\":\"CNY\""));
    }

    /** Taps the link network the user sees in the screen's list (TRC20 is picked at first). */
    private static void pickLink(Activity a, String name) {
        // The condition never holds, so the call is used only for its 100 ms, letting the list
        // fill and lay out before it is searched.
        Host.waitFor(() -> false, 100);
        View cell = withText(a.findViewById(R.id.linkListView), name);
        // A height above 0 means the cell was laid out, not just present in the hierarchy.
        assertTrue(name + " shown", cell != null && cell.getHeight() > 0);
        cell.performClick();
    }

    @Test
    public void addListAndDeleteBankCard() throws Exception {
        BankManagerActivity m = open(BankManagerActivity.class, new Intent());
        m.findViewById(R.id.ll_add_bank).performClick();
        Activity add = Host.follow(m, 8000);
        assertTrue(add instanceof AddBankCardActivity);
        // Waiting for tv_name means the screen has finished loading before any field is filled.
        assertTrue(Host.waitFor(() -> text(add, R.id.tv_name).length() > 0, 8000));
        String no = cardNo();
        type(add, R.id.ed_bank_name, "ICBC Beijing");
        type(add, R.id.ed_cardName, "中国工商银行");
        // The first 15 digits alone are refused with bank4; the same random number is then entered
        // in full.
        type(add, R.id.ed_cardNum, no.substring(0, 15));
        add.findViewById(R.id.tv_bind).performClick();
        Host.waitFor(() -> false, 100);
        assertEquals(add.getString(R.string.bank4), toast());
        type(add, R.id.ed_cardNum, no);
        add.findViewById(R.id.tv_bind).performClick();
        assertTrue(Host.waitFor(add::isFinishing, 8000));
        assertEquals(add.getString(R.string.bank9), toast());
        // Rebuilds the masked form the list shows: first 4 digits, " **** **** ", last 4, e.g.
        // 6222021000123456789 becomes "6222 **** **** 6789".
        String shown = no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4);
        BankManagerActivity list = open(BankManagerActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> Host.visibleTexts(list).contains(shown), 8000));
        View row = withText(list.getWindow().getDecorView(), shown);
        while (row.getId() != R.id.swipe_layout) row = (View) row.getParent();
        row.findViewById(R.id.bottom_wrapper).performClick();
        Host.waitFor(() -> false, 100);
        // The delete confirmation is the DialogFragment tagged "notice", and its OK button is
        // reached through the dialog's window.
        ViewGroup dialog = (ViewGroup) ((androidx.fragment.app.DialogFragment) list.getSupportFragmentManager().findFragmentByTag("notice")).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tvOK).performClick();
        // The card counts as deleted only once its masked number is gone from every visible text.
        assertTrue(Host.waitFor(() -> !Host.visibleTexts(list).contains(shown), 8000));
        // a card the bank lookup does not know is bound once the user confirms
        AddBankCardActivity unknown = open(AddBankCardActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> text(unknown, R.id.tv_name).length() > 0, 8000));
        type(unknown, R.id.ed_bank_name, "Local Bank");
        type(unknown, R.id.ed_cardName, "Local Bank");
        // A 19-digit number, so it passes the length rule; the flow that follows is the "bankTip"
        // confirmation and not a length error.
        type(unknown, R.id.ed_cardNum, "9999990000000000123");
        unknown.findViewById(R.id.tv_bind).performClick();
        Host.waitFor(() -> false, 100);
        ViewGroup tip = (ViewGroup) ((androidx.fragment.app.DialogFragment) unknown.getSupportFragmentManager().findFragmentByTag("bankTip")).getDialog().getWindow().getDecorView();
        tip.findViewById(R.id.tvOK).performClick();
        assertTrue(Host.waitFor(unknown::isFinishing, 8000));
    }

    /** Types the trade password into the dialog the screen opened. */
    private static void tradePassword(String pwd) {
        ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pv_code)).setText(pwd);
    }

    /** The ToastDialog's message; it is closed here so that its timer thread finds nothing to close later. */
    private static String dialogMsg() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String msg = ((TextView) d.findViewById(R.id.msg)).getText().toString();
        d.dismiss();
        return msg;
    }

    /** Opens the exchange choice and picks one by its title. */
    private static void choose(Activity a, String title) {
        a.findViewById(R.id.selectView).performClick();
        // The choice list is the latest PopupWindow the application has shown, and the option is
        // searched inside its content view.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Host.waitFor(() -> withText(pop, title) != null, 3000));
        withText(pop, title).performClick();
    }

    private static void assertToast(String text) {
        // The wait's result is ignored, so a timeout is reported by assertEquals with the actual
        // latest toast.
        Host.waitFor(() -> text.equals(toast()), 8000);
        assertEquals(text, toast());
    }

    private static java.math.BigDecimal num(String s) {
        // Keeps only digits and dots, e.g. "¥5,000.00" becomes "5000.00"; a minus sign is dropped,
        // and empty text or two dots make BigDecimal throw NumberFormatException.
        return new java.math.BigDecimal(s.replaceAll("[^0-9.]", ""));
    }

    /** A new user through the register calls (SMS code read from the stand-in), logged in; no card, not verified. */
    private static String newUser() throws Exception {
        // 10000000 plus 0 to 89999998 always gives 8 digits, so every number is "139" followed by
        // 8 digits, 11 in all.
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        // The code must be requested before registering, because the register body reads the last
        // SMS code sent to this mobile.
        ApiManager.getInstence().getDailyService().get(Api.LoginBeforeHead, "admin/mobile/register/" + mobile).execute().body().close();
        String json = "{\"mobile\":\"" + mobile + "\",\"username\":\"" + mobile + "\",\"password\":\"" + AESUtils.Encrypt("abc123456")
                + "\",\"mobileCaptcha\":\"" + Host.server.lastSmsCode(mobile) + "\"}";
        ApiManager.getInstence().getDailyService().post(Api.LoginBeforeHead, "pictetx/app/user/register",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).execute().body().close();
        // From here on the new account is the session, not the fixed one logged in before the
        // test.
        Host.login(mobile, "abc123456");
        return mobile;
    }

    @Test
    public void withdrawCnyToCard() throws Exception {
        addCard();
        WithdrawActivity a = open(WithdrawActivity.class, new Intent());
        // Waits until the balance is shown and a masked card is bound, since the card comes from
        // addCard's call and not from this screen.
        assertTrue(Host.waitFor(() -> text(a, R.id.remainTotalTv).length() > 0 && text(a, R.id.cardNumTv).contains("****"), 8000));
        java.math.BigDecimal before = num(text(a, R.id.remainTotalTv));
        a.findViewById(R.id.withdrawBtn).performClick();
        // Tapping with no amount gives the bt_5 dialog; dialogMsg closes it before the next step.
        assertEquals(a.getString(R.string.bt_5), dialogMsg());
        type(a, R.id.cashEdit, "150");
        assertEquals("148.5000", text(a, R.id.withdrawNumTv)); // the server's fee: 1% to four places
        type(a, R.id.cashEdit, "200");
        // 200 − 1% = 198, shown to four places.
        assertEquals("198.0000", text(a, R.id.withdrawNumTv));
        type(a, R.id.remarkEdit, "rent");
        a.findViewById(R.id.withdrawBtn).performClick();
        tradePassword("123456");
        assertToast("withdrawal submitted; it is paid after review");
        // Advancing the main looper by 2 s lets the screen's delayed close run; only after that is
        // isFinishing expected.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        WithdrawActivity again = open(WithdrawActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> text(again, R.id.remainTotalTv).length() > 0, 8000));
        // compareTo ignores scale, so "5000.00" and "4800.0000" compare by value; the balance
        // falls by the full 200, not by the 198 paid out.
        assertEquals(0, before.subtract(new java.math.BigDecimal("200")).compareTo(num(text(again, R.id.remainTotalTv))));
    }

    @Test
    public void withdrawCnyRules() throws Exception {
        addCard();
        WithdrawActivity a = open(WithdrawActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> text(a, R.id.cardNumTv).contains("****"), 8000));
        type(a, R.id.remarkEdit, "rent");
        // Each rule is tried in turn with the correct password (an amount below 100, then far
        // above the balance), and the last try keeps a valid amount with a wrong password.
        type(a, R.id.cashEdit, "50");
        a.findViewById(R.id.withdrawBtn).performClick();
        tradePassword("123456");
        assertToast("the minimum withdrawal is 100.00");
        type(a, R.id.cashEdit, "99999999");
        a.findViewById(R.id.withdrawBtn).performClick();
        tradePassword("123456");
        assertToast("insufficient CNY balance");
        type(a, R.id.cashEdit, "100");
        a.findViewById(R.id.withdrawBtn).performClick();
        tradePassword("654321");
        assertToast("wrong trade password");
        // a user without a card is told to add one
        newUser();
        WithdrawActivity none = open(WithdrawActivity.class, new Intent());
        // With no card, the unbindLayout prompt is visible instead of a card, and submitting gives
        // the tb_4 dialog.
        assertTrue(Host.waitFor(() -> none.findViewById(R.id.unbindLayout).getVisibility() == View.VISIBLE, 8000));
        none.findViewById(R.id.withdrawBtn).performClick();
        assertEquals(none.getString(R.string.tb_4), dialogMsg());
    }

    @Test
    public void withdrawCoinToAddress() throws Exception {
        WithdrawCoinActivity a = open(WithdrawCoinActivity.class, new Intent().putExtra(WithdrawCoinActivity.INTENT_KEY_COINTYPE, "USDT"));
        // The usable amount text names the coin once loaded, which is the sign the screen has its
        // data.
        assertTrue(Host.waitFor(() -> text(a, R.id.usableTv).contains("USDT"), 8000));
        pickLink(a, "ERC20");
        type(a, R.id.linkEt, "TTargetAddress0001");
        type(a, R.id.coinNumEt, "5");
        a.findViewById(R.id.submitBtn).performClick();
        // 5 is below the minimum, so the message is tb_12 followed by "10".
        assertEquals(a.getString(R.string.tb_12) + "10", toast());
        type(a, R.id.coinNumEt, "100");
        // 100 − 1% = 99, shown to four places.
        assertEquals("99.0000", text(a, R.id.withdrawNumEt));
        a.findViewById(R.id.submitBtn).performClick();
        tradePassword("123456");
        assertToast("withdrawal submitted; it is paid after review");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        // The record holds the network and the address joined by one space.
        assertTrue(FundJobsTest.get("pictetx/WithdrawPage?current=1&size=10").contains("ERC20 TTargetAddress0001"));
    }

    @Test
    public void flashExchangeMovesValueBetweenWallets() throws Exception {
        newUser();
        LightningExchangeActivity a = open(LightningExchangeActivity.class, new Intent());
        // A fixed 300 ms wait so the exchange options can load before the first submit.
        Host.waitFor(() -> false, 300);
        a.findViewById(R.id.submitBtn).performClick();
        // With no pair chosen, submit gives sd_4; with a pair but no amount, it gives sd_5.
        assertEquals(a.getString(R.string.sd_4), toast());
        choose(a, "USDT → CNY");
        // A fresh account shows 5000.00 USDT available for this pair.
        assertEquals(a.getString(R.string.sd_6) + "5000.00", text(a, R.id.usableText));
        a.findViewById(R.id.submitBtn).performClick();
        assertEquals(a.getString(R.string.sd_5), toast());
        type(a, R.id.inputMoneyEdit, "100");
        // 100 USDT at 1 USDT = 7 CNY gives 700, shown to four places.
        assertEquals("700.0000", text(a, R.id.exchangeMoneyText));
        a.findViewById(R.id.submitBtn).performClick();
        assertTrue(Host.waitFor(a::isFinishing, 8000));
        assertEquals(a.getString(R.string.sd_2), toast());
        LightningExchangeActivity b = open(LightningExchangeActivity.class, new Intent());
        Host.waitFor(() -> false, 300);
        choose(b, "CNY → USDT");
        // The CNY balance is 10700.0000, i.e. 700 above the 10000 it held before the exchange.
        assertEquals(b.getString(R.string.sd_6) + "10700.0000", text(b, R.id.usableText));
        choose(b, "USDT → FIL");
        // 5000 − 100 exchanged = 4900 USDT left.
        assertEquals(b.getString(R.string.sd_6) + "4900.00", text(b, R.id.usableText));
    }

    private static void assertShows(Activity a, String text) {
        Host.waitFor(() -> Host.visibleTexts(a).contains(text), 8000);
        // The full list of visible texts is the failure message, so a mismatch shows what was
        // actually on screen.
        assertTrue(Host.visibleTexts(a).toString(), Host.visibleTexts(a).contains(text));
    }

    private static void post(String path, String json) throws Exception {
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), path,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).execute().body().close();
    }

    @Test
    public void rechargeExchangeAndWalletRecordsAreListed() throws Exception {
        newUser();
        // Records are created through the API rather than the screens: a 150 CNY recharge and an
        // exchange of 100 with type 3.
        post("pictetx/app/AddRecharge", "{\"amount\":\"150\",\"photos\":\"p.png\",\"remark\":\"r\",\"type\":\"CNY\"}");
        post("pictetx/app/wallet/exchange", "{\"amount\":100.0,\"type\":3}");
        Activity charges = open(com.quadetix.xj.ui.activity.ChargeDetailsActivity.class,
                new Intent().putExtra(com.quadetix.xj.ui.activity.ChargeDetailsActivity.INTENT_KEY_COIN_TYPE, "CNY"));
        // Amounts are listed with two decimals and the coin name attached, without a space.
        assertShows(charges, "150.00CNY");
        assertShows(charges, charges.getString(R.string.s5)); // the record's state as its word: pending review
        // re-created by the system (rotation, process restore), its restored pages still know their coin
        assertShows(Robolectric.buildActivity(charges.getClass(), charges.getIntent()).setup().recreate().get(), "150.00CNY");
        Activity flow = open(com.quadetix.xj.ui.activity.FundRecordsActivity.class,
                new Intent().putExtra(com.quadetix.xj.ui.activity.FundRecordsActivity.INTENT_KEY_COIN_TYPE, "CNY"));
        // The fund flow shows the exchange's credit as signed: 100 at 7 gives +700.0000 CNY.
        assertShows(flow, "+700.0000CNY");
        Activity history = open(com.quadetix.xj.ui.activity.LightningExchangeListActivity.class, new Intent());
        assertShows(history, "100.00USDT");
        assertTrue(Host.visibleTexts(history).contains("1 USDT = 7 CNY"));
    }

    @Test
    public void withdrawRecordsAreListed() throws Exception {
        // walletType 2 is the USDT wallet, the coin the details screen below is opened with.
        post("pictetx/app/CoinAddWithdraw", "{\"amount\":\"12.34\",\"walletType\":2,\"linkName\":\"TRC20\",\"coinUrl\":\"TAddr\",\"pwd\":\"123456\"}");
        Activity a = open(com.quadetix.xj.ui.activity.WithdrawDetailsActivity.class,
                new Intent().putExtra(com.quadetix.xj.ui.activity.WithdrawDetailsActivity.INTENT_KEY_COIN_TYPE, "USDT"));
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp_view)).setCurrentItem(1);
        assertShows(a, "12.34USDT");
        assertShows(a, a.getString(R.string.s5));
        // Re-created by the system, the screen still lists the USDT record.
        assertShows(Robolectric.buildActivity(a.getClass(), a.getIntent()).setup().recreate().get(), "12.34USDT");
    }

    @Test
    public void legacyWalletSummaryAndRecords() throws Exception {
        post("pictetx/app/CoinAddWithdraw", "{\"amount\":\"11.11\",\"walletType\":2,\"linkName\":\"TRC20\",\"coinUrl\":\"TAddr\",\"pwd\":\"123456\"}");
        post("pictetx/app/AddRecharge", "{\"amount\":\"123.45\",\"photos\":\"p.png\",\"remark\":\"r\",\"type\":\"CNY\"}");
        // Opened with selectIndex 2.
        Activity a = open(com.quadetix.xj.ui.activity.WalletActivity.class, new Intent().putExtra("selectIndex", 2));
        assertTrue(Host.waitFor(() -> text(a, R.id.tv_sun).length() > 0, 8000));
        // The total shown can never be below the available balance.
        assertTrue(num(text(a, R.id.tv_sun)).compareTo(num(text(a, R.id.tv_balance))) >= 0);
        assertShows(a, "123.45CNY");
        Activity r = open(com.quadetix.xj.ui.activity.RecordActivity.class, new Intent());
        assertShows(r, "11.11");
        assertShows(r, r.getString(R.string.s7)); // SimpleListAdapter shows a pending ("待审核") record as under review
    }
}
