/*
 * Exercises the track history screens against the stub server. It covers the date-range search
 * opened from the fleet map, with paging and a per-device filter; an order's and a task's track
 * lists; drone and ground-machine playback with their map controls; and failures such as an
 * expired sign-in, an unknown order and a missing track file. Playback is checked by reading the
 * track overlay's segment lists through reflection and by asserting where the map is centred.
 * Helpers at the end open the search screen, start a search once the list is idle, pull the list
 * up with real touch events and find views by type or text.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.overlay.OSMLandsOverlay;
import com.raltalor.cloud.android.overlay.OSMMontionerHistoryLineOverlay;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;
import com.raltalor.cloud.stub.OrdersApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The history track search, an order's track lists and track playback. */
public class HistoryTest extends MonitorTestBase {

    /** A screen tall enough for the list to show its last row whole (a row is 380 px high). */
    @Test
    @Config(qualifiers = "h1000dp")
    public void searchFromTheFleetMapListsPagesAndFiltersTracks() throws Exception {
        MonitorHistoryActivity history = history();
        ListView list = list(history);
        // The screen searches on its own when opened, and with no dates picked it finds nothing
        // and shows the retry placeholder.
        waitFor("empty result", () -> history.findViewById(R.id.monitor_history_null_layout).isShown());
        assertEquals("没有查询到相关轨迹，点击屏幕重试", text(history, R.id.monitor_history_null_text));

        // Adds five copies of the third flight, each with its own id and flydate, so the range
        // holds twelve tracks, more than one page of ten.
        JsonArray flights = server.records("flights");
        for (int day = 10; day < 15; day++) {
            JsonObject copy = flights.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", "FX" + day);
            copy.addProperty("flydate", "2026-02-" + day + " 08:00:00");
            flights.add(copy);
        }
        // An end date earlier than the begin date makes the search show a popup message instead of
        // loading, and its OK button closes the popup.
        pickDate(history, R.id.monitor_history_end_date, "2026-01-31", R.id.calendar_confirm);
        pickDate(history, R.id.monitor_history_begin_date, "2026-02-01", R.id.calendar_confirm);
        history.findViewById(R.id.monitor_history_search_send).performClick();
        assertEquals("[开始日期]不能大于[结束日期]", ((TextView) popup(R.id.calendar_mes_context_text)).getText().toString());
        popup(R.id.popupwindow_calendar_msg_ok_button_layout).performClick();
        pickDate(history, R.id.monitor_history_end_date, "2026-02-28", R.id.calendar_confirm);
        search(history);
        waitFor("first page", () -> list.getAdapter().getCount() == 10);
        // Row 0 is a ground machine with no UAV number or flyer set, so those fields show their
        // fallback labels.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("农机一号", text(row, R.id.item_monitor_history_box_name));
        assertEquals("地面农机", text(row, R.id.equip_big_type));
        assertEquals("未指定农机", text(row, R.id.item_monitor_history_uav_num));
        assertEquals("未指定机手", text(row, R.id.item_monitor_history_uav_user));
        assertEquals("2026-02-27 14:00:00 - 16:30:00", text(row, R.id.item_monitor_history_date));
        assertEquals("60.0", text(row, R.id.item_monitor_history_area));
        // The first pull-up brings the total to twelve, and the second asks for a third page that
        // adds nothing.
        pullUp(history);
        waitFor("second page", () -> list.getAdapter().getCount() == 12);
        pullUp(history);
        // Four requests in all: the automatic search on opening, the first page, the second page
        // and the empty third page. The row count alone could not show that the last one came
        // back.
        waitFor("no more", () -> server.timesRequested("location/uavJK/queryhisfly.jspx") == 4);
        assertEquals(12, list.getAdapter().getCount());

        history.findViewById(R.id.monitor_history_uav_num_layout).performClick();
        ListView boxes = (ListView) popup(R.id.company_select_plat_list_view);
        // The device popup lists an entry for all devices and then three devices, so position 2 is
        // the second device; its name fills the field, and a new search returns its seven tracks.
        waitFor("boxes", () -> boxes.getAdapter() != null && boxes.getAdapter().getCount() == 4);
        assertEquals("全部", text(boxes.getAdapter().getView(0, null, boxes), R.id.company_select_plat_item_plane_code));
        boxes.performItemClick(null, 2, 2);
        assertEquals("植保二号", text(history, R.id.monitor_history_uav_num));
        search(history);
        waitFor("tracks of 植保二号", () -> list.getAdapter().getCount() == 7);
    }

