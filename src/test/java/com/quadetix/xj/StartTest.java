package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;
import com.quadetix.xj.utils.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's start, WelcomeActivity → MainActivity, and the two ways WelcomeActivity sets up a session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshStore() {
        Host.reset();
    }

    private static MainActivity start() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity next = Host.follow(welcome, 8000);
        assertTrue(next instanceof MainActivity);
        return (MainActivity) next;
    }

    @Test
    public void firstRunReachesMainWithFiveTabs() throws Exception {
        MainActivity main = start();
        ActMainBinding tabs = ActMainBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        List<String> texts = Host.visibleTexts(main);
        for (int id : new int[]{R.string.tab_home, R.string.tab_fund, R.string.tab_mall, R.string.tab_service, R.string.tab_my}) {
            assertTrue(texts.contains(main.getString(id)));
        }
        tabs.rbMy.performClick();
        Host.waitFor(() -> false, 200);
        assertTrue(tabs.tvMy.isSelected());
        assertFalse(tabs.tvHome.isSelected());
        // the time sync came back from the stand-in server and its offset was stored
        assertTrue(Math.abs(SpUtil.getInstance().getLong("nodeTime")) < 5);
    }

    @Test
    public void storedLoginIsRestored() throws Exception {
        SpUtil.getInstance().setBooleanValue("isLogin", true);
        SpUtil.getInstance().setStringValue("access_token", "a1");
        SpUtil.getInstance().setStringValue("refresh_token", "r1");
        SpUtil.getInstance().setStringValue("uid", "7");
        assertNotNull(start());
        assertEquals("a1", AppConfig.getToken());
        assertEquals("7", AppConfig.uid);
        assertEquals("", SpUtil.getInstance().getStringValue("androidId"));
    }

    @Test
    public void partLoginFallsBackToDeviceId() throws Exception {
        SpUtil.getInstance().setBooleanValue("isLogin", true);
        SpUtil.getInstance().setStringValue("access_token", "a1");
        SpUtil.getInstance().setStringValue("refresh_token", "r1");
        assertNotNull(start());
        assertFalse(SpUtil.getInstance().getStringValue("androidId").isEmpty());
        assertFalse(SpUtil.getInstance().getBooleanValue("is_first", true));
    }
}
