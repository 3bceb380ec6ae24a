/*
 * Tests the map of a running order. The first test walks from the order detail through the work
 * screen and an empty track history to the order map. There it checks the box and plot counts, the
 * lands overlay, the box marker and the centring, and that tapping the marker starts the live
 * monitor with the box number and plots. It then checks that the map re-requests its boxes while
 * shown and stops once left. The second test starts the map directly with plots parsed from the
 * stub and exercises the lists panel, zoom, centre-on-me and fence drawing.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.overlay.OSMLandsOverlay;
import com.raltalor.cloud.stub.OrdersApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The map of an order, its plots and the boxes working on it. */
public class OrderMapTest extends MonitorTestBase {

    /**
     * Endpoint the order map polls for the boxes working on the order; the test counts its
     * requests.
     */
    private static final String BOXES = "exptech/plantOrder/queryfly.jspx";

    @Test
    public void orderMapShowsPlotsAndWorkingBoxesRefreshesWhileShownAndOpensABoxMonitor() throws Exception {
        Activity order = OrdersTestBase.loaded(OrdersTestBase.openOrder("13800000001", 3, "PO2006"));
        // Waits until the detail screen has filled its flyer and UAV list from its own request
        // before opening the work layout.
        waitFor("flyers and UAVs", () -> ((OrderDetail3Activity) order).flyerUavInfoList != null);
        order.findViewById(R.id.activity_detail_org_work_layout).performClick();
        Activity work = follow(nextStarted(order));
        work.findViewById(R.id.add_control_layout).performClick();
        TaskFlyerMonitorHistoryActivity tracks = (TaskFlyerMonitorHistoryActivity) follow(nextStarted(work));
        // The track history finds no tracks and shows its retry notice; its control still leads on
        // to the order map.
        waitFor("no tracks", () -> tracks.findViewById(R.id.monitor_history_null_layout).isShown());
        assertEquals("没有查询到相关轨迹，点击屏幕重试", text(tracks, R.id.monitor_history_null_text));
        tracks.findViewById(R.id.add_control_layout).performClick();
        MonitorOrderActivity orderMap = (MonitorOrderActivity) follow(nextStarted(tracks));
        waitFor("boxes", () -> "(1)".equals(text(orderMap, R.id.activity_monitor_work_count)));
        assertEquals("(1)", text(orderMap, R.id.activity_monitor_lands_count));
        MapView map = orderMap.findViewById(R.id.mMapView);
        // The lands overlay draws exactly the one plot of PO2006.
        assertEquals(1, ((List<?>) drawn(map, OSMLandsOverlay.class, "mLandList")).size());
        assertEquals("植保一号", markers(map).getItem(0).getSnippet());
        // The map centres on the only working box.
        assertAt(new GeoPoint(40.131, 116.652), map);

        tap(map, new GeoPoint(40.131, 116.652));
        Intent live = nextStarted(orderMap);
        assertEquals(MonitorDetailActivityOrder.class.getName(), live.getComponent().getClassName());
        assertEquals("A0001", live.getSerializableExtra("BoxNum"));
        // The live monitor receives the box number and the order's plot list, whose first plot id
        // is PO2006-1.
        assertEquals("PO2006-1", ((LandInfo) ((List<?>) live.getSerializableExtra("plotList")).get(0)).getgId());

        // Two requests mean the first load plus one refresh while the screen is shown.
        waitLong("refresh", () -> server.timesRequested(BOXES) == 2);
        leave(orderMap);
        // After leaving, a further 10.5 seconds bring no third request, so polling stops when the
        // screen is gone.
        sleep(10500);
        assertEquals(2, server.timesRequested(BOXES));
    }

    @Test
    public void listsCentreOnPlotsAndBoxesAndTheControlsAnswer() throws Exception {
        signIn("13800000001", "123456");
        // The order's plotList JSON is parsed into an ArrayList because the intent extra must be
        // Serializable.
        ArrayList<LandInfo> plots = new Gson().fromJson(OrdersApi.order(server, "PO2006").get("plotList"),
                new TypeToken<ArrayList<LandInfo>>() { }.getType());
        MonitorOrderActivity orderMap = (MonitorOrderActivity) follow(new Intent(context(), MonitorOrderActivity.class)
                .putExtra("plantOrderId", "PO2006").putExtra("plotList", (Serializable) plots));
        waitFor("boxes", () -> "(1)".equals(text(orderMap, R.id.activity_monitor_work_count)));
        MapView map = orderMap.findViewById(R.id.mMapView);
        orderMap.findViewById(R.id.activity_monitor_equipment_list_start).performClick();
        assertEquals(View.VISIBLE, orderMap.findViewById(R.id.activity_monitor_equipment_list_layout).getVisibility());
        ListView lands = orderMap.findViewById(R.id.activity_monitor_lands_list_view);
        // Clicking a list item with a null view is enough for the screen to centre the map on that
        // plot.
        lands.performItemClick(null, 0, 0);
        assertAt(new GeoPoint(39.201, 115.781), map);
        ListView boxes = orderMap.findViewById(R.id.activity_monitor_equipment_list_view);
        boxes.performItemClick(null, 0, 0);
        assertAt(new GeoPoint(40.131, 116.652), map);
        orderMap.findViewById(R.id.activity_monitor_equipment_list_finish).performClick();
        assertEquals(View.GONE, orderMap.findViewById(R.id.activity_monitor_equipment_list_layout).getVisibility());

        // One click on zoom-out lowers the level by exactly one once frame has rendered the map.
        int zoom = map.getZoomLevel();
        orderMap.findViewById(R.id.activity_monitor_map_zoomout).performClick();
        frame(map);
        assertEquals(zoom - 1, map.getZoomLevel());
        orderMap.findViewById(R.id.activity_monitor_map_center).performClick();
        // The test environment has no location fix, so centring on the user only shows a toast.
        assertEquals("无法确定您的位置", toast());

        // a fence drawn over the map keeps its own points, apart from the boxes' markers
        orderMap.findViewById(R.id.activity_monitor_enclosure).performClick();
        frame(map);
        // Two taps, each a down then an up at y 80 and x 60 or 200, add two fence points while the
        // box markers stay at one.
        for (int x : new int[] {60, 200}) {
            touch(map, android.view.MotionEvent.ACTION_DOWN, x, 80);
            touch(map, android.view.MotionEvent.ACTION_UP, x, 80);
        }
        assertEquals(2, enclosure(map).size());
        assertEquals(1, markers(map).size());
        // points_back removes only the last fence point; mesasure_back then removes the whole
        // fence, leaving null.
        orderMap.findViewById(R.id.activity_monitor_points_back).performClick();
        assertEquals(1, enclosure(map).size());
        orderMap.findViewById(R.id.activity_monitor_mesasure_back).performClick();
        assertEquals(null, enclosure(map));
        orderMap.findViewById(R.id.activity_back).performClick();
        assertTrue(orderMap.isFinishing());
    }
}
