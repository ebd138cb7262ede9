/*
 * Boots WelcomeActivity under Robolectric against the StubServer and checks the way into
 * MainActivity: its five tabs and tab selection, the stored time offset, and how a stored session
 * is restored. It also checks that the splash starts MainActivity only once however it is tapped,
 * and that MainActivity keeps a single visible tab fragment across recreation and a new jump
 * intent. Host.reset clears the stored state before each test, so each one starts as a first run
 * unless it seeds SpUtil itself.
 */
package com.quadetix.xj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.WelcomeActivity;
import com.quadetix.xj.ui.fragment.FundFragment_bak;
import com.quadetix.xj.ui.fragment.MallFragment;
import com.quadetix.xj.utils.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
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

    /**
     * Fails when anything other than MainActivity, or nothing, starts within 8 s.
     */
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
        // Checks all five tab labels in the current language.
        for (int id : new int[]{R.string.tab_home, R.string.tab_fund, R.string.tab_mall, R.string.tab_service, R.string.tab_my}) {
            assertTrue(texts.contains(main.getString(id)));
        }
        tabs.rbMy.performClick();
        // An always-false condition simply waits 200 ms so the tab switch can settle.
        Host.waitFor(() -> false, 200);
        assertTrue(tabs.tvMy.isSelected());
        assertFalse(tabs.tvHome.isSelected());
        // the time sync came back from the stand-in server and its offset was stored
        assertTrue(Math.abs(SpUtil.getInstance().getLong("nodeTime")) < 5);
    }

    @Test
    public void storedLoginIsRestored() throws Exception {
        // A full stored session (login flag, both tokens and a uid) is seeded before the start.
        SpUtil.getInstance().setBooleanValue("isLogin", true);
        SpUtil.getInstance().setStringValue("access_token", "a1");
        SpUtil.getInstance().setStringValue("refresh_token", "r1");
        SpUtil.getInstance().setStringValue("uid", "7");
        assertNotNull(start());
        // The stored token and uid are loaded into AppConfig, and no device id is stored.
        assertEquals("a1", AppConfig.getToken());
        assertEquals("7", AppConfig.uid);
        assertEquals("", SpUtil.getInstance().getStringValue("androidId"));
    }

    @Test
    public void partLoginFallsBackToDeviceId() throws Exception {
        // Seeds the same session without a uid.
        SpUtil.getInstance().setBooleanValue("isLogin", true);
        SpUtil.getInstance().setStringValue("access_token", "a1");
        SpUtil.getInstance().setStringValue("refresh_token", "r1");
        assertNotNull(start());
        // Without the uid, the app stores a device id and writes false to is_first, which reads
        // true by default.
        assertFalse(SpUtil.getInstance().getStringValue("androidId").isEmpty());
        assertFalse(SpUtil.getInstance().getBooleanValue("is_first", true));
    }

    /** MainActivity starts as often as the splash asks, counted over the given time. */
    private static int mainStarts(Activity welcome, long millis) {
        // A one-element array lets the lambda keep a count.
        int[] starts = {0};
        // The condition always returns false, so polling runs the full time and drains every
        // intent started so far on each pass.
        Host.waitFor(() -> {
            while (shadowOf(welcome).getNextStartedActivity() != null) starts[0]++;
            return false;
        }, millis);
        return starts[0];
    }

    @Test
    public void splashOpensMainOnceHoweverItIsTapped() {
        // skip tapped twice before the time sync answers
        Activity skipped = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Tapping skip twice must still give exactly one start within 2000 ms.
        skipped.findViewById(R.id.tv_click).performClick();
        skipped.findViewById(R.id.tv_click).performClick();
        assertEquals(1, mainStarts(skipped, 2000));
        // the splash area tapped while the automatic start waits its three seconds
        Activity waiting = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waits 500 ms into the automatic start's three-second wait before tapping.
        Host.waitFor(() -> false, 500);
        waiting.findViewById(R.id.rl_jump).performClick();
        // 4500 ms outlasts that three-second wait, so an extra start by the timer after the tap
        // would be counted.
        assertEquals(1, mainStarts(waiting, 4500));
    }

    private static List<Fragment> shownTabs(MainActivity main) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments that are visible count, not every fragment the manager holds.
            if (f.isVisible()) shown.add(f);
        }
        return shown;
    }

    @Test
    public void mainKeepsOneTabWhenRecreatedAndFollowsANewJump() throws Exception {
        // A controller allows recreate() and newIntent() on the running MainActivity.
        ActivityController<MainActivity> main = Host.followController(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 8000);
        ActMainBinding.bind(((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0)).rbMall.performClick();
        Host.waitFor(() -> false, 200);
        // Recreating rebuilds the activity and its fragments, and afterwards only the mall tab may
        // be visible and selected.
        main.recreate();
        Host.waitFor(() -> false, 200);
        List<Fragment> shown = shownTabs(main.get());
        assertEquals(shown.toString(), 1, shown.size());
        assertTrue(shown.get(0) instanceof MallFragment);
        assertTrue(ActMainBinding.bind(((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0)).tvMall.isSelected());
        // home's "long-term projects" reaching the running screen opens the category list
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra(LCAction.JUMP_ASSIGN, 6));
        Host.waitFor(() -> false, 200);
        // The jump switches the running screen to FundFragment_bak, and it is again the only
        // visible fragment.
        shown = shownTabs(main.get());
        assertEquals(shown.toString(), 1, shown.size());
        assertTrue(shown.get(0) instanceof FundFragment_bak);
    }
}
