package com.quadetix.xj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubServer;

import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.bean.LoginInfoBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.AESUtils;
import com.quadetix.xj.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/** Shared by the tests and the start runner: the stand-in server, waiting, and reading a screen. */
public final class Host {

    public static StubServer server;

    /** Starts the stand-in server once per JVM and points the app at it. */
    public static synchronized void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("xj.baseUrl", server.baseUrl());
        }
    }

    /**
     * Logs a user in as LoginActivity does (captcha, AESUtils password, token call), for tests of screens behind the
     * login; stores the session through the app's own AppConfig.
     */
    public static void login(String mobile, String password) throws Exception {
        ApiManager.getInstence().getDailyService().get(Api.VERIFICATIONIMG + "?randomStr=ImageCode").execute().body().close();
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", AESUtils.Encrypt(password));
        LoginInfoBean bean = ApiManager.getInstence().getDailyService().getLoginInfo("auth/oauth/token?randomStr=ImageCode&code="
                + server.captchaCode("ImageCode") + "&grant_type=password", params).execute().body();
        AppConfig.getInstance().setSPUserInfo(bean);
        SpUtil.getInstance().setBooleanValue("isLogin", true);
    }

    /** SpUtil and AppConfig keep their state in statics, which outlive one test's application. */
    public static void reset() {
        SpUtil.getInstance().clear();
        AppConfig.setToken(null);
        AppConfig.setRefresh_token(null);
        AppConfig.setUid(null);
    }

    /** Runs the main looper until the condition holds; false when the deadline passes first. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Waits for the activity to start another one, then creates and shows it as the system would. */
    public static Activity follow(Activity from, long millis) throws ClassNotFoundException {
        ActivityController<Activity> next = followController(from, millis);
        return next == null ? null : next.get();
    }

    /** As follow, handing back the controller, so that a test can stop the activity and bring it back. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> followController(Activity from, long millis) throws ClassNotFoundException {
        Intent next = nextIntent(from, millis);
        if (next == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static Intent nextIntent(Activity from, long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /**
     * The system brings a stopped single-top activity back with the intent that another screen sent it: restart,
     * the new intent, resume. False when no intent for it comes.
     */
    public static boolean bringBack(ActivityController<?> stopped, Activity from, long millis) {
        Intent next = nextIntent(from, millis);
        if (next == null || !next.getComponent().getClassName().equals(stopped.get().getClass().getName())) {
            return false;
        }
        stopped.restart().newIntent(next).resume();
        waitFor(() -> false, 300);
        return true;
    }

    /** The texts a user sees on the activity's screen, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
