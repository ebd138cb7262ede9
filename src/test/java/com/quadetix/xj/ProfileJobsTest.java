/*
 * Tests a logged-in user's profile jobs under Robolectric against a local server that Host starts
 * once per class. reset, click, next, root, type, toast, find and clickText come from the static
 * import of SignInJobsTest, while FundJobsTest.get and post read and write server data directly.
 * Most tests go from the welcome screen to MainActivity, then to the "my" tab and the account
 * screen through me() and account(), drive a sub-screen, and check toasts, whether the screen
 * finishes, and the data the server returns. Tests that change passwords, the inviter, the real
 * name or the avatar first register a fresh user with its own number. Results between screens are
 * passed back by hand with peekNextStartedActivityForResult and receiveResult.
 */
package com.quadetix.xj;

import static com.quadetix.xj.SignInJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.quadetix.xj.databinding.*;
import com.quadetix.xj.dialog.TextDialog;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.RetrofitService;
import com.quadetix.xj.ui.activity.*;
import com.quadetix.xj.utils.LangUtils;
import com.quadetix.xj.utils.SpUtil;

import com.quadetix.xj.adapteritem.LevelTwoAdapter;
import com.quadetix.xj.customize.ProgressViewTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The profile jobs of a logged-in user, from the app's start through tab "my" and the account screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once per class, before the first per-test reset.
        Host.startServer();
    }

    @Before
    public void loggedIn() throws Exception {
        // Resets the store and then logs the shared account in, so each test starts from the same
        // signed-in user.
        reset();
        Host.login("13800000000", "abc123456");
    }

    /** The MainActivity that me() reached, for a test that stops it and brings it back. */
    private ActivityController<MainActivity> mainController;

    /** Start → MainActivity → tab "my": the header is filled from the server's user info. */
    private MainActivity me() throws Exception {
        // followController keeps the controller of the MainActivity it reached, so a test can
        // later pause, stop and bring back that same instance.
        mainController = Host.followController(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        MainActivity main = mainController.get();
        ActMainBinding.bind(root(main)).rbMy.performClick();
        // The header counts as loaded once tv_name has text; the assert fails the test if that
        // does not happen within 8000 ms.
        assertTrue(Host.waitFor(() -> main.findViewById(R.id.tv_name) != null
                && ((TextView) main.findViewById(R.id.tv_name)).getText().length() > 0, 8000));
        return main;
    }

    private AccountActivity account() throws Exception {
        MainActivity main = me();
        // Tapping the avatar area of the header opens the account screen.
        click(main, R.id.avatarLayout);
        return next(main, AccountActivity.class);
    }

    @Test
    public void profileHeaderShowsTheUser() throws Exception {
        MainActivity main = me();
        // The name must be Admin, which changeNickname restores after renaming.
        assertEquals("Admin", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // the level follows what the user bought, which other test classes share
        assertTrue(((TextView) main.findViewById(R.id.tv_club)).getText().toString().matches("V\\d+"));
        assertFalse(((TextView) main.findViewById(R.id.uidText)).getText().toString().isEmpty());
        // Loading the header is expected to have stored the realPerson flag as true.
        assertTrue(SpUtil.getInstance().getBooleanValue("realPerson"));
    }

    @Test
    public void logOutRevokesTheSession() throws Exception {
        AccountActivity account = account();
        click(account, R.id.loginOut);
        TextDialog dialog = (TextDialog) ShadowDialog.getLatestDialog();
        // The dialog is the latest one shown, and its tv_esc button is the one that confirms
        // logging out.
        assertEquals(account.getString(R.string.tip_shi), dialog.tv_esc.getText().toString());
        // MainActivity is paused and stopped before the confirm tap, and Host.bringBack must then
        // return it within 8000 ms.
        mainController.pause().stop();
        dialog.tv_esc.performClick();
        assertTrue(Host.bringBack(mainController, account, 8000));
        assertFalse(SpUtil.getInstance().getBooleanValue("isLogin"));
        assertTrue(ActMainBinding.bind(root(mainController.get())).tvHome.isSelected());
        // After logout the home tab is selected and, within 500 ms, no further activity is
        // started.
        assertNull(Host.follow(mainController.get(), 500)); // no login screen follows
    }

    private void rename(AccountActivity account, String nickname) throws Exception {
        click(account, R.id.ll_nickname);
        // The intent is kept so the nickname screen's result can be handed back to the account
        // screen with receiveResult.
        Intent sent = shadowOf(account).peekNextStartedActivityForResult().intent;
        NicknameModifyActivity edit = next(account, NicknameModifyActivity.class);
        ActNicknameModifyBinding b = ActNicknameModifyBinding.bind(root(edit));
        b.etInvitation.setText(nickname);
        b.tvSubmit.performClick();
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        shadowOf(account).receiveResult(sent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The account screen must show the new name once it receives the result.
        assertEquals(nickname, ((TextView) account.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void changeNickname() throws Exception {
        AccountActivity account = account();
        rename(account, "Neo 2");
        // Renames back to Admin, because profileHeaderShowsTheUser expects that name.
        rename(account, "Admin");
        click(account, R.id.ll_nickname);
        NicknameModifyActivity edit = next(account, NicknameModifyActivity.class);
        ActNicknameModifyBinding.bind(root(edit)).etInvitation.setText("");
        ActNicknameModifyBinding.bind(root(edit)).tvSubmit.performClick();
        // An empty name gives the im_qsrnc toast and leaves the edit screen open.
        assertTrue(toast(edit.getString(R.string.im_qsrnc)));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void switchLanguageToEnglishAndBack() throws Exception {
        AccountActivity account = account();
        click(account, R.id.ll_lang);
        LanguageActivity lang = next(account, LanguageActivity.class);
        ActivityLanguageBinding.bind(root(lang)).llE.performClick();
        // Tapping English restarts the app through WelcomeActivity and sets Api.lang to Api.en.
        Activity welcome = next(lang, WelcomeActivity.class);
        assertEquals(Api.en, Api.lang);
        MainActivity main = next(welcome, MainActivity.class);
        assertTrue(Host.visibleTexts(main).contains("Home"));
        // the choice is stored outside the test's application: back to Chinese for the classes after this one
        LangUtils.createConfiguration(main, Locale.SIMPLIFIED_CHINESE);
    }

    @Test
    public void changeTradePasswordBySms() throws Exception {
        newUser("13700000008");
        AccountActivity account = account();
        click(account, R.id.ll_transaction);
        VerificationUpdateActivity upd = next(account, VerificationUpdateActivity.class);
        // The code must be requested first, because lastSmsCode reads the latest code the server
        // sent to that number.
        click(upd, R.id.tv_getCode);
        assertTrue(toast(upd.getString(R.string.dl_6)));
        type(upd, R.id.editCode, Host.server.lastSmsCode("13700000008"));
        // A five-character password is refused with the vu6 toast before a valid six-digit pair is
        // entered.
        type(upd, R.id.editLogin, "65432");
        click(upd, R.id.loginOut);
        assertTrue(toast(upd.getString(R.string.vu6)));
        type(upd, R.id.editLogin, "654321");
        type(upd, R.id.ok_editLogin, "654321");
        click(upd, R.id.loginOut);
        assertTrue(Host.waitFor(upd::isFinishing, 5000));
        // Success stores keyExistSecpwd as true.
        assertTrue(SpUtil.getInstance().getBooleanValue("keyExistSecpwd"));
    }

    /** A new user registered through the app's own calls, then logged in: no trade password, inviter or real name. */
    private static void newUser(String mobile) throws Exception {
        RetrofitService api = ApiManager.getInstence().getDailyService();
        // Asks the server to send a registration code to the number in area 86; the register call
        // then sends the latest code found for that number.
        api.get(Api.LoginBeforeHead, "admin/mobile/register/" + mobile + "?area=86").execute().body().close();
        String json = "{\"mobile\":\"" + mobile + "\",\"username\":\"" + mobile + "\",\"password\":\"pass12345\",\"mobileCaptcha\":\""
                + Host.server.lastSmsCode(mobile) + "\"}";
        api.post(Api.LoginBeforeHead, Api.REGISTERED, RequestBody.create(MediaType.parse("application/json"), json)).execute().body().close();
        // Clearing the stored values drops the previous account's session before logging in as the
        // new user.
        SpUtil.getInstance().clear();
        Host.login(mobile, "pass12345");
    }

    @Test
    public void bindAnInviterCode() throws Exception {
        newUser("13700000001");
        // Each pass starts from the welcome screen again: the unknown code gives a server toast
        // and leaves the screen open, and the shared account's number is accepted and closes it.
        for (String code : new String[]{"nosuch", "13800000000"}) {
            AccountActivity account = account();
            click(account, R.id.ll_invitation);
            InvitationCodeActivity bind = next(account, InvitationCodeActivity.class);
            ActInvitationCodeBinding b = ActInvitationCodeBinding.bind(root(bind));
            b.etInvitation.setText(code);
            b.tvSubmit.performClick();
            assertTrue(toast(code.equals("nosuch") ? "invite code not found" : bind.getString(R.string.code_tjrtx)));
            assertEquals(!code.equals("nosuch"), bind.isFinishing());
        }
        // The second user's binding of the first user's number must close the screen within 5000
        // ms.
        newUser("13700000002"); // a second user binds the first
        AccountActivity account = account();
        click(account, R.id.ll_invitation);
        InvitationCodeActivity bind = next(account, InvitationCodeActivity.class);
        ActInvitationCodeBinding.bind(root(bind)).etInvitation.setText("13700000001");
        ActInvitationCodeBinding.bind(root(bind)).tvSubmit.performClick();
        assertTrue(Host.waitFor(bind::isFinishing, 5000));
    }

    @Test
    public void setATradePassword() throws Exception {
        newUser("13700000003");
        // The screen is built directly, without the path through the account screen.
        SettingSecpwdActivity set = Robolectric.buildActivity(SettingSecpwdActivity.class).setup().get();
        ActSettingSecpwdBinding b = ActSettingSecpwdBinding.bind(root(set));
        b.etSecpwd.setText("112233");
        b.etSecpwd2.setText("112234");
        b.tvOK.performClick();
        // The condition is never true, so this only lets 200 ms pass for the dialog fragment
        // tagged "notice" to be added.
        Host.waitFor(() -> false, 200);
        assertTrue(set.getSupportFragmentManager().findFragmentByTag("notice") != null); // jy_2: they differ
        b.etSecpwd2.setText("112233");
        b.tvOK.performClick();
        assertTrue(Host.waitFor(set::isFinishing, 5000));
        // The server's existSecpwd reply must carry code 0 once the password is set.
        String exist = FundJobsTest.get("pictetx/app/user/existSecpwd");
        assertTrue(exist, exist.contains("\"code\":0"));
    }

    @Test
    public void changeLoginPasswordBySms() throws Exception {
        newUser("13700000004");
        // Two rounds: the second changes the password that the first one set, and each round
        // proves its new password by logging in with it.
        for (String pwd : new String[]{"newpass1", "newpass22"}) {
            AccountActivity account = account();
            click(account, R.id.ll_update);
            VerificationUpdateActivity upd = next(account, VerificationUpdateActivity.class);
            click(upd, R.id.tv_getCode);
            assertTrue(toast(upd.getString(R.string.dl_6)));
            type(upd, R.id.editCode, Host.server.lastSmsCode("13700000004"));
            type(upd, R.id.editLogin, pwd);
            // A confirmation that differs by one character gives the vu_4 toast, and the screen
            // stays open for the corrected entry.
            type(upd, R.id.ok_editLogin, pwd + "x");
            click(upd, R.id.loginOut);
            assertTrue(toast(upd.getString(R.string.vu_4)));
            type(upd, R.id.ok_editLogin, pwd);
            click(upd, R.id.loginOut);
            assertTrue(toast(upd.getString(R.string.tip_31)));
            assertTrue(upd.isFinishing());
            SpUtil.getInstance().clear();
            Host.login("13700000004", pwd);
        }
    }

    @Test
    public void realNameVerification() throws Exception {
        newUser("13700000005");
        // Grants camera, phone-state and storage permissions on the application before the
        // verification screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountActivity account = account();
        click(account, R.id.ll_certification);
        CommitIdentityActivity id = next(account, CommitIdentityActivity.class);
        // Lets 300 ms pass so the screen settles before the first tap.
        Host.waitFor(() -> false, 300);
        click(id, R.id.tv_start);
        // Tapping start with the fields empty gives the sfrz1 toast.
        assertTrue(toast(id.getString(R.string.sfrz1)));
        type(id, R.id.ed_name, "Li Si");
        type(id, R.id.ed_idCode, "12345");
        click(id, R.id.tv_start);
        // A five-digit number is refused with the server's message, while the 18-character number
        // is accepted.
        assertTrue(toast("invalid ID card number"));
        type(id, R.id.ed_idCode, "11010119900307002X");
        click(id, R.id.tv_start);
        assertTrue(Host.waitFor(id::isFinishing, 8000));
        assertEquals(id.getString(R.string.sfrz3), ShadowToast.getTextOfLatestToast());
        String info = FundJobsTest.get("pictetx/app/IdCardInfo");
        // The server's ID card info must now hold the name that was entered.
        assertTrue(info, info.contains("Li Si"));
    }

    @Test
    public void helpCentrePages() throws Exception {
        MainActivity main = me();
        View items = main.findViewById(R.id.rvIntegral);
        // The help entry is found by its me_14 text inside the rvIntegral list.
        clickText(items, main.getString(R.string.me_14));
        HelperActivity help = next(main, HelperActivity.class);
        for (String title : new String[]{"About us", "How to withdraw"}) {
            assertTrue(Host.waitFor(() -> find(help.getWindow().getDecorView(), title) != null, 5000));
            clickText(help.getWindow().getDecorView(), title);
            WebViewActivity web = next(help, WebViewActivity.class);
            // Each help title opens WebViewActivity with that title and an address extra holding
            // HTML that starts with "<p>".
            assertEquals(title, web.getIntent().getStringExtra("title"));
            assertTrue(web.getIntent().getStringExtra("address").startsWith("<p>"));
        }
    }

    @Test
    public void platformPagesByIntent() throws Exception {
        // Built directly from an intent rather than reached through the profile.
        PlatformActivity platform = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = platform.findViewById(R.id.rv_platform);
        for (String title : new String[]{"Beginner's help", "Common questions"}) {
            // the user scrolls the list down until the row shows
            assertTrue(Host.waitFor(() -> {
                // Scrolls 20 px on each check, so a row further down the list shows up after
                // enough checks.
                rows.scrollBy(0, 20);
                return find(platform.getWindow().getDecorView(), title) != null;
            }, 5000));
            clickText(platform.getWindow().getDecorView(), title);
            WebViewActivity web = next(platform, WebViewActivity.class);
            assertEquals(title, web.getIntent().getStringExtra("title"));
        }
    }

    @Test
    public void memberLevels() throws Exception {
        FundJobsTest.post("pictetx/app/contract", "{\"projectid\":1,\"amount\":\"1000\",\"secpwd\":\"123456\"}"); // ~143 USDT bought
        MainActivity main = me();
        String club = ((TextView) main.findViewById(R.id.tv_club)).getText().toString();
        click(main, R.id.tv_club);
        LevelActivity level = next(main, LevelActivity.class);
        ActivityLevelBinding b = ActivityLevelBinding.bind(root(level));
        // The level list must end up holding five levels.
        assertTrue(Host.waitFor(() -> b.rvList.getAdapter().getItemCount() == 5, 5000));
        // Lets 200 ms pass so the list lays out before its texts are read.
        Host.waitFor(() -> false, 200);
        assertTrue(Host.visibleTexts(level).toString(), Host.visibleTexts(level).contains("V1"));
        // one card, the user's own level, is marked current; every card's progress is within 0-100 %
        LevelTwoAdapter top = (LevelTwoAdapter) b.rvTop.getAdapter();
        // The progress value is the private float currentCount, read by reflection.
        Field progress = ProgressViewTest.class.getDeclaredField("currentCount");
        progress.setAccessible(true);
        List<String> current = new ArrayList<>();
        for (int i = 0; i < top.getItemCount(); i++) {
            // Each card is bound by hand into a fresh holder, so cards that are off screen are
            // checked too.
            LevelTwoAdapter.ViewHolder card = top.createViewHolder(b.rvTop, 0);
            top.bindViewHolder(card, i);
            // A card whose tvT0 reads level_3 counts as current, and its tv1 text is recorded.
            if (level.getString(R.string.level_3).equals(card.binding.tvT0.getText().toString())) current.add(card.binding.tv1.getText().toString());
            assertTrue(progress.getFloat(card.binding.progressBar) >= 0 && progress.getFloat(card.binding.progressBar) <= 100);
        }
        // Exactly one card must be current, and its tv1 must equal level_1 followed by the
        // header's level, for example level_1 + "V1".
        assertEquals(Collections.singletonList(level.getString(R.string.level_1) + club), current);
    }

    @Test
    public void tradePasswordByIntentScreen() throws Exception {
        newUser("13700000006");
        // layoutType 1 opens the panel that takes a phone number before sending the code.
        PwdRelatedActivity pwd = Robolectric.buildActivity(PwdRelatedActivity.class,
                new Intent().putExtra("layoutType", 1)).setup().get();
        type(pwd, R.id.ed_forget_phone, "13700000006");
        click(pwd, R.id.sendMsg);
        assertTrue(toast(pwd.getString(R.string.dl_6)));
        type(pwd, R.id.set_ed_code, Host.server.lastSmsCode("13700000006"));
        type(pwd, R.id.set_ed_new, "abc1234");
        click(pwd, R.id.login);
        // "abc1234" with no confirmation gives the tip_mmts_l toast, and "abc12345" entered twice
        // then finishes the screen.
        assertTrue(toast(pwd.getString(R.string.tip_mmts_l)));
        type(pwd, R.id.set_ed_new, "abc12345");
        type(pwd, R.id.set_ed_ok, "abc12345");
        click(pwd, R.id.login);
        assertTrue(Host.waitFor(pwd::isFinishing, 5000));
        // the settings panel alone: the code goes to the signed-in user's own number
        PwdRelatedActivity set = Robolectric.buildActivity(PwdRelatedActivity.class,
                new Intent().putExtra("layoutType", 0)).setup().get();
        click(set, R.id.set_tv_send);
        assertTrue(toast(set.getString(R.string.dl_6)));
        type(set, R.id.set_ed_code, Host.server.lastSmsCode("13700000006"));
        type(set, R.id.set_ed_new, "xyz98765");
        type(set, R.id.set_ed_ok, "xyz98765");
        click(set, R.id.login);
        assertTrue(Host.waitFor(set::isFinishing, 5000));
    }

    @Test
    public void changeAvatarFromThePicker() throws Exception {
        newUser("13700000007");
        AccountActivity account = account();
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            // One file per colour, named from the colour's int, for example "pick-65536.png" for
            // Color.RED, so the second round does not overwrite the first.
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + colour + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            click(account, R.id.ll_avatar);
            Intent album = shadowOf(account).peekNextStartedActivityForResult().intent;
            Activity photos = next(account, EasyPhotosActivity.class);
            // The photo screen itself starts the system picker with ACTION_GET_CONTENT, which the
            // test answers with the file's URI.
            Intent system = shadowOf(photos).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
            shadowOf(photos).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            assertTrue(photos.isFinishing());
            // The photo screen's result is handed back to the account screen, which is expected to
            // upload the picture and toast tip_31.
            shadowOf(account).receiveResult(album, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
            assertTrue(toast(account.getString(R.string.tip_31)));
            String info = FundJobsTest.get("pictetx/app/user/info");
            // The avatar in the user's info must point under the server's files/ path.
            assertTrue(info, info.contains("\"avatar\":\"" + Host.server.baseUrl() + "files/"));
            // Clears recorded toasts, so the next round's tip_31 check cannot match the toast from
            // this round.
            ShadowToast.reset();
        }
    }
}
