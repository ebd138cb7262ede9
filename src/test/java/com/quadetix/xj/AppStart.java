package com.quadetix.xj;

import android.app.Activity;

import com.quadetix.xj.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): the stand-in server, then the real LCApp and WelcomeActivity under Robolectric as
 * the host; each screen the app opens is shown and its texts printed. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.startServer();
        System.out.println("stand-in server at " + Host.server.baseUrl());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        while (screen != null) {
            Host.waitFor(() -> false, 500);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + Host.visibleTexts(screen));
            screen = Host.follow(screen, 5000);
        }
    }
}
