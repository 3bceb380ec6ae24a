package com.raltalor.cloud.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.calendar.KCalendar;
import com.raltalor.cloud.android.init.InitManager;
import com.raltalor.cloud.android.ui.MainActivity;
import com.raltalor.cloud.android.ui.MonitorLoginActivity;
import com.raltalor.cloud.stub.StubServer;

import cn.smssdk.SMSSDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub backend runs in-process (fresh seed data for every test) and
 * each test gets a new AppContext, started as the manifest says.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    /** The screens opened by launch and follow in this test, and those of them the user has left. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static final List<ActivityController<?>> left = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.shared();
        server.reset();
    }

    /**
     * Robolectric makes a new Application for every test but keeps static fields: close the
     * screens the test opened, so that none (its window, a refresh timer on real time, a map's
     * tile cache and threads) outlives it, undo the one-time init of the last one, so that the
     * next AppContext initialises the app again, and drop the SMS handlers of screens that were
     * never destroyed.
     */
    @After
    public void forgetInit() throws Exception {
        for (ActivityController<?> screen : screens) {
            (left.contains(screen) ? screen : screen.pause().stop()).destroy();
        }
        screens.clear();
        left.clear();
        ImageLoader.getInstance().destroy();
        Field instance = InitManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        SMSSDK.unregisterAllEventHandler();
    }

    /** Runs the main looper (replies of the stub arrive there) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + " (last toast: " + toast() + ")",
                    System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run on, firing delayed messages. */
    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return open(type, intent);
    }

    /**
     * Signs in through the login screen as a user would; returns the main screen it opens, with
     * the signed-in user's cookie and info stored by the app.
     */
    protected static Activity signIn(String phone, String password) throws ClassNotFoundException {
        MonitorLoginActivity login = launch(MonitorLoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_monitor_login_user_name_edit_text)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_monitor_login_user_password_edit_text)).setText(password);
        login.findViewById(R.id.activity_monitor_login_send_button).performClick();
        Intent[] main = new Intent[1];
        waitFor("main screen", () -> (main[0] = nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        return follow(main[0]);
    }

    /** The text of the last toast shown. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen of this app the given one started (null when none); system requests are skipped. */
    protected static Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The user goes elsewhere: the screen is paused and stopped (and destroyed after the test). */
    protected static void leave(Activity activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                screen.pause().stop();
                left.add(screen);
            }
        }
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Opens the calendar of a date label, turns to the month, taps the day and confirms with the
     * calendar's button.
     */
    protected static void pickDate(Activity screen, int label, String date, int confirm) {
        screen.findViewById(label).performClick();
        KCalendar calendar = (KCalendar) popup(R.id.popupwindow_calendar);
        int month = Integer.parseInt(date.substring(0, 4)) * 12 + Integer.parseInt(date.substring(5, 7));
        while (calendar.getCalendarYear() * 12 + calendar.getCalendarMonth() != month) {
            popup(calendar.getCalendarYear() * 12 + calendar.getCalendarMonth() > month
                    ? R.id.popupwindow_calendar_last_month : R.id.popupwindow_calendar_next_month).performClick();
        }
        String day = String.valueOf(Integer.parseInt(date.substring(8)));
        for (int row = 1; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int col = 0; col < week.getChildCount(); col++) {
                TextView cell = (TextView) week.getChildAt(col);
                if (cell.getText().toString().equals(day) && cell.getCurrentTextColor() == Color.BLACK) {
                    cell.performClick();
                }
            }
        }
        popup(confirm).performClick();
        assertEquals(date, ((TextView) screen.findViewById(label)).getText().toString());
    }

    /** A view of the newest window (popup) that has this id. */
    protected static View popup(int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View found = views.get(i).findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        throw new AssertionError("no popup shows view " + id);
    }
}
