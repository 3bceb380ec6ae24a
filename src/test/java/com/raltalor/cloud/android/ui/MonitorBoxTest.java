/*
 * Drives the box monitor screens through the test app and its stub server, and checks what each
 * screen shows and sends. Most tests sign in, open a screen either from the fleet map (through
 * `fleet()`) or from a built intent, wait for the stub's answer to fill the panel, then read
 * labels, overlays and toasts. The live screens keep polling the route every 10 seconds of real
 * time, so one test waits with `waitLong` rather than the clock-driven helpers. The map helpers
 * from the base class draw frames first, so projections and centres match what a user would see.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.overlay.OSMLandsOverlay;
import com.raltalor.cloud.android.overlay.OSMMontionerDetailLineOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A box's live monitor, an idle box's last route, address and weather, flow calibration, and the
 * controls of these maps.
 */
public class MonitorBoxTest extends MonitorTestBase {

    /**
     * Path of the route query; counting its requests shows when a live screen's timed refresh has
     * fired.
     */
    private static final String ROUTE = "location/uavJK/queryUavRealRoute.jspx";

    @Test
    public void markerTapOpensLiveMonitorThatDrawsTracksAndFollowsTheBox() throws Exception {
        // A tap just above the first box's position hits its marker on the fleet map and starts
        // the live monitor.
        MonitorActivity fleet = fleet();
        tap(fleet.findViewById(R.id.activity_monitor_map_view), new GeoPoint(40.131, 116.652));
        Intent intent = nextStarted(fleet);
        assertEquals(MonitorDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The box number travels as the `BoxNum` extra; every other test that opens a monitor
        // directly supplies this same extra.
        assertEquals("A0001", intent.getSerializableExtra("BoxNum"));
        MonitorDetailActivity live = (MonitorDetailActivity) follow(intent);
        // Waiting on the name label first ensures the stub's answer has reached the panel before
        // the other labels are read.
        waitFor("panel", () -> "植保一号".equals(text(live, R.id.monitor_history_item_box_name)));
        assertEquals("A0001", text(live, R.id.monitor_history_detail_box_id));
        assertEquals("示例飞防队", text(live, R.id.monitor_history_item_org));
        assertEquals("无人机", text(live, R.id.equip_big_type));
        assertEquals("UAV-001", text(live, R.id.monitor_history_item_machine_name));
        assertEquals("王飞手", text(live, R.id.monitor_history_item_fly_user));
        // Area, spray and voltage come out formatted, with two decimals for area and spray and one
        // for voltage, so a formatting change shows up here.
        assertEquals("2026-03-02 09:00:00 - 2026-03-02 09:10:00", text(live, R.id.monitor_history_detail_time_interval));
        assertEquals("12.50", text(live, R.id.monitor_history_detail_area));
        assertEquals("10", text(live, R.id.monitor_history_detail_work_minute));
        assertEquals("8.40", text(live, R.id.monitor_history_detail_spray));
        assertEquals("48.6", text(live, R.id.monitor_history_detail_voltage));
        MapView map = live.findViewById(R.id.grid_wark_detail_map);
        // The overlay's private fields are read by reflection; the stub route yields two track
        // points and one entry in `mNoneList`.
        assertEquals(2, ((List<?>) drawn(map, OSMMontionerDetailLineOverlay.class, "mGeoPointsList")).size());
        assertEquals(1, ((List<?>) drawn(map, OSMMontionerDetailLineOverlay.class, "mNoneList")).size());

        // the user pans away; the first refresh (after 10 s) brings the map back to the newest point
        frame(map);
        // Panning by 300 pixels moves the centre away, so a later centred map can only come from
        // the refresh.
        map.scrollBy(300, 300);
        // Two requests are the opening query plus the first timed refresh; an unfinished scroller
        // means that refresh has started moving the map back.
        waitLong("refresh", () -> server.timesRequested(ROUTE) == 2 && !map.getScroller().isFinished());
        // `assertAt` draws frames until the scroll ends, then checks that the centre is within
        // 0.0002 degrees of the newest point.
        assertAt(new GeoPoint(40.131, 116.652), map);
    }

    @Test
    public void workingRowLongPressOpensMachineMonitorWithAddressAndWeather() throws Exception {
        MonitorActivity fleet = fleet();
        // Opening the equipment list makes its row views reachable before a row is pressed.
        fleet.findViewById(R.id.activity_monitor_equipment_list_start).performClick();
        ListView working = fleet.findViewById(R.id.activity_monitor_equipment_zuoye_list_view);
        // Row 1 of the working list is the farm machine, so a long press opens the machine monitor
        // rather than the aircraft one.
        working.getOnItemLongClickListener().onItemLongClick(working, null, 1, 1);
        Intent intent = nextStarted(fleet);
        assertEquals(MonitorDetailActivityMachine.class.getName(), intent.getComponent().getClassName());
        MonitorDetailActivityMachine live = (MonitorDetailActivityMachine) follow(intent);
        waitFor("panel", () -> "农机一号".equals(text(live, R.id.monitor_history_item_box_name)));
        assertEquals("农机", text(live, R.id.equip_big_type));
        assertEquals("拖拉机", text(live, R.id.equip_small_type));
        assertEquals("未指定机手", text(live, R.id.monitor_history_item_fly_user));
        // Voltage applies only to the aircraft, so the machine screen hides that row (INVISIBLE,
        // which still keeps its space).
        assertEquals(View.INVISIBLE, live.findViewById(R.id.monitor_history_detail_voltage_layout).getVisibility());
        // The stub has no work data for the machine, and the screen says so in a toast while still
        // filling the panel.
        waitFor("no data", () -> "未获取到作业数据!".equals(toast()));

        // Address and weather arrive after the panel, each from its own lookup, so each is waited
        // for separately.
        waitFor("address", () -> "北京市顺义区李桥镇北桥村".equals(text(live, R.id.monitor_history_detail_local)));
        waitFor("weather", () -> "晴".equals(text(live, R.id.monitor_history_detail_weather)));
        assertEquals("9", text(live, R.id.monitor_history_detail_temperature));
        assertEquals("北风", text(live, R.id.monitor_history_detail_wind_direction));
        assertEquals("3级", text(live, R.id.monitor_history_detail_wind_power));
    }

    @Test
    public void orderMonitorsShowTheBoxOverTheOrdersPlots() throws Exception {
        // Order screens are opened directly with a built intent, so only the sign-in is needed
        // first.
        signIn("13800000001", "123456");
        MonitorDetailActivityOrder uav = (MonitorDetailActivityOrder) follow(orderIntent(MonitorDetailActivityOrder.class,
                "A0001", new GeoPoint(40.131, 116.652)));
        waitFor("panel", () -> "植保一号".equals(text(uav, R.id.monitor_history_item_box_name)));
        MapView map = uav.findViewById(R.id.monitor_history_detail_mapview);
        assertEquals(2, ((List<?>) drawn(map, OSMMontionerDetailLineOverlay.class, "mGeoPointsList")).size());
        // The single plot passed in the intent is drawn as one land in the lands overlay, under
        // the box's track.
        assertEquals(1, ((List<?>) drawn(map, OSMLandsOverlay.class, "mLandList")).size());
        // The address here belongs to the aircraft's stub position, which is a different place
        // from the idle box's.
        waitFor("address", () -> "北京市顺义区李桥镇沿河村".equals(text(uav, R.id.monitor_history_detail_local)));

        MonitorDetailActivityMachineOrder machine = (MonitorDetailActivityMachineOrder) follow(orderIntent(
                MonitorDetailActivityMachineOrder.class, "N0001", new GeoPoint(40.12, 116.64)));
        waitFor("panel", () -> "农机一号".equals(text(machine, R.id.monitor_history_item_box_name)));
        // The machine order screen shows the same no-data toast as the machine monitor but still
        // draws the plot.
        waitFor("no data", () -> "未获取到作业数据!".equals(toast()));
        assertEquals(1, ((List<?>) drawn(machine.findViewById(R.id.monitor_history_detail_mapview), OSMLandsOverlay.class,
                "mLandList")).size());
    }

    @Test
    public void todayRowOpensIdleBoxLastRouteAtItsNewestPoint() throws Exception {
        MonitorActivity fleet = fleet();
        fleet.findViewById(R.id.activity_monitor_equipment_list_start).performClick();
        ListView today = fleet.findViewById(R.id.activity_monitor_equipment_jinrilishi_list_view);
        // Position 0 of today's list is the second aircraft, which is idle, so a plain click opens
        // the idle detail screen.
        today.performItemClick(null, 0, 0);
        Intent intent = nextStarted(fleet);
        assertEquals(MonitorIdelDetailActivity.class.getName(), intent.getComponent().getClassName());
        MonitorIdelDetailActivity idle = (MonitorIdelDetailActivity) follow(intent);
        waitFor("panel", () -> "植保二号".equals(text(idle, R.id.monitor_history_item_box_name)));
        // With no machine assigned, the panel shows a placeholder text instead of a machine name.
        assertEquals("未指定农机", text(idle, R.id.monitor_history_item_machine_name));
        MapView map = idle.findViewById(R.id.activity_draw_polygon_map);
        assertEquals(1, ((List<?>) drawn(map, OSMMontionerDetailLineOverlay.class, "mGeoPointsList")).size());
        // The idle screen centres on the last point of the box's final route, with only one point
        // drawn.
        assertAt(new GeoPoint(39.9004, 116.6614), map);
        waitFor("address", () -> "北京市通州区永顺镇王家场村".equals(text(idle, R.id.monitor_history_detail_local)));
        waitFor("weather", () -> "多云".equals(text(idle, R.id.monitor_history_detail_weather)));
    }

    @Test
    public void flowCalibrationSendsTheCoefficient() throws Exception {
        signIn("13800000001", "123456");
        MonitorDetailActivity live = (MonitorDetailActivity) follow(new Intent(context(), MonitorDetailActivity.class)
                .putExtra("BoxNum", "A0001"));
        // The edit button opens the calibration form; sending without it is not reachable.
        live.findViewById(R.id.monitor_detail_flow_edit_button).performClick();
        type(live, R.id.activity_flow_default_data, "5");
        type(live, R.id.activity_flow_data1, "2000");
        // Field 2 is left empty to show that filling any of the calibration fields is enough.
        type(live, R.id.activity_flow_data3, "3000");
        live.findViewById(R.id.monitor_detail_flow_send_button).performClick();
        waitFor("sent", () -> "提交成功".equals(toast()));
        assertEquals(View.GONE, live.findViewById(R.id.monitor_detail_flow_edit_layout).getVisibility());
        // The stub stores the coefficient the screen computed from the initial value 5 and the
        // readings 2000 and 3000, which must be "0.5".
        assertEquals("0.5", server.record("boxes", "boxno", "A0001").get("calibration").getAsString());
    }

    @Test
    public void unknownBoxAndIncompleteCalibrationAreRefused() throws Exception {
        signIn("13800000001", "123456");
        MonitorDetailActivity live = (MonitorDetailActivity) follow(new Intent(context(), MonitorDetailActivity.class)
                .putExtra("BoxNum", "X0009"));
        // An unknown box number makes the panel query fail, and the screen reports the server's
        // reason in a toast.
        waitFor("failure", () -> "获取数据失败：设备不存在".equals(toast()));

        live.findViewById(R.id.monitor_detail_flow_edit_button).performClick();
        live.findViewById(R.id.monitor_detail_flow_send_button).performClick();
        // The checks run in a fixed order: first an initial value, then at least one reading, then
        // valid numbers, then a non-zero initial value.
        assertEquals("请输入流量初始值", toast());
        type(live, R.id.activity_flow_default_data, "5");
        live.findViewById(R.id.monitor_detail_flow_send_button).performClick();
        assertEquals("请至少输入一个标定值", toast());
        // A lone "." is text that is not a number, so the number check refuses it.
        type(live, R.id.activity_flow_data2, ".");
        live.findViewById(R.id.monitor_detail_flow_send_button).performClick();
        assertEquals("请输入有效数字", toast());
        type(live, R.id.activity_flow_data2, "2000");
        // `type` replaces each field's whole text, so field 2 now holds 2000 and only the initial
        // value of 0 is wrong.
        type(live, R.id.activity_flow_default_data, "0");
        live.findViewById(R.id.monitor_detail_flow_send_button).performClick();
        assertEquals("流量初始值不能为0", toast());
        type(live, R.id.activity_flow_default_data, "5");
        live.findViewById(R.id.monitor_detail_flow_send_button).performClick();
        // Once the form passes every local check, the server refuses it for the unknown box.
        waitFor("refused", () -> "提交失败：设备不存在".equals(toast()));
        // On refusal the form stays open, unlike a successful send, which hides it.
        assertEquals(View.VISIBLE, live.findViewById(R.id.monitor_detail_flow_edit_layout).getVisibility());
    }

    @Test
    public void mapControlsZoomCentreOnMyFixSwitchTilesAndOpenThePanel() throws Exception {
        signIn("13800000001", "123456");
        MonitorDetailActivity live = (MonitorDetailActivity) follow(new Intent(context(), MonitorDetailActivity.class)
                .putExtra("BoxNum", "A0001").putExtra("boxPoint", (Serializable) new GeoPoint(40.131, 116.652)));
        MapView map = live.findViewById(R.id.grid_wark_detail_map);
        frame(map);
        // A frame is drawn before the zoom level is read, so that the level matches what is on
        // screen.
        int zoom = map.getZoomLevel();
        live.findViewById(R.id.monitor_history_detail_zoomout).performClick();
        frame(map);
        assertEquals(zoom - 1, map.getZoomLevel());
        live.findViewById(R.id.monitor_history_detail_zoomin).performClick();
        frame(map);
        assertEquals(zoom, map.getZoomLevel());

        live.findViewById(R.id.monitor_history_detail_center).performClick();
        // Before any location fix exists, centring on the user only shows a toast and leaves the
        // map where it is.
        assertEquals("无法确定您的位置", toast());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.0241);
        fix.setLongitude(116.3009);
        fix.setTime(System.currentTimeMillis());
        // The simulated GPS fix is fed to the platform's location manager, and `idleFor` gives the
        // screen's listener time to receive it.
        shadowOf((LocationManager) live.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idleFor(100);
        live.findViewById(R.id.monitor_history_detail_center).performClick();
        assertAt(new GeoPoint(40.0241, 116.3009), map);

        live.findViewById(R.id.activity_monitor_map_source).performClick();
        // The source button swaps between the two tile sources each time it is pressed, so two
        // presses return to the first one.
        assertTrue(map.getTileProvider().getTileSource() instanceof GoogleChinaVectorSource);
        live.findViewById(R.id.activity_monitor_map_source).performClick();
        assertTrue(map.getTileProvider().getTileSource() instanceof GoogleChinaTileSource);

        // drawing an enclosure: 撤销 takes back the last point, 退出 leaves drawing
        live.findViewById(R.id.monitor_history_detail_enclosure).performClick();
        tap(map, new GeoPoint(40.131, 116.652));
        tap(map, new GeoPoint(40.1312, 116.6523));
        live.findViewById(R.id.monitor_history_detail_points_back).performClick();
        // Two taps put two points in `currentGPList`, and undo drops the later one.
        assertEquals(1, live.currentGPList.size());
        live.findViewById(R.id.monitor_history_detail_mesasure_back).performClick();
        // Leaving drawing mode empties the point list and brings back the enclosure button.
        assertEquals(0, live.currentGPList.size());
        assertEquals(View.VISIBLE, live.findViewById(R.id.monitor_history_detail_enclosure).getVisibility());

        live.findViewById(R.id.monitor_history_detail_data_open).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.monitor_history_detail_data_layout).getVisibility());
        // The data panel and the operation bar take turns, so opening one hides the other.
        assertEquals(View.GONE, live.findViewById(R.id.monitor_history_detail_operation).getVisibility());
        live.findViewById(R.id.monitor_history_detail_data_close).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.monitor_history_detail_data_layout).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.monitor_history_detail_operation).getVisibility());
        live.findViewById(R.id.monitor_history_detail_back).performClick();
        // The back button finishes the activity; it does not merely hide a panel.
        assertTrue(live.isFinishing());
    }

    @Test
    public void controlsOfTheOtherBoxScreensAnswer() throws Exception {
        signIn("13800000001", "123456");
        GeoPoint at = new GeoPoint(40.12, 116.64);
        // The first three screens use the live layout ids and the last two use the idle ones,
        // which is why the id array is chosen by `i < 3`.
        Intent[] screens = {
                new Intent(context(), MonitorDetailActivityMachine.class).putExtra("BoxNum", "N0001"),
                orderIntent(MonitorDetailActivityOrder.class, "A0001", at),
                orderIntent(MonitorDetailActivityMachineOrder.class, "N0001", at),
                new Intent(context(), MonitorIdelDetailActivity.class).putExtra("BoxNum", "A0002"),
                new Intent(context(), MonitorIdelDetailActivityMachine.class).putExtra("BoxNum", "N0001")};
        // Each id array has the same order: zoom out, centre, open panel, panel layout, close
        // panel, back.
        int[] live = {R.id.monitor_history_detail_zoomout, R.id.monitor_history_detail_center,
                R.id.monitor_history_detail_data_open, R.id.monitor_history_detail_data_layout,
                R.id.monitor_history_detail_data_close, R.id.monitor_history_detail_back};
        int[] idle = {R.id.monitor_history_idel_detail_zoomout, R.id.monitor_history_idel_detail_center,
                R.id.monitor_history_idel_detail_data_open, R.id.monitor_history_idel_detail_data_layout,
                R.id.monitor_history_idel_detail_data_close, R.id.monitor_history_idel_detail_back};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = follow(screens[i]);
            int[] ids = i < 3 ? live : idle;
            // The map id differs between these screens, so the map is found by walking the view
            // tree instead.
            MapView map = map(screen.getWindow().getDecorView());
            frame(map);
            int zoom = map.getZoomLevel();
            screen.findViewById(ids[0]).performClick();
            frame(map);
            // The class name is the assertion message, which tells which screen failed.
            assertEquals(screen.getLocalClassName(), zoom - 1, map.getZoomLevel());
            screen.findViewById(R.id.activity_monitor_map_source).performClick();
            assertTrue(map.getTileProvider().getTileSource() instanceof GoogleChinaVectorSource);
            screen.findViewById(ids[1]).performClick();
            assertEquals("无法确定您的位置", toast());
            screen.findViewById(ids[2]).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(ids[3]).getVisibility());
            screen.findViewById(ids[4]).performClick();
            assertEquals(View.GONE, screen.findViewById(ids[3]).getVisibility());
            screen.findViewById(ids[5]).performClick();
            assertTrue(screen.getLocalClassName(), screen.isFinishing());
        }
    }

    /**
     * Searches the view tree depth-first in child order and returns the first map found, or null
     * when none exists.
     */
    private static MapView map(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView map = map(((ViewGroup) view).getChildAt(i));
                if (map != null) {
                    return map;
                }
            }
        }
        return null;
    }

    /**
     * Builds the intent an order screen expects: the box number, a list of plots, and the box
     * position.
     */
    private static Intent orderIntent(Class<?> screen, String box, GeoPoint at) {
        // One plot of three vertices is parsed from JSON, with keys and values left unquoted,
        // which Gson reads leniently.
        ArrayList<LandInfo> plots = new Gson().fromJson("[{gId: P1, geom: [{x: '116.6490', y: '40.1295'},"
                + " {x: '116.6525', y: '40.1295'}, {x: '116.6525', y: '40.1315'}]}]", new TypeToken<ArrayList<LandInfo>>() { }.getType());
        return new Intent(context(), screen).putExtra("BoxNum", box).putExtra("plotList", (Serializable) plots).putExtra("boxPoint", (Serializable) at);
    }

    /**
     * Sets the whole text at once, so a later call on the same field replaces the earlier value.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
