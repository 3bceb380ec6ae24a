/*
 * Checks the fleet map: the status counts, the list rows, the markers and centring on a chosen
 * box, a timed refresh that runs only while the screen is visible, and drawing an enclosure by
 * finger. Touches are made from screen pixels with the base class's `touch`, and the expected
 * points come from the map's projection after a frame has been drawn. The refresh check runs in
 * real time, because the screen's timer is not driven by the test clock.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMMarkerOverlay;

import org.junit.Test;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The fleet map and drawing an enclosure on it. */
public class MonitorFleetTest extends MonitorTestBase {

    /**
     * Path of the fleet query; its request count shows each refresh.
     */
    private static final String FLEET = "location/uavJK/queryAllUavList.jspx";

    @Test
    public void fleetMapShowsCountsListsAndMarkersAndCentresOnAPickedBox() throws Exception {
        MonitorActivity fleet = fleet();
        // The four counters show working, today's, idle and alarm boxes from the stub fleet, and
        // the two list headers repeat the first two counts in brackets.
        assertEquals("2", text(fleet, R.id.activity_machine_zuoye));
        assertEquals("1", text(fleet, R.id.activity_machine_jinrilishi));
        assertEquals("0", text(fleet, R.id.activity_machine_xianzhi));
        assertEquals("1", text(fleet, R.id.activity_machine_gaojing));
        assertEquals("(2)", text(fleet, R.id.activity_monitor_zuoye_count));
        assertEquals("(1)", text(fleet, R.id.activity_monitor_jinrilishi_count));
        fleet.findViewById(R.id.activity_monitor_equipment_list_start).performClick();
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.activity_monitor_equipment_list_layout).getVisibility());
        ListView working = fleet.findViewById(R.id.activity_monitor_equipment_zuoye_list_view);
        // Only the second working row, the machine, carries an alarm, so only its alarm icon is
        // shown.
        assertEquals(View.GONE, row(working, 0).findViewById(R.id.iv_abnormal_alarm).getVisibility());
        assertEquals("农机一号", text(row(working, 1), R.id.tv_monitor_uav_name));
        assertEquals(View.VISIBLE, row(working, 1).findViewById(R.id.iv_abnormal_alarm).getVisibility());
        ListView today = fleet.findViewById(R.id.activity_monitor_equipment_jinrilishi_list_view);
        assertEquals("植保二号", text(row(today, 0), R.id.tv_monitor_uav_name));

        MapView map = fleet.findViewById(R.id.activity_monitor_map_view);
        OSMMarkerOverlay markers = markers(map);
        // There is one marker for each working box, in list order, and each marker's snippet holds
        // the box name.
        assertEquals(2, markers.size());
        assertEquals("植保一号", markers.getItem(0).getSnippet());
        assertEquals("农机一号", markers.getItem(1).getSnippet());
        // The map starts centred on the first box.
        assertAt(new GeoPoint(40.131, 116.652), map);

        // Clicking a working row centres the map on that box and marks it with the current-box
        // icon.
        working.performItemClick(null, 1, 1);
        assertAt(new GeoPoint(40.12, 116.64), map);
        // Drawable instances differ, so their constant states are compared to tell which resource
        // each marker uses.
        assertEquals(fleet.getResources().getDrawable(R.drawable.ic_map_now).getConstantState(),
                markers(map).getItem(1).getDrawable().getConstantState());
        assertEquals(fleet.getResources().getDrawable(R.drawable.generic).getConstantState(),
                markers(map).getItem(0).getDrawable().getConstantState());
    }

    @Test
    public void fleetMapFromManagementRefreshesEveryTenSecondsOnlyWhileShown() throws Exception {
        Activity main = signIn("13800000001", "123456");
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(2).performClick();
        idleFor(0);
        main.findViewById(R.id.activity_management_page_measure_tool_index).performClick();
        MonitorActivity fleet = (MonitorActivity) follow(nextStarted(main));
        waitFor("fleet", () -> "3".equals(text(fleet, R.id.activity_machine_zongshu)));
        // Exactly one query is made on opening; the second one comes from the 10-second timer.
        assertEquals(1, server.timesRequested(FLEET));
        waitLong("refresh", () -> server.timesRequested(FLEET) == 2);

        leave(fleet);
        // After the screen is left, 10.5 seconds is more than one timer period, so an unchanged
        // count shows the timer stopped.
        sleep(10500);
        assertEquals(2, server.timesRequested(FLEET));
    }

    @Test
    public void enclosureTapsAddPointsLongPressDragsUndoClearAndExit() throws Exception {
        MonitorActivity fleet = fleet();
        MapView map = fleet.findViewById(R.id.activity_monitor_map_view);
        fleet.findViewById(R.id.activity_monitor_enclosure).performClick();
        assertEquals(View.GONE, fleet.findViewById(R.id.activity_monitor_enclosure).getVisibility());
        // In drawing mode the enclosure button is hidden and the exit button is shown in its
        // place.
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.activity_monitor_mesasure_back).getVisibility());
        fingerTap(map, 60, 60);
        // Each tap stores the map point under the finger, so the first stored point must equal the
        // projection of pixel (60, 60).
        IGeoPoint first = map.getProjection().fromPixels(60, 60);
        fingerTap(map, 260, 60);
        fingerTap(map, 260, 300);
        assertEquals(3, fleet.currentGPList.size());
        assertEquals(first, fleet.currentGPList.get(0));
        assertEquals(3, enclosure(map).size());

        frame(map);
        touch(map, MotionEvent.ACTION_DOWN, 60, 60);
        // Holding the finger down for 700 ms without moving turns the touch into a long press on
        // the point there.
        idleFor(700);
        touch(map, MotionEvent.ACTION_MOVE, 90, 120);
        touch(map, MotionEvent.ACTION_UP, 100, 140);
        // The pressed point follows the finger and ends where it was lifted; the drag moves it
        // without adding a point.
        assertEquals(map.getProjection().fromPixels(100, 140), fleet.currentGPList.get(0));
        assertEquals(3, fleet.currentGPList.size());

        fleet.findViewById(R.id.activity_monitor_points_back).performClick();
        // Undo removes only the last point, so the second and third taps are what remain.
        assertEquals(2, enclosure(map).size());
        fleet.findViewById(R.id.activity_monitor_enclosure_clear).performClick();
        // Clearing empties the overlay but keeps drawing mode on, so the next tap starts a new
        // enclosure.
        assertEquals(0, enclosure(map).size());
        fingerTap(map, 60, 60);
        assertEquals(1, enclosure(map).size());
        fleet.findViewById(R.id.activity_monitor_mesasure_back).performClick();
        // Leaving drawing mode removes the overlay entirely, and taps made afterwards add nothing.
        assertNull(enclosure(map));
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.activity_monitor_enclosure).getVisibility());
        fingerTap(map, 60, 60);
        assertNull(enclosure(map));
    }

    /** A tap of a finger on the map as it shows now. */
    private static void fingerTap(MapView map, int x, int y) {
        // A frame is drawn first so the pixels map to the same place that the test then projects.
        frame(map);
        touch(map, MotionEvent.ACTION_DOWN, x, y);
        touch(map, MotionEvent.ACTION_UP, x, y);
        // The pause lets the main looper handle what the tap set off before the caller checks the
        // points.
        idleFor(500);
    }

    private static View row(ListView list, int position) {
        // A null convert view makes the adapter build a fresh row, which can be read even when
        // that row is not on screen.
        return list.getAdapter().getView(position, null, list);
    }
}
