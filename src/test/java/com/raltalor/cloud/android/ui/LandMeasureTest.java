/*
 * Drives the land measure tool through touches on its osmdroid map. Taps add points, a drag from
 * the last point moves it, a drag elsewhere pans the map, and buttons undo, clear, save, zoom,
 * switch tile source and centre on the device's fix. Touches go to pixels from the map's current
 * projection, so each gesture helper frames the map first. What the tool draws is read back by
 * drawing its enclosure overlay onto a canvas that records text instead of painting it.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The land measure tool. */
public class LandMeasureTest extends MonitorTestBase {

    @Test
    public void tappedPointsShowTheirAreaUndoClearAndSave() throws Exception {
        Activity main = signIn("13800000001", "123456");
        main.findViewById(R.id.activity_home_cemu).performClick();
        LandMeasureToolActivity tool = (LandMeasureToolActivity) follow(nextStarted(main));
        MapView map = tool.findViewById(R.id.activity_base_map);
        // Three corners make a right triangle with legs of 0.002° of longitude and 0.001° of
        // latitude.
        GeoPoint[] corners = {new GeoPoint(40.0240, 116.3000), new GeoPoint(40.0240, 116.3020), new GeoPoint(40.0250, 116.3020)};
        frame(map);
        for (GeoPoint corner : corners) {
            // Each corner is turned into pixels with the current projection and tapped there, so
            // the tool maps the tap back to about the same coordinates.
            Point p = map.getProjection().toPixels(corner, null);
            fingerTap(map, p.x, p.y);
        }
        assertEquals(3, tool.currentGPList.size());
        assertEquals(3, enclosure(map).size());
        // a right triangle of 0.002° by 0.001° at 40°N: 9489 m², 14.23 亩
        String area = labels(map).get(3);
        // Index 3 comes after the three edge labels. The 0.3 tolerance absorbs the error of
        // mapping corners to whole pixels and back.
        assertTrue(area, area.endsWith("亩"));
        assertEquals(14.23, Double.parseDouble(area.substring(0, area.length() - 1)), 0.3);

        // Undo drops the last point, and with two points left only one label, the single edge
        // length, is drawn.
        tool.findViewById(R.id.activity_monitor_points_back).performClick();
        assertEquals(2, tool.currentGPList.size());
        assertEquals(1, labels(map).size());
        // Clearing asks first: the negative button keeps the points, and the positive one removes
        // all of them along with their labels.
        tool.findViewById(R.id.activity_monitor_enclosure_clear).performClick();
        answer("是否清除测量点信息", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, tool.currentGPList.size());
        tool.findViewById(R.id.activity_monitor_enclosure_clear).performClick();
        answer("是否清除测量点信息", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, tool.currentGPList.size());
        assertEquals(0, labels(map).size());

        // Saving asks for confirmation and then finishes with RESULT_OK, even with no points left.
        tool.findViewById(R.id.activity_monitor_enclosure).performClick();
        answer("是否保存测量点信息", DialogInterface.BUTTON_POSITIVE);
        assertTrue(tool.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
    }

    @Test
    public void dragMovesTheLastPointAndAPanWithoutPointsAddsNone() throws Exception {
        signIn("13800000001", "123456");
        LandMeasureToolActivity tool = (LandMeasureToolActivity) follow(new Intent(context(), LandMeasureToolActivity.class));
        MapView map = tool.findViewById(R.id.activity_base_map);
        // With no points on the map, a drag only pans it and adds nothing.
        drag(map, 100, 100, 200, 250);
        assertEquals(0, tool.currentGPList.size());
        // Eight zoom-outs end ten levels below the maximum, so if each press lowers the level by
        // one, the tool opens two levels below its maximum.
        for (int i = 0; i < 8; i++) {
            tool.findViewById(R.id.activity_monitor_map_zoomout).performClick();
            frame(map);
        }
        assertEquals(map.getMaxZoomLevel() - 10, map.getZoomLevel());
        // The source button toggles between the two tile sources, and a second press returns to
        // the first.
        tool.findViewById(R.id.activity_monitor_map_source).performClick();
        assertTrue(map.getTileProvider().getTileSource() instanceof GoogleChinaVectorSource);
        tool.findViewById(R.id.activity_monitor_map_source).performClick();
        assertTrue(map.getTileProvider().getTileSource() instanceof GoogleChinaTileSource);
        // Two taps 100 px apart add two points, and the drag below starts on the second one.
        fingerTap(map, 60, 100);
        fingerTap(map, 160, 100);
        IGeoPoint first = tool.currentGPList.get(0);
        // the map pans along with the finger: the point is where the finger went before the map moved
        IGeoPoint to = map.getProjection().fromPixels(160, 300);
        drag(map, 160, 100, 160, 300);
        assertEquals(2, tool.currentGPList.size());
        // The first point stays where it was; only the dragged point moves.
        assertEquals(first, tool.currentGPList.get(0));
        assertEquals(to, tool.currentGPList.get(1));
    }

    @Test
    public void myPositionAsksForGpsAndCentresOnTheFixOnceItIsOn() throws Exception {
        Activity main = signIn("13800000001", "123456");
        LocationManager locations = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
        // With both providers off, the tool has no position and prompts the user to turn GPS on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(2).performClick();
        idleFor(0);
        main.findViewById(R.id.activity_management_page_cemu_index).performClick();
        LandMeasureToolActivity tool = (LandMeasureToolActivity) follow(nextStarted(main));
        MapView map = tool.findViewById(R.id.activity_base_map);
        // After more than a second the GPS prompt is up, and confirming it starts the system
        // location settings for a result.
        idleFor(1100);
        HistoryTest.popup(R.id.activity_checkGPS_confirm).performClick();
        Intent settings = shadowOf(tool).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // While GPS is still off, the position button shows the same prompt again.
        tool.findViewById(R.id.activity_add_my_position).performClick();
        HistoryTest.popup(R.id.activity_checkGPS_confirm);

        // the user turns GPS on in the settings and comes back; the map centres on the first fix
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Settings returns canceled, as it does on a device; then a fix is fed, and the map is
        // expected to centre on it.
        shadowOf(tool).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        idleFor(1100);
        assertAt(new GeoPoint(39.9087, 116.3975), map);
        // After a pan, the position button centres on the same fix again.
        map.scrollBy(200, 200);
        tool.findViewById(R.id.activity_add_my_position).performClick();
        assertAt(new GeoPoint(39.9087, 116.3975), map);

        // Leaving by the back button asks whether to save, and declining finishes without
        // RESULT_OK.
        tool.findViewById(R.id.activity_add_lands_measure_back).performClick();
        answer("是否保存地块信息？", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(tool.isFinishing());
        assertFalse(shadowOf(tool).getResultCode() == Activity.RESULT_OK);
    }

    /** Presses a button of the dialog that asks the question. */
    private static void answer(String question, int button) {
        // The latest dialog's message is checked before a button is pressed, so a different dialog
        // fails the test instead of being answered.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idleFor(100);
    }

    /** A tap of a finger on the map as it shows now. */
    private static void fingerTap(MapView map, int x, int y) {
        frame(map);
        // Down and up at one pixel with no move between them count as a tap; the 500 ms idle lets
        // the tool handle it before the caller checks.
        touch(map, MotionEvent.ACTION_DOWN, x, y);
        touch(map, MotionEvent.ACTION_UP, x, y);
        idleFor(500);
    }

    /** A finger put down, moved a little and then far, and lifted there. */
    private static void drag(MapView map, int fromX, int fromY, int toX, int toY) {
        frame(map);
        touch(map, MotionEvent.ACTION_DOWN, fromX, fromY);
        // The one-pixel move comes before the long one, so the gesture is already under way when
        // the finger jumps to the target.
        touch(map, MotionEvent.ACTION_MOVE, fromX, fromY + 1);
        touch(map, MotionEvent.ACTION_MOVE, toX, toY);
        touch(map, MotionEvent.ACTION_UP, toX, toY);
        idleFor(500);
    }

    /** The texts the enclosure overlay draws (edge lengths, then the area). */
    private static List<String> labels(MapView map) {
        List<String> texts = new ArrayList<>();
        // A canvas on a bitmap the size of the map collects each string the overlay would draw, in
        // draw order. The false argument to draw asks for the normal pass, not the shadow pass.
        Canvas canvas = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        enclosure(map).draw(canvas, map, false);
        return texts;
    }
}
