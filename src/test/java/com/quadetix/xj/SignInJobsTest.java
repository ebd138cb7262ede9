/*
 * Runs the app's sign-in, registration, password-reset, token-refresh, update and language flows
 * under Robolectric against a local StubServer that is started once per class. Each test boots
 * WelcomeActivity and follows every activity it starts through Host.follow, types into views
 * reached by the generated bindings, and asserts on the latest toast, the next screen and what
 * SpUtil stored. SpUtil, AppConfig and the language are reset before every test, but the server
 * keeps its users and codes for the whole class. Because of this, tests that change server data,
 * such as the seed password, the token lifetime or the published version, put it back before they
 * end.
 */
package com.quadetix.xj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.StubServer;

import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.databinding.*;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.*;
import com.quadetix.xj.utils.LangUtils;
import com.quadetix.xj.utils.SpUtil;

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
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Logging in (password + captcha, SMS code) and registering, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Runs once before any test in the class, so every test talks to the same server and sees the
     * users registered by earlier tests.
     */
    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshStore() {
        // Runs before every test, and tests that need a logged-out start in the middle of a flow
        // call it again themselves.
        reset();
    }

    /** SpUtil and AppConfig keep their state in statics, which outlive one test's application; the language too. */
    static void reset() {
        // Clears the stored session and token held in SpUtil and AppConfig statics, which the test
        // application's restart does not clear.
        Host.reset();
        // Setting Simplified Chinese again matters because the language test switches languages,
        // and texts such as "中国香港" and "首页" are matched literally.
        LangUtils.createConfiguration(RuntimeEnvironment.getApplication(), Locale.SIMPLIFIED_CHINESE);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Host.follow waits up to 8000 ms for the activity that `from` starts, and returns null if
        // none starts in that time.
        Activity a = Host.follow(from, 8000);
        // A missing or wrong screen fails here with a message naming what arrived instead, for
        // example "got null" after a timeout.
        assertTrue("got " + a, type.isInstance(a));
        return type.cast(a);
    }

    static ViewGroup root(Activity a) {
        // Returns the inflated layout's root view, the first child of the content frame, because
        // the generated bindings' bind() expects that view.
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Start → MainActivity → tab "my" while logged out → LoginActivity. */
    static LoginActivity toLogin() throws Exception {
        // setup() runs the splash through its lifecycle, and MainActivity then appears once the
        // splash starts it.
        MainActivity main = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        ActMainBinding.bind(root(main)).rbMy.performClick();
        LoginActivity login = next(main, LoginActivity.class);
        Host.waitFor(() -> false, 500); // the screen's own requests (update check, agreement URL) come back
        return login;
    }

    /** What the user reads in the captcha picture: the stand-in keeps the code it drew for "ImageCode". */
    static String captcha() throws Exception {
        // Fetches the captcha image under the same randomStr key that the screen uses, through the
        // app's own client, and closes the body to release the connection before reading the code
        // the server recorded for that key.
        ApiManager.getInstence().getDailyService().get(Api.VERIFICATIONIMG + "?randomStr=ImageCode").execute().body().close();
        return Host.server.captchaCode("ImageCode");
    }

    /** Clicks the nearest clickable view around the text the user sees. */
    static void clickText(View root, String text) {
        // Starts from the matching text view and climbs through its parents, because the click
        // listener often sits on a surrounding layout rather than on the text itself.
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners())
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // Fails with the wanted text as the message when the text is not visible or no clickable
        // ancestor exists.
        assertTrue(text, v != null);
        v.performClick();
    }

    static View find(View v, String text) {
        // Whole hidden subtrees are skipped, so text on a screen that is laid out but not shown
        // never matches.
        if (!v.isShown()) return null;
        // Needs the whole text to be equal, not a substring, and returns the first match in
        // depth-first child order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static boolean toast(String text) {
        // Polls for up to 5 s, and only the most recent toast counts, so a later toast hides an
        // earlier one.
        boolean shown = Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        // On failure it prints what was actually shown, because the caller's assertTrue carries no
        // message of its own.
        if (!shown) System.out.println("toast: wanted " + text + ", shown " + ShadowToast.getTextOfLatestToast());
        return shown;
    }

    static void type(EditText field, String text) {
        field.setText(text);
    }

    static void click(Activity screen, int view) {
        screen.findViewById(view).performClick();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Logs in from a fresh start and requires the session to be stored, so SpUtil must start
     * logged out.
     */
    private void passwordLogin(String name, String pwd) throws Exception {
        LoginActivity login = toLogin();
        ActLoginBinding b = ActLoginBinding.bind(root(login));
        // The agreement box has to be ticked first, because the screen refuses a login without it
        // (see the dl_1 toast in the field-check test).
        b.ckBox.setChecked(true);
        type(b.etName, name);
        type(b.etPwd, pwd);
        // A fresh captcha is read only now, just before the click, so it matches the server's
        // current code for the key.
        type(b.codeEdit, captcha());
        b.login.performClick();
        next(login, MainActivity.class);
        assertTrue(SpUtil.getInstance().getBooleanValue("isLogin"));
        assertFalse(SpUtil.getInstance().getStringValue("access_token").isEmpty());
    }

    @Test
    public void passwordAndCaptchaLogIn() throws Exception {
        passwordLogin("13800000000", "abc123456");
        // The phone number is stored alongside the token.
        assertEquals("13800000000", SpUtil.getInstance().getStringValue("phone"));
    }

    @Test
    public void closingTheLoginShowsHomeWithoutAnotherLogin() throws Exception {
        // A controller is used instead of the activity alone, so the test can drive MainActivity's
        // lifecycle by hand while the login screen covers it.
        ActivityController<MainActivity> main = Host.followController(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        ActMainBinding tabs = ActMainBinding.bind(root(main.get()));
        tabs.rbMy.performClick();
        LoginActivity login = next(main.get(), LoginActivity.class);
        // Pausing and stopping MainActivity reproduces it going to the background behind the login
        // screen, so bringBack can resume it through the normal lifecycle.
        main.pause().stop();
        ActLoginBinding.bind(root(login)).ivDelete.performClick();
        // After the close icon finishes the login screen, Host.bringBack resumes MainActivity
        // within 8 s.
        assertTrue(Host.bringBack(main, login, 8000));
        // Home is selected again rather than My, which would otherwise require a login.
        assertTrue(tabs.tvHome.isSelected());
        // Confirms that no other screen, such as a second login, opens within 500 ms.
        assertNull(Host.follow(main.get(), 500));
        tabs.rbMy.performClick();
        next(main.get(), LoginActivity.class);
    }

    @Test
    public void loginChecksItsFieldsAndRejectsAWrongPassword() throws Exception {
        LoginActivity login = toLogin();
        ActLoginBinding b = ActLoginBinding.bind(root(login));
        // The login screen shows its button, register, forgot-password, SMS-login and agreement
        // texts.
        for (int word : new int[]{R.string.login_btn, R.string.register, R.string.forget_pwd, R.string.login_sms, R.string.protocol_text})
            assertTrue(Host.visibleTexts(login).contains(login.getString(word)));
        for (EditText field : new EditText[]{b.etName, b.etPwd, b.codeEdit}) assertTrue(field.getHint().length() > 0);
        // The validation order is traced by the clicks below: first the unticked box gives dl_1,
        // then the empty name and password give dl_2, then the missing captcha gives dl_3, and
        // only then does the server answer.
        b.login.performClick();
        assertTrue(toast(login.getString(R.string.dl_1)));
        b.ckBox.setChecked(true);
        b.login.performClick();
        assertTrue(toast(login.getString(R.string.dl_2)));
        type(b.etName, "13800000000");
        type(b.etPwd, "wrong-pass");
        b.login.performClick();
        assertTrue(toast(login.getString(R.string.dl_3)));
        type(b.codeEdit, captcha());
        b.login.performClick();
        // The server's rejection message reaches the toast verbatim.
        assertTrue(toast("wrong username or password"));
        assertFalse(SpUtil.getInstance().getBooleanValue("isLogin"));
        // After a failed login the user stays logged out on the same screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLogIn() throws Exception {
        LoginActivity login = toLogin();
        ActLoginBinding.bind(root(login)).tvSms.performClick();
        LoginByVerifyCodeActivity sms = next(login, LoginByVerifyCodeActivity.class);
        ActLoginByVerifyCodeBinding b = ActLoginByVerifyCodeBinding.bind(root(sms));
        assertTrue(Host.visibleTexts(sms).containsAll(java.util.Arrays.asList("+86", sms.getString(R.string.get_code))));
        // A five-digit number is too short, so the screen shows dl_5 without moving on.
        type(b.etName, "13800");
        b.login.performClick();
        assertTrue(toast(sms.getString(R.string.dl_5)));
        type(b.etName, "13800000000");
        b.login.performClick();
        VerifyCodeActivity verify = next(sms, VerifyCodeActivity.class);
        ActVerifyCodeBinding v = ActVerifyCodeBinding.bind(root(verify));
        // The middle four digits are masked: 138 0000 0000 becomes 138****0000.
        assertEquals("138****0000", v.tvPhone.getText().toString());
        // Filling the code box is enough to submit it, with no button click, and the server's last
        // code for the number is the one it sent.
        v.pvCode.setText(Host.server.lastSmsCode("13800000000"));
        next(verify, MainActivity.class);
        assertTrue(SpUtil.getInstance().getBooleanValue("isLogin"));
        assertEquals("13800000000", SpUtil.getInstance().getStringValue("phone"));
    }

    @Test
    public void registerWithSmsAndInviteCodeThenLogIn() throws Exception {
        LoginActivity login = toLogin();
        ActLoginBinding.bind(root(login)).tvRegistered.performClick();
        RegisteredActivity reg = next(login, RegisteredActivity.class);
        ActPhoneOrRegisteredBinding b = ActPhoneOrRegisteredBinding.bind(root(reg));
        // Registration starts with the +86 area code shown.
        assertTrue(Host.visibleTexts(reg).containsAll(java.util.Arrays.asList("+86", reg.getString(R.string.register))));
        b.llArea.performClick();
        // peek leaves the request intent in place for next() to follow, and it is kept so the
        // result can be routed back to it below.
        Intent pick = shadowOf(reg).peekNextStartedActivityForResult().intent;
        AreaActivity area = next(reg, AreaActivity.class);
        // Gives the area list time to load before its entries are checked.
        Host.waitFor(() -> false, 200);
        assertTrue(Host.visibleTexts(area).contains("+852"));
        clickText(area.getWindow().getDecorView(), "中国香港");
        // Robolectric does not deliver activity results by itself, so AreaActivity's result code
        // and intent are handed to RegisteredActivity here.
        shadowOf(reg).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("+852", b.tvArea.getText().toString());
        type(b.edUser, "13912345678");
        b.tvSend.performClick();
        // Tapping send with a number gives the dl_6 toast and makes the server record a code for
        // 13912345678, which is read on the next lines.
        assertTrue(toast(reg.getString(R.string.dl_6)));
        b.ckBox.setChecked(true);
        type(b.edCode, Host.server.lastSmsCode("13912345678"));
        type(b.edPwd, "pass12345");
        type(b.edPwd2, "pass12345");
        b.registered.performClick();
        Host.waitFor(() -> false, 300);
        // Without an invite code, registering shows a fragment tagged "notice" instead of creating
        // the user.
        assertNotNull(reg.getSupportFragmentManager().findFragmentByTag("notice")); // no invite code
        // The seed user's number serves as the invite code.
        type(b.edInvite, "13800000000");
        b.registered.performClick();
        // Success gives the zc_6 toast and closes the screen.
        assertTrue(toast(reg.getString(R.string.zc_6)));
        assertTrue(reg.isFinishing());
        // Clears the stored session so that passwordLogin starts logged out, while the server
        // keeps the new user.
        freshStore();
        passwordLogin("13912345678", "pass12345");
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        // Each pass resets the password and logs in with it, and the second pass restores
        // abc123456 because other tests log in with that password.
        for (String pwd : new String[]{"abc654321", "abc123456"}) { // a new one, then the seed's again
            freshStore();
            LoginActivity login = toLogin();
            ActLoginBinding.bind(root(login)).tvForget.performClick();
            ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
            ActForgetPasswordBinding b = ActForgetPasswordBinding.bind(root(forget));
            assertTrue(Host.visibleTexts(forget).containsAll(java.util.Arrays.asList("+86", forget.getString(R.string.get_code))));
            type(b.edUser, "13800000000");
            b.tvSend.performClick();
            assertTrue(toast(forget.getString(R.string.dl_6)));
            type(b.edCode, Host.server.lastSmsCode("13800000000"));
            type(b.edPwd, pwd);
            // Differing confirmation text gives the zc_2 toast and leaves the password unchanged.
            type(b.edPwd2, pwd + "x");
            b.tvOK.performClick();
            assertTrue(toast(forget.getString(R.string.zc_2)));
            type(b.edPwd2, pwd);
            b.tvOK.performClick();
            // Matching passwords give the tip_31 toast, close the screen, and the new password
            // works at once.
            assertTrue(toast(forget.getString(R.string.tip_31)));
            assertTrue(forget.isFinishing());
            passwordLogin("13800000000", pwd);
        }
    }

    @Test
    public void agreementOpensTheServersPage() throws Exception {
        LoginActivity login = toLogin();
        ActLoginBinding.bind(root(login)).tvAgreement.performClick();
        WebViewActivity web = next(login, WebViewActivity.class);
        WebView view = web.findViewById(R.id.wv_View);
        // The agreement page is the server's base URL plus pages/agreement, which is loaded into
        // the WebView.
        assertEquals(Host.server.baseUrl() + "pages/agreement", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallRetried() throws Exception {
        // A 1 s token lifetime applies only to this login, and finally restores two hours even if
        // the login throws, so later logins in the class are unaffected.
        StubServer.setTokenTtlMillis(1000);
        try {
            Host.login("13800000000", "abc123456");
        } finally {
            StubServer.setTokenTtlMillis(2 * 60 * 60 * 1000L);
        }
        String old = AppConfig.getToken();
        // Sleeping 1100 ms passes the 1000 ms lifetime, so the stored token has expired before the
        // app starts.
        Thread.sleep(1100);
        MainActivity main = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        ActMainBinding.bind(root(main)).rbMy.performClick();
        // The name "Admin" appears only once the profile request has succeeded, which needs the
        // refresh and the retried call to finish.
        assertTrue(Host.waitFor(() -> main.findViewById(R.id.tv_name) != null
                && "Admin".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()), 8000));
        // Checks that a new token was obtained and that it is held both in memory and in SpUtil.
        assertFalse(old.equals(AppConfig.getToken()));
        assertEquals(AppConfig.getToken(), SpUtil.getInstance().getStringValue("access_token"));
    }

    @Test
    public void refusedRefreshLeadsToTheLoginScreen() throws Exception {
        // The stored tokens are values the server never issued, so its refresh is refused.
        SpUtil.getInstance().setBooleanValue("isLogin", true);
        SpUtil.getInstance().setStringValue("access_token", "gone");
        SpUtil.getInstance().setStringValue("refresh_token", "gone too");
        MainActivity main = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        ActMainBinding.bind(root(main)).rbMy.performClick();
        // A refused refresh ends on the login screen.
        next(main, LoginActivity.class);
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        toLogin();
        // No dialog appears, because the server's published version matches the app's.
        assertNull(ShadowDialog.getLatestDialog()); // the seed's version is the app's own
        try {
            for (boolean force : new boolean[]{false, true}) {
                // Two passes run: first a non-forced 2.2.0 with code 66, then a forced 2.3.0 with
                // code 67.
                Host.server.publishVersion(force ? "2.3.0" : "2.2.0", force ? 67 : 66, force);
                LoginActivity login = toLogin();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog != null && dialog.isShowing());
                DialogUpdateBinding b = DialogUpdateBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
                assertEquals(force ? "2.3.0" : "2.2.0", b.tvTitle.getText().toString());
                // A forced update hides the close button.
                assertEquals(force ? View.GONE : View.VISIBLE, b.ibClose.getVisibility());
                assertEquals(dialog.getContext().getString(R.string.update_now), b.btnUpdate.getText().toString());
                // Positive heights show that the views were actually laid out, and the close icon
                // is checked only when it is not forced.
                assertTrue(b.tvTitle.getHeight() > 0 && (force || b.ibClose.getDrawable() != null && b.ibClose.getHeight() > 0));
                b.btnUpdate.performClick(); // the file is fetched, then handed to the system installer
                // A one-element array lets the polling lambda hand back the intent it found.
                Intent[] install = new Intent[1];
                assertTrue(Host.waitFor(() -> (install[0] = shadowOf(login).getNextStartedActivity()) != null, 8000));
                assertEquals(Intent.ACTION_VIEW, install[0].getAction());
                assertEquals("application/vnd.android.package-archive", install[0].getType());
                assertEquals("com.quadetix.xj.fileprovider", install[0].getData().getAuthority());
                // The downloaded file sits in the external cache directory under the URI's last
                // path segment.
                File apk = new File(login.getExternalCacheDir(), install[0].getData().getLastPathSegment());
                assertEquals("placeholder apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
                // Clears the recorded dialogs so that the next pass cannot find this one.
                ShadowDialog.reset();
            }
        } finally {
            // Restores the app's own version, so later tests see no update dialog.
            Host.server.publishVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, false);
        }
    }

    @Test
    public void loginScreenSwitchesLanguageBothWays() throws Exception {
        // Switches to English first, then back to Chinese, so the test ends in the default
        // language.
        for (String lang : new String[]{Api.en, Api.zh}) {
            LoginActivity login = toLogin();
            ActLoginBinding.bind(root(login)).tvExchange.performClick();
            // Switching restarts the app from WelcomeActivity, which then opens MainActivity.
            MainActivity main = next(next(login, WelcomeActivity.class), MainActivity.class);
            // Api.lang holds the chosen language code.
            assertEquals(lang, Api.lang);
            assertTrue(Host.visibleTexts(main).contains(lang.equals(Api.en) ? "Home" : "首页"));
        }
    }
}
