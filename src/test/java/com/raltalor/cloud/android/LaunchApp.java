package com.raltalor.cloud.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltalor.cloud.stub.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stub backend, launches the manifest's launcher activity in Robolectric, follows
 * each activity the app starts and prints each screen (activity, view ids, texts). Where a screen
 * waits for the user, it acts as one: on the first-run guide it goes to the last page and presses
 * the start button; on the login screen, when -Dlaunch.user and -Dlaunch.password are given, it
 * types them and presses the login button. Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer.shared();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (intent == null) throw new AssertionError("no launcher activity in the manifest");
        for (int step = 0; intent != null && step < 10; step++) {
            Activity a = start(intent);
            intent = waitForNext(a);
            print(a);
            if (intent == null && actAsUser(a)) {
                intent = waitForNext(a);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** Lets the app work (replies of the backend, timers) until it starts the next activity. */
    private static Intent waitForNext(Activity a) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            if (next != null) System.out.println("(system: " + next.getAction() + ")");
            Thread.sleep(20);
        }
        return null;
    }

    /** The user's part on screens that wait for one; false when there is nothing to do. */
    private static boolean actAsUser(Activity a) {
        ViewPager pager = a.findViewById(R.id.activity_guide_viewpager);
        View start = a.findViewById(R.id.activity_guide_bottom_start_button);
        if (pager != null && start != null) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            System.out.println("(user: goes to the last guide page and presses the start button)");
            return start.performClick();
        }
        EditText name = a.findViewById(R.id.activity_monitor_login_user_name_edit_text);
        String user = System.getProperty("launch.user");
        if (name != null && user != null) {
            name.setText(user);
            EditText password = a.findViewById(R.id.activity_monitor_login_user_password_edit_text);
            password.setText(System.getProperty("launch.password", ""));
            System.out.println("(user: signs in as " + user + ")");
            return a.findViewById(R.id.activity_monitor_login_send_button).performClick();
        }
        return false;
    }

    private static void print(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("=== screen " + a.getClass().getName());
        dump(a.findViewById(android.R.id.content), 0);
        System.out.println("=== end of screen");
    }

    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException e) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.out.println("LaunchApp: " + (r.wasSuccessful() ? "ok" : "FAILED"));
        // exit explicitly: Robolectric leaves non-daemon threads
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