    @Test
    public void searchRowsPlayBackTheTracksOfDronesAndMachines() throws Exception {
        MonitorHistoryActivity history = history();
        ListView list = list(history);
        pickDate(history, R.id.monitor_history_begin_date, "2026-02-01", R.id.calendar_confirm);
        // With only the begin date picked, the search returns seven tracks.
        search(history);
        waitFor("tracks", () -> list.getAdapter().getCount() == 7);
        // Row 0 is a ground machine and row 5 is a drone, and each opens a different playback
        // screen; the casts fail if the wrong one is started.
        list.performItemClick(null, 0, 0);
        MonitorHistoryItemControlActivityMachine machine = (MonitorHistoryItemControlActivityMachine) follow(nextStarted(history));
        assertEquals("农机一号", text(machine, R.id.monitor_history_item_box_name));
        assertEquals("5.2", text(machine, R.id.monitor_history_item_speed));
        MapView map = machine.findViewById(R.id.monitor_history_item_map);
        // The machine route is fetched once from its own endpoint, drawn as one segment, and the
        // map centres on the point given.
        waitFor("route", () -> lines(map, "mGeoPointsList") == 1);
        assertEquals(1, server.timesRequested("location/uavJK/gethisrouteNJ.jspx"));
        assertAt(new GeoPoint(38.801, 115.501), map);

        list.performItemClick(null, 5, 5);
        MonitorHistoryItemControlActivity uav = (MonitorHistoryItemControlActivity) follow(nextStarted(history));
        assertEquals("植保二号", text(uav, R.id.monitor_history_item_box_name));
        assertEquals("2026-02-22", text(uav, R.id.monitor_history_item_date));
        assertEquals("08:30:00 - 09:30:00", text(uav, R.id.monitor_history_item_time_interval));
        assertEquals("45.0", text(uav, R.id.monitor_history_item_spray));
        assertEquals("10", text(uav, R.id.monitor_history_item_work_minute));
        assertEquals("晴", text(uav, R.id.monitor_history_detail_weather));
        MapView uavMap = uav.findViewById(R.id.mapview);
        // The drone track is drawn as two segments of one kind and one of the other.
        waitFor("route", () -> lines(uavMap, "mNoneList") == 2);
        assertEquals(1, lines(uavMap, "mGeoPointsList"));
        assertAt(new GeoPoint(38.491, 115.582), uavMap);
    }

