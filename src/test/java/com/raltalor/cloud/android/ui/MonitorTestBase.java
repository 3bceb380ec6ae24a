package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.overlay.OSMMarkerOverlay;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/** Helpers of the monitor tests: the map is touched and drawn as a finger and a frame would. */
abstract class MonitorTestBase extends AppTest {

    /** The fleet map of the team leader, opened from the home tile, with its boxes loaded. */
    MonitorActivity fleet() throws Exception {
        Activity main = signIn("13800000001", "123456");
        main.findViewById(R.id.activity_home_nongji).performClick();
        MonitorActivity fleet = (MonitorActivity) follow(nextStarted(main));
        waitFor("fleet", () -> "3".equals(text(fleet, R.id.activity_machine_zongshu)));
        return fleet;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The map shows the place in its middle, once its scrolling has run its course. */
    static void assertAt(IGeoPoint expected, MapView map) {
        frame(map);
        IGeoPoint center = map.getMapCenter();
        assertTrue("map centre " + center, Math.abs(center.getLatitude() - expected.getLatitude()) < 0.0002
                && Math.abs(center.getLongitude() - expected.getLongitude()) < 0.0002);
    }

    /**
     * Draws frames of the screen until the map's scrolling has run its course (a scroll can be
     * timed by the animation clock of an earlier test here, so it may take many frames).
     */
    static void frame(MapView map) {
        View root = map.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60 && (i == 0 || !map.getScroller().isFinished()); i++) {
            idleFor(1100);
            root.draw(canvas);
        }
    }

    /** A finger's tap on the map at a place (just above it, on the marker standing there). */
    static void tap(MapView map, IGeoPoint at) {
        frame(map);
        Point p = map.getProjection().toPixels(at, null);
        touch(map, MotionEvent.ACTION_DOWN, p.x, p.y - 10);
        touch(map, MotionEvent.ACTION_UP, p.x, p.y - 10);
        idleFor(500);
    }

    static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A field of the map's overlay of that type: what the overlay draws. */
    static Object drawn(MapView map, Class<? extends Overlay> type, String field) throws ReflectiveOperationException {
        Overlay overlay = overlay(map, type);
        if (overlay == null) {
            return null;
        }
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(overlay);
    }

    static OSMMarkerOverlay markers(MapView map) {
        return overlay(map, OSMMarkerOverlay.class);
    }

    static OSMEnclosureMarkerOverlay enclosure(MapView map) {
        return overlay(map, OSMEnclosureMarkerOverlay.class);
    }

    /** The map's overlay of that type, or null. */
    static <O extends Overlay> O overlay(MapView map, Class<O> type) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay.getClass() == type) {
                return type.cast(overlay);
            }
        }
        return null;
    }

    /** Real time passes (for the screens' timers) while the app's main looper runs. */
    static void sleep(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Like waitFor, for what the screens' 10-second timers (real time) bring about. */
    static void waitLong(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
