package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.databinding.ActInvitationCodeBinding;
import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.databinding.ActSettingSecpwdBinding;
import com.quadetix.xj.dialog.TextDialog;
import com.quadetix.xj.databinding.ActNicknameModifyBinding;
import com.quadetix.xj.databinding.ActivityLanguageBinding;
import com.quadetix.xj.databinding.ActivityLevelBinding;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.RetrofitService;
import com.quadetix.xj.ui.activity.AccountActivity;
import com.quadetix.xj.ui.activity.CommitIdentityActivity;
import com.quadetix.xj.ui.activity.HelperActivity;
import com.quadetix.xj.ui.activity.InvitationCodeActivity;
import com.quadetix.xj.ui.activity.LevelActivity;
import com.quadetix.xj.ui.activity.PlatformActivity;
import com.quadetix.xj.ui.activity.PwdRelatedActivity;
import com.quadetix.xj.ui.activity.WebViewActivity;
import com.quadetix.xj.ui.activity.SettingSecpwdActivity;
import com.quadetix.xj.ui.activity.LanguageActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.NicknameModifyActivity;
import com.quadetix.xj.ui.activity.VerificationUpdateActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;
import com.quadetix.xj.utils.LangUtils;
import com.quadetix.xj.utils.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/** Issue 4: the profile jobs of a logged-in user, from the app's start through tab "my" and the account screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshStore() throws Exception {
        SpUtil.getInstance().clear();
        AppConfig.setToken(null);
        AppConfig.setRefresh_token(null);
        AppConfig.setUid(null);
        LangUtils.createConfiguration(RuntimeEnvironment.getApplication(), Locale.SIMPLIFIED_CHINESE);
        Host.login("13800000000", "abc123456");
    }

    /** Start → MainActivity → tab "my": the header is filled from the server's user info. */
    private MainActivity me() throws Exception {
        MainActivity main = SignInJobsTest.next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        ActMainBinding.bind(SignInJobsTest.root(main)).rbMy.performClick();
        assertTrue(Host.waitFor(() -> main.findViewById(R.id.tv_name) != null
                && ((TextView) main.findViewById(R.id.tv_name)).getText().length() > 0, 8000));
        return main;
    }

    private AccountActivity account() throws Exception {
        MainActivity main = me();
        main.findViewById(R.id.avatarLayout).performClick();
        return SignInJobsTest.next(main, AccountActivity.class);
    }

    @Test
    public void profileHeaderShowsTheUser() throws Exception {
        MainActivity main = me();
        assertEquals("Admin", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("V0", ((TextView) main.findViewById(R.id.tv_club)).getText().toString());
        assertFalse(((TextView) main.findViewById(R.id.uidText)).getText().toString().isEmpty());
        assertTrue(SpUtil.getInstance().getBooleanValue("realPerson"));
    }

    @Test
    public void logOutRevokesTheSession() throws Exception {
        AccountActivity account = account();
        account.findViewById(R.id.loginOut).performClick();
        TextDialog dialog = (TextDialog) ShadowDialog.getLatestDialog();
        assertEquals(account.getString(R.string.tip_shi), dialog.tv_esc.getText().toString());
        dialog.tv_esc.performClick();
        SignInJobsTest.next(account, MainActivity.class);
        assertFalse(SpUtil.getInstance().getBooleanValue("isLogin"));
    }

    private void rename(AccountActivity account, String nickname) throws Exception {
        account.findViewById(R.id.ll_nickname).performClick();
        Intent sent = shadowOf(account).peekNextStartedActivityForResult().intent;
        NicknameModifyActivity edit = SignInJobsTest.next(account, NicknameModifyActivity.class);
        ActNicknameModifyBinding b = ActNicknameModifyBinding.bind(SignInJobsTest.root(edit));
        b.etInvitation.setText(nickname);
        b.tvSubmit.performClick();
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        shadowOf(account).receiveResult(sent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(nickname, ((TextView) account.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void changeNickname() throws Exception {
        AccountActivity account = account();
        rename(account, "Neo 2");
        rename(account, "Admin");
        account.findViewById(R.id.ll_nickname).performClick();
        NicknameModifyActivity edit = SignInJobsTest.next(account, NicknameModifyActivity.class);
        ActNicknameModifyBinding.bind(SignInJobsTest.root(edit)).etInvitation.setText("");
        ActNicknameModifyBinding.bind(SignInJobsTest.root(edit)).tvSubmit.performClick();
        assertTrue(SignInJobsTest.toast(edit.getString(R.string.im_qsrnc)));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void switchLanguageToEnglishAndBack() throws Exception {
        AccountActivity account = account();
        account.findViewById(R.id.ll_lang).performClick();
        LanguageActivity lang = SignInJobsTest.next(account, LanguageActivity.class);
        ActivityLanguageBinding.bind(SignInJobsTest.root(lang)).llE.performClick();
        Activity welcome = SignInJobsTest.next(lang, WelcomeActivity.class);
        assertEquals(Api.en, Api.lang);
        MainActivity main = SignInJobsTest.next(welcome, MainActivity.class);
        assertTrue(Host.visibleTexts(main).contains("Home"));
    }

    @Test
    public void changeTradePasswordBySms() throws Exception {
        AccountActivity account = account();
        account.findViewById(R.id.ll_transaction).performClick();
        VerificationUpdateActivity upd = SignInJobsTest.next(account, VerificationUpdateActivity.class);
        upd.findViewById(R.id.tv_getCode).performClick();
        assertTrue(SignInJobsTest.toast(upd.getString(R.string.dl_6)));
        ((EditText) upd.findViewById(R.id.editCode)).setText(Host.server.lastSmsCode("13800000000"));
        ((EditText) upd.findViewById(R.id.editLogin)).setText("65432");
        upd.findViewById(R.id.loginOut).performClick();
        assertTrue(SignInJobsTest.toast(upd.getString(R.string.vu6)));
        ((EditText) upd.findViewById(R.id.editLogin)).setText("654321");
        ((EditText) upd.findViewById(R.id.ok_editLogin)).setText("654321");
        upd.findViewById(R.id.loginOut).performClick();
        assertTrue(Host.waitFor(upd::isFinishing, 5000));
        assertTrue(SpUtil.getInstance().getBooleanValue("keyExistSecpwd"));
        // and back to the seed's trade password the same way
        VerificationUpdateActivity again = Robolectric.buildActivity(VerificationUpdateActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        again.findViewById(R.id.tv_getCode).performClick();
        assertTrue(Host.waitFor(() -> Host.server.lastSmsCode("13800000000") != null, 5000));
        ((EditText) again.findViewById(R.id.editCode)).setText(Host.server.lastSmsCode("13800000000"));
        ((EditText) again.findViewById(R.id.editLogin)).setText("123456");
        ((EditText) again.findViewById(R.id.ok_editLogin)).setText("123456");
        again.findViewById(R.id.loginOut).performClick();
        assertTrue(Host.waitFor(again::isFinishing, 5000));
    }

    /** A new user registered through the app's own calls, then logged in: no trade password, inviter or real name. */
    private static void newUser(String mobile) throws Exception {
        RetrofitService api = ApiManager.getInstence().getDailyService();
        api.get(Api.LoginBeforeHead, "admin/mobile/register/" + mobile + "?area=86").execute().body().close();
        String json = "{\"mobile\":\"" + mobile + "\",\"username\":\"" + mobile + "\",\"password\":\"pass12345\",\"mobileCaptcha\":\""
                + Host.server.lastSmsCode(mobile) + "\"}";
        api.post(Api.LoginBeforeHead, Api.REGISTERED, RequestBody.create(MediaType.parse("application/json"), json)).execute().body().close();
        SpUtil.getInstance().clear();
        Host.login(mobile, "pass12345");
    }

    @Test
    public void bindAnInviterCode() throws Exception {
        newUser("13700000001");
        for (String code : new String[]{"nosuch", "13800000000"}) {
            AccountActivity account = account();
            account.findViewById(R.id.ll_invitation).performClick();
            InvitationCodeActivity bind = SignInJobsTest.next(account, InvitationCodeActivity.class);
            ActInvitationCodeBinding b = ActInvitationCodeBinding.bind(SignInJobsTest.root(bind));
            b.etInvitation.setText(code);
            b.tvSubmit.performClick();
            assertTrue(SignInJobsTest.toast(code.equals("nosuch") ? "invite code not found" : bind.getString(R.string.code_tjrtx)));
            assertEquals(!code.equals("nosuch"), bind.isFinishing());
        }
        newUser("13700000002"); // a second user binds the first
        AccountActivity account = account();
        account.findViewById(R.id.ll_invitation).performClick();
        InvitationCodeActivity bind = SignInJobsTest.next(account, InvitationCodeActivity.class);
        ActInvitationCodeBinding.bind(SignInJobsTest.root(bind)).etInvitation.setText("13700000001");
        ActInvitationCodeBinding.bind(SignInJobsTest.root(bind)).tvSubmit.performClick();
        assertTrue(Host.waitFor(bind::isFinishing, 5000));
    }

    @Test
    public void setATradePassword() throws Exception {
        newUser("13700000003");
        SettingSecpwdActivity set = Robolectric.buildActivity(SettingSecpwdActivity.class).setup().get();
        ActSettingSecpwdBinding b = ActSettingSecpwdBinding.bind(SignInJobsTest.root(set));
        b.etSecpwd.setText("112233");
        b.etSecpwd2.setText("112234");
        b.tvOK.performClick();
        Host.waitFor(() -> false, 200);
        assertTrue(set.getSupportFragmentManager().findFragmentByTag("notice") != null); // jy_2: they differ
        b.etSecpwd2.setText("112233");
        b.tvOK.performClick();
        assertTrue(Host.waitFor(set::isFinishing, 5000));
        String exist = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/existSecpwd").execute().body().string();
        assertTrue(exist, exist.contains("\"code\":0"));
    }

    @Test
    public void changeLoginPasswordBySms() throws Exception {
        newUser("13700000004");
        for (String pwd : new String[]{"newpass1", "newpass22"}) {
            AccountActivity account = account();
            account.findViewById(R.id.ll_update).performClick();
            VerificationUpdateActivity upd = SignInJobsTest.next(account, VerificationUpdateActivity.class);
            upd.findViewById(R.id.tv_getCode).performClick();
            assertTrue(SignInJobsTest.toast(upd.getString(R.string.dl_6)));
            ((EditText) upd.findViewById(R.id.editCode)).setText(Host.server.lastSmsCode("13700000004"));
            ((EditText) upd.findViewById(R.id.editLogin)).setText(pwd);
            ((EditText) upd.findViewById(R.id.ok_editLogin)).setText(pwd + "x");
            upd.findViewById(R.id.loginOut).performClick();
            assertTrue(SignInJobsTest.toast(upd.getString(R.string.vu_4)));
            ((EditText) upd.findViewById(R.id.ok_editLogin)).setText(pwd);
            upd.findViewById(R.id.loginOut).performClick();
            assertTrue(SignInJobsTest.toast(upd.getString(R.string.tip_31)));
            assertTrue(upd.isFinishing());
            SpUtil.getInstance().clear();
            Host.login("13700000004", pwd);
        }
    }

    @Test
    public void realNameVerification() throws Exception {
        newUser("13700000005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountActivity account = account();
        account.findViewById(R.id.ll_certification).performClick();
        CommitIdentityActivity id = SignInJobsTest.next(account, CommitIdentityActivity.class);
        Host.waitFor(() -> false, 300);
        id.findViewById(R.id.tv_start).performClick();
        assertTrue(SignInJobsTest.toast(id.getString(R.string.sfrz1)));
        ((EditText) id.findViewById(R.id.ed_name)).setText("Li Si");
        ((EditText) id.findViewById(R.id.ed_idCode)).setText("12345");
        id.findViewById(R.id.tv_start).performClick();
        assertTrue(SignInJobsTest.toast("invalid ID card number"));
        ((EditText) id.findViewById(R.id.ed_idCode)).setText("11010119900307002X");
        id.findViewById(R.id.tv_start).performClick();
        assertTrue(Host.waitFor(id::isFinishing, 8000));
        assertEquals(id.getString(R.string.sfrz3), ShadowToast.getTextOfLatestToast());
        String info = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/IdCardInfo").execute().body().string();
        assertTrue(info, info.contains("Li Si"));
    }

    @Test
    public void helpCentrePages() throws Exception {
        MainActivity main = me();
        androidx.recyclerview.widget.RecyclerView items = main.findViewById(R.id.rvIntegral);
        SignInJobsTest.clickText(items, main.getString(R.string.me_14));
        HelperActivity help = SignInJobsTest.next(main, HelperActivity.class);
        for (String title : new String[]{"About us", "How to withdraw"}) {
            assertTrue(Host.waitFor(() -> SignInJobsTest.find(help.getWindow().getDecorView(), title) != null, 5000));
            SignInJobsTest.clickText(help.getWindow().getDecorView(), title);
            WebViewActivity web = SignInJobsTest.next(help, WebViewActivity.class);
            assertEquals(title, web.getIntent().getStringExtra("title"));
            assertTrue(web.getIntent().getStringExtra("address").startsWith("<p>"));
        }
    }

    @Test
    public void platformPagesByIntent() throws Exception {
        PlatformActivity platform = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        for (String title : new String[]{"Beginner's help", "Common questions"}) {
            assertTrue(Host.waitFor(() -> SignInJobsTest.find(platform.getWindow().getDecorView(), title) != null, 5000));
            SignInJobsTest.clickText(platform.getWindow().getDecorView(), title);
            WebViewActivity web = SignInJobsTest.next(platform, WebViewActivity.class);
            assertEquals(title, web.getIntent().getStringExtra("title"));
        }
    }

    @Test
    public void memberLevels() throws Exception {
        MainActivity main = me();
        main.findViewById(R.id.tv_club).performClick();
        LevelActivity level = SignInJobsTest.next(main, LevelActivity.class);
        ActivityLevelBinding b = ActivityLevelBinding.bind(SignInJobsTest.root(level));
        assertTrue(Host.waitFor(() -> b.rvList.getAdapter().getItemCount() == 6, 5000));
        Host.waitFor(() -> false, 200);
        assertTrue(Host.visibleTexts(level).toString(), Host.visibleTexts(level).contains("V1"));
    }

    @Test
    public void tradePasswordByIntentScreen() throws Exception {
        newUser("13700000006");
        PwdRelatedActivity pwd = Robolectric.buildActivity(PwdRelatedActivity.class,
                new Intent().putExtra("layoutType", 1)).setup().get();
        ((EditText) pwd.findViewById(R.id.ed_forget_phone)).setText("13700000006");
        pwd.findViewById(R.id.sendMsg).performClick();
        assertTrue(SignInJobsTest.toast(pwd.getString(R.string.dl_6)));
        ((EditText) pwd.findViewById(R.id.set_ed_code)).setText(Host.server.lastSmsCode("13700000006"));
        ((EditText) pwd.findViewById(R.id.set_ed_new)).setText("abc1234");
        pwd.findViewById(R.id.login).performClick();
        assertTrue(SignInJobsTest.toast(pwd.getString(R.string.tip_mmts_l)));
        ((EditText) pwd.findViewById(R.id.set_ed_new)).setText("abc12345");
        ((EditText) pwd.findViewById(R.id.set_ed_ok)).setText("abc12345");
        pwd.findViewById(R.id.login).performClick();
        assertTrue(Host.waitFor(pwd::isFinishing, 5000));
    }

    @Test
    public void changeAvatarFromThePicker() throws Exception {
        newUser("13700000007");
        AccountActivity account = account();
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + colour + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            account.findViewById(R.id.ll_avatar).performClick();
            Intent album = shadowOf(account).peekNextStartedActivityForResult().intent;
            Activity photos = SignInJobsTest.next(account, EasyPhotosActivity.class);
            Intent system = shadowOf(photos).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
            shadowOf(photos).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            assertTrue(photos.isFinishing());
            shadowOf(account).receiveResult(album, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
            assertTrue(SignInJobsTest.toast(account.getString(R.string.tip_31)));
            String info = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/info").execute().body().string();
            String avatar = info.replaceAll(".*\"avatar\":\"([^\"]*)\".*", "$1");
            assertTrue(info, avatar.startsWith(Host.server.baseUrl() + "files/"));
            ShadowToast.reset();
        }
    }
}