    @Test
    public void orderAndTaskTrackListsPlayBackOverTheOrdersPlots() throws Exception {
        // Reuses the order tests' static helpers to open an order at status 3 with its detail
        // loaded.
        Activity order = OrdersTestBase.loaded(OrdersTestBase.openOrder("13800000001", 3, "PO2008"));
        // the work row answers taps once the order's flyers and UAVs have come back
        waitFor("flyers and UAVs", () -> ((OrderDetail3Activity) order).flyerUavInfoList != null);
        order.findViewById(R.id.activity_detail_org_work_layout).performClick();
        Activity work = follow(nextStarted(order));
        work.findViewById(R.id.add_control_layout).performClick();
        TaskFlyerMonitorHistoryActivity tracks = (TaskFlyerMonitorHistoryActivity) follow(nextStarted(work));
        ListView list = tracks.findViewById(R.id.monitor_history_list);
        // The order's track list holds two entries, a drone then a machine. Each playback screen
        // draws the order's single plot through OSMLandsOverlay.
        waitFor("tracks", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("植保二号", text(list.getAdapter().getView(0, null, list), R.id.item_monitor_history_box_name));
        list.performItemClick(null, 0, 0);
        MonitorHistoryItemActivity uav = (MonitorHistoryItemActivity) follow(nextStarted(tracks));
        assertEquals("植保二号", text(uav, R.id.equip_name_result));
        assertEquals("(1)", text(uav, R.id.activity_monitor_lands_count));
        MapView map = uav.findViewById(R.id.monitor_history_item_osmmapview);
        assertEquals(1, ((List<?>) drawn(map, OSMLandsOverlay.class, "mLandList")).size());
        waitFor("route", () -> lines(map, "mNoneList") == 2);
        assertAt(new GeoPoint(38.491, 115.582), map);

        list.performItemClick(null, 1, 1);
        MonitorHistoryItemActivityMachine machine = (MonitorHistoryItemActivityMachine) follow(nextStarted(tracks));
        assertEquals("农机一号", text(machine, R.id.monitor_history_item_box_name));
        MapView machineMap = machine.findViewById(R.id.mMapView);
        assertEquals(1, ((List<?>) drawn(machineMap, OSMLandsOverlay.class, "mLandList")).size());
        waitFor("route", () -> lines(machineMap, "mNoneList") == 1);
        assertAt(new GeoPoint(38.4925, 115.5825), machineMap);

        // A second order, opened with another account at status 1, leads through its work row to
        // the task track list, which holds one track.
        Activity task = OrdersTestBase.loaded(OrdersTestBase.openOrder("13800000003", 1, "PO2007"));
        task.findViewById(R.id.activity_order_detail_work_click_layout).performClick();
        TaskMonitorHistoryActivity taskTracks = (TaskMonitorHistoryActivity) follow(nextStarted(task));
        ListView taskList = taskTracks.findViewById(R.id.monitor_history_list);
        waitFor("task tracks", () -> taskList.getAdapter() != null && taskList.getAdapter().getCount() == 1);
        taskList.performItemClick(null, 0, 0);
        MonitorHistoryItemActivity played = (MonitorHistoryItemActivity) follow(nextStarted(taskTracks));
        waitFor("route", () -> lines(played.findViewById(R.id.monitor_history_item_osmmapview), "mGeoPointsList") == 1);
        assertAt(new GeoPoint(39.332, 115.871), played.findViewById(R.id.monitor_history_item_osmmapview));
    }

    @Test
    public void failedSearchRetriesAndUnknownOrdersAndTrackFilesAreRefused() throws Exception {
        MonitorHistoryActivity history = history();
        ListView list = list(history);
        pickDate(history, R.id.monitor_history_begin_date, "2026-02-01", R.id.calendar_confirm);
        // Resetting the server ends the session, so the search fails with the expired-sign-in
        // toast and the placeholder switches to its network retry text.
        server.reset();
        search(history);
        waitFor("failure", () -> "获取数据失败：登录已失效，请重新登录".equals(toast()));
        assertEquals("网络不给力，点击屏幕重试", text(history, R.id.monitor_history_null_text));
        signIn("13800000001", "123456");
        // After signing in again, a tap on the placeholder retries. The 600 ms idle covers the
        // half-second delay before the reload, and the placeholder is hidden once rows arrive.
        history.findViewById(R.id.monitor_history_null_layout).performClick();
        idleFor(600);
        waitFor("tracks", () -> list.getAdapter().getCount() == 7);
        assertEquals(View.GONE, history.findViewById(R.id.monitor_history_null_layout).getVisibility());

        // Opening the task track list directly for an order the server does not know shows the
        // refusal toast, and the back button still finishes the screen.
        TaskMonitorHistoryActivity unknown = (TaskMonitorHistoryActivity) follow(new Intent(context(), TaskMonitorHistoryActivity.class)
                .putExtra("plantOrderId", "PO9999").putExtra("plotList", new ArrayList<LandInfo>()));
        waitFor("refused", () -> "获取数据失败：订单不存在".equals(toast()));
        unknown.findViewById(R.id.monitor_history_activity_back).performClick();
        assertTrue(unknown.isFinishing());
        // This order has no tracks, so the placeholder shows, and a tap asks again. That makes
        // three requests to the order track endpoint: one for the unknown order, then two for this
        // one.
        TaskMonitorHistoryActivity none = (TaskMonitorHistoryActivity) follow(new Intent(context(), TaskMonitorHistoryActivity.class)
                .putExtra("plantOrderId", "PO2006").putExtra("plotList", new ArrayList<LandInfo>()));
        waitFor("no tracks", () -> none.findViewById(R.id.monitor_history_null_layout).isShown());
        none.findViewById(R.id.monitor_history_null_layout).performClick();
        waitFor("asked again", () -> server.timesRequested("exptech/plantOrder/queryhisfly.jspx") == 3);

        // A track record whose file path points to no stored file makes the drone playback screen
        // report the missing file.
        MonitorUavHistoryAirLineInfo lost = flight("FL05");
        lost.setFilepath("/tracks/lost.txt");
        follow(new Intent(context(), MonitorHistoryItemControlActivity.class).putExtra("monitorUavHistoryAirLineInfo", lost));
        waitFor("refused", () -> "获取数据失败：轨迹文件不存在".equals(toast()));
    }

    @Test
    public void controlsOfThePlaybackScreensAnswer() throws Exception {
        signIn("13800000001", "123456");
        // The order's plots are decoded from the stub's order JSON into LandInfo objects, so each
        // playback screen gets them as an extra.
        ArrayList<LandInfo> plots = new Gson().fromJson(OrdersApi.order(server, "PO2008").get("plotList"),
                new TypeToken<ArrayList<LandInfo>>() { }.getType());
        // the sprayed segment now ends after noon, later than the other one (09:32)
        server.record("flights", "id", "FL05").getAsJsonArray("plantask").get(0).getAsJsonArray().get(2)
                .getAsJsonObject().addProperty("flydate", "2026-02-22 12:10");
        // The same record and plots go to all four playback screens, and the checks below run for
        // each; the screen's simple name labels a failed assertion.
        Class<?>[] screens = {MonitorHistoryItemControlActivity.class, MonitorHistoryItemControlActivityMachine.class,
                MonitorHistoryItemActivity.class, MonitorHistoryItemActivityMachine.class};
        for (Class<?> screen : screens) {
            Activity playback = follow(new Intent(context(), screen).putExtra("monitorUavHistoryAirLineInfo", flight("FL05"))
                    .putExtra("plotList", plots));
            // The map is found by walking the window's views, because the four layouts give it
            // different ids.
            MapView map = mapOf(playback.getWindow().getDecorView());
            frame(map);
            // The map is framed before the zoom is read and again after the click, so the
            // comparison sees the level the click set: one below the start.
            int zoom = map.getZoomLevel();
            playback.findViewById(R.id.monitor_history_item_zoomout).performClick();
            frame(map);
            assertEquals(screen.getSimpleName(), zoom - 1, map.getZoomLevel());
            // after a pan, 显示全部 brings the route's newest point back to the middle
            waitFor("route", () -> lines(map, "mNoneList") == 2);
            frame(map);
            // The pan moves the centre away, so the check that follows shows that the show-all
            // button moved it back.
            map.scrollBy(300, 300);
            playback.findViewById(R.id.monitor_history_item_show_all).performClick();
            assertAt(new GeoPoint(38.492, 115.581), map);
            playback.findViewById(R.id.monitor_history_item_center).performClick();
            // The test feeds no location, so the centre button can only answer with a toast.
            assertEquals("无法确定您的位置", toast());
            playback.findViewById(R.id.monitor_history_item_data_open).performClick();
            assertEquals(View.VISIBLE, playback.findViewById(R.id.monitor_history_item_data_layout).getVisibility());
            playback.findViewById(R.id.monitor_history_item_data_close).performClick();
            assertEquals(View.GONE, playback.findViewById(R.id.monitor_history_item_data_layout).getVisibility());
            // Only some of the layouts have the equipment list button, so it is pressed only where
            // findViewById finds it.
            if (playback.findViewById(R.id.activity_monitor_equipment_list_start) != null) {
                playback.findViewById(R.id.activity_monitor_equipment_list_start).performClick();
                assertEquals(View.VISIBLE, playback.findViewById(R.id.activity_monitor_equipment_list_layout).getVisibility());
            }
            playback.findViewById(R.id.monitor_history_item_back).performClick();
            assertTrue(screen.getSimpleName(), playback.isFinishing());
        }
    }

    /** The history search, opened from the fleet map of the team leader. */
    private MonitorHistoryActivity history() throws Exception {
        // The 600 ms idle lets the screen's automatic search finish before the test goes on.
        MonitorActivity fleet = fleet();
        fleet.findViewById(R.id.activity_monitor_go_history).performClick();
        MonitorHistoryActivity history = (MonitorHistoryActivity) follow(nextStarted(fleet));
        idleFor(600);
        return history;
    }

    /**
     * A tap on the search button once the list's last load is over (the list ignores a refresh
     * while one runs); the list pulls itself down and reloads half a second later.
     */
    private static void search(Activity history) {
        PullToRefreshListView pull = history.findViewById(R.id.monitor_history_list);
        // The loading label is looked for anywhere in the list's view tree, header and footer
        // included.
        waitFor("last load over", () -> !showsText(pull, "正在加载..."));
        history.findViewById(R.id.monitor_history_search_send).performClick();
        idleFor(600);
    }

    /**
     * Depth-first search for a TextView showing exactly the given text. contentEquals accepts any
     * CharSequence, so styled text matches too.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many segments of a kind the track overlay of the map draws. */
    private static int lines(MapView map, String kind) {
        try {
            // The overlay's list is read by reflection. A null list counts as zero segments, and a
            // reflection failure fails the test.
            List<?> segments = (List<?>) drawn(map, OSMMontionerHistoryLineOverlay.class, kind);
            return segments == null ? 0 : segments.size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A track record as the stub holds it, as the track lists hand it to the playback. */
    private MonitorUavHistoryAirLineInfo flight(String id) {
        // Builds the model from the stub's JSON record through Gson, the same shape the list
        // screens pass on in the Intent extra.
        return new Gson().fromJson(OrdersApi.flight(server, id), MonitorUavHistoryAirLineInfo.class);
    }

    /**
     * Returns the first MapView found depth first, or null. The loop condition also stops at leaf
     * views, which are not ViewGroups.
     */
    private static MapView mapOf(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MapView map = mapOf(((ViewGroup) view).getChildAt(i));
            if (map != null) {
                return map;
            }
        }
        return null;
    }

    private static ListView list(Activity history) {
        // The search list is a pull-to-refresh wrapper; the adapter and items live on the ListView
        // it wraps.
        return ((PullToRefreshListView) history.findViewById(R.id.monitor_history_list)).getRefreshableView();
    }

    /** Scrolls the list to its end and drags up past the footer, as a finger would. */
    private static void pullUp(Activity screen) {
        PullToRefreshListView pull = screen.findViewById(R.id.monitor_history_list);
        // Selecting the last row scrolls the list to its end, and 100 ms of idle lets the scroll
        // settle before the gesture.
        pull.getRefreshableView().setSelection(pull.getRefreshableView().getAdapter().getCount() - 1);
        idleFor(100);
        // The finger goes down 5 px above the bottom edge, moves 40 px, then jumps to 5 px from
        // the top and lifts there, with the events 10 ms apart.
        float x = pull.getWidth() / 2f;
        float from = pull.getHeight() - 5;
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, from - 40, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 5, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 5, 0));
    }

}
