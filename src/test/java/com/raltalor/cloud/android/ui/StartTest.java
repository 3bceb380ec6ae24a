/*
 * Drives the app's start screens under Robolectric. The first test walks a first start from splash
 * through the guide to login, then checks that a later start skips the guide. The second test
 * makes the local server report a newer version, then checks the update popup and the downloaded
 * APK. Popups are looked up through the shadow window manager, because they live in their own
 * windows rather than in the activity's view tree.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.util.PreferencesUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start with the guide, the update check, the update download. */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsGuideThenLoginAndLaterStartsSkipIt() throws Exception {
        // No guide status has been saved yet, so the splash leads to the guide.
        SplashActivity splash = launch(SplashActivity.class);
        Intent next = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = follow(next);
        View start = guide.findViewById(R.id.activity_guide_bottom_start_button);
        // The start button stays hidden until the pager shows item 2, the third page.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.activity_guide_viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        // The guide's start button leads back to the splash, and startFromSplash checks that, so
        // here the splash itself must lead on to login.
        assertEquals(MonitorLoginActivity.class.getName(), startFromSplash(nextStarted(guide)));
        // the next start goes past the guide as well
        assertEquals(MonitorLoginActivity.class.getName(),
                startFromSplash(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)));
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsApk() throws Exception {
        // With the guide marked as seen, only the version check decides what the splash does.
        PreferencesUtil.saveLoadGuidPageStatus();
        server.app().addProperty("version", "1.1.0");
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("update popup", () -> popupText(splash, R.id.tv_title) != null);
        assertEquals("发现新版本：1.1.0", popupText(splash, R.id.tv_title));
        // Three seconds of idle time with the popup open must not let the splash move on by
        // itself.
        idleFor(3000);
        assertNull("the timer no longer leads on", nextStarted(splash));

        popupView(splash, R.id.tv_ok).performClick();
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polled, since a captured
        // local must stay effectively final.
        waitFor("installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/app-1.1.0.apk");
        assertEquals(apk.getPath(), install[0].getData().getPath());
        // The saved file must match, byte for byte, the APK that the local server serves.
        try (InputStream served = new URL("http://localhost:18765/app/app.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    /** Starts the splash screen the intent names and returns the class of the screen it leads to. */
    private String startFromSplash(Intent intent) throws Exception {
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // The server is reset so that wasRequested only sees the version request made by this
        // start.
        server.reset();
        Activity splash = follow(intent);
        waitFor("version check", () -> server.wasRequested("app/version.xml"));
        // After the version check, two seconds of idle time let the splash's timer start the next
        // screen.
        idleFor(2000);
        assertNull("no update popup", popupText(splash, R.id.tv_title));
        return nextStarted(splash).getComponent().getClassName();
    }

    /**
     * Walks each root view known to the shadow window manager, which covers the activity window
     * and any popups, and returns the first view with the id, or null when none has it.
     */
    private static View popupView(Activity activity, int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        List<View> views = wm.getViews();
        for (View view : views) {
            View found = view.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    private static String popupText(Activity activity, int id) {
        View view = popupView(activity, id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
