/*
 * Drives the order screens through dispatch and adds flyers and UAVs to an order already under
 * way. Each test opens an order's detail screen, follows the screen it starts and taps rows of the
 * loaded lists, then checks the toasts, the count labels and what the stub server stored. A
 * sub-screen's result goes back to its parent by hand through receiveResult, so the parent reacts
 * to it as it would on a device.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.stub.OrdersApi;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dispatching flyers and UAVs to an order, adding more to a running one. */
public class DispatchTest extends OrdersTestBase {

    /**
     * Opens an order at status 2, which should move to status 3 once dispatched, with one task at
     * task status 1 for the chosen flyer.
     */
    @Test
    public void dispatchNeedsFlyersAndUavsAndStartsTheOrder() throws Exception {
        Activity detail = loaded(openOrder("13800000001", 2, "PO2002"));
        detail.findViewById(R.id.activity_order_datail_fenpai_button).performClick();
        Intent started = nextStarted(detail);
        Activity dispatch = follow(started);
        ListView flyers = dispatch.findViewById(R.id.activity_select_flyer_listview);
        ListView uavs = dispatch.findViewById(R.id.activity_select_uav_listview);
        // The lists load asynchronously, so no row is read until both adapters hold their rows:
        // three flyers and two UAVs.
        waitFor("flyers and UAVs", () -> rows(flyers) == 3 && rows(uavs) == 2);
        assertEquals("王飞手", rowText(flyers, 2, R.id.item_user_user));
        assertEquals("UAV-002", rowText(uavs, 0, R.id.item_uav_num));

        // Confirm checks flyers before UAVs: with nothing chosen it refuses on the flyer toast,
        // and with a flyer but no UAV it refuses on a second toast.
        dispatch.findViewById(R.id.activity_sure).performClick();
        assertEquals("没有选择机手", toast());
        // Row 2 is the third flyer, and the count label follows the chosen rows through three
        // taps: 0 → 1 → 0 → 1.
        tapRow(dispatch, flyers, 2);
        assertEquals("机手(1人)", text(dispatch, R.id.activity_select_flyer_count));
        // A row drawn afresh (scrolled away and back) shows no mark, yet a second tap deselects.
        tapRow(dispatch, flyers, 2);
        assertEquals("机手(0人)", text(dispatch, R.id.activity_select_flyer_count));
        // The third tap chooses the flyer again, so exactly one is picked for the dispatch.
        tapRow(dispatch, flyers, 2);
        dispatch.findViewById(R.id.activity_sure).performClick();
        assertEquals("没有绑定机手飞机", toast());
        // UAV rows toggle the same way, so three taps leave UAV 0 chosen and the count back at
        // one.
        tapRow(dispatch, uavs, 0);
        assertEquals("飞机(1架)", text(dispatch, R.id.activity_select_uav_count));
        tapRow(dispatch, uavs, 0);
        assertEquals("飞机(0架)", text(dispatch, R.id.activity_select_uav_count));
        tapRow(dispatch, uavs, 0);
        // The chosen UAV's number also shows as the first child of the add-UAV layout.
        assertEquals("UAV-002", ((TextView) ((ViewGroup) dispatch.findViewById(R.id.activity_add_uav_layout)).getChildAt(0)).getText().toString());
        dispatch.findViewById(R.id.activity_sure).performClick();
        // The screen finishes only after a successful dispatch, so waiting for isFinishing means
        // the server call is done before the toast and records are read.
        waitFor("dispatched", dispatch::isFinishing);
        assertEquals("分派任务成功", toast());
        assertEquals("3", stored("PO2002", "orderStatus"));
        // The server's copy of the order holds one flyer task, for the flyer in the tapped row.
        JsonArray tasks = OrdersApi.order(server, "PO2002").getAsJsonArray("flyers");
        assertEquals(1, tasks.size());
        assertEquals("13800000003", tasks.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("1", tasks.get(0).getAsJsonObject().get("taskStatus").getAsString());

        // Handing the dispatch screen's result back to the detail screen makes the detail screen
        // finish too.
        shadowOf(detail).receiveResult(started, shadowOf(dispatch).getResultCode(), shadowOf(dispatch).getResultIntent());
        assertEquals(true, detail.isFinishing());
    }

    /**
     * The order is at status 3 and already has one flyer and one UAV, so after each addition the
     * task screen's count should go from 1 to 2.
     */
    @Test
    public void runningOrderTakesMoreFlyersAndUavs() throws Exception {
        Activity detail = loaded(openOrder("13800000001", 3, "PO2005"));
        // The work row only answers taps once the assigned-flyer text appears, which shows that
        // the order's flyers have loaded.
        waitFor("flyers", () -> text(detail, R.id.activity_detail_org_work_text).startsWith("已指派"));
        detail.findViewById(R.id.activity_detail_org_work_layout).performClick();
        Activity task = follow(nextStarted(detail));
        assertEquals("1", text(task, R.id.activity_select_flyer_count));

        task.findViewById(R.id.activity_add_flyer_layout).performClick();
        Intent addFlyer = nextStarted(task);
        Activity flyers = follow(addFlyer);
        ListView flyerList = flyers.findViewById(R.id.activity_select_flyer_listview);
        waitFor("free flyers", () -> rows(flyerList) == 2);
        assertEquals("赵飞手", rowText(flyerList, 1, R.id.item_user_user));
        // Two taps cancel each other out, and the count reads zero; the third tap picks the flyer
        // for the addition.
        tapRow(flyers, flyerList, 1);
        tapRow(flyers, flyerList, 1);
        assertEquals("机手(0人)", text(flyers, R.id.activity_select_flyer_count));
        tapRow(flyers, flyerList, 1);
        flyers.findViewById(R.id.activity_sure).performClick();
        waitFor("flyer added", flyers::isFinishing);
        assertEquals("添加机手成功", toast());
        // The task screen refreshes its flyer count only when it gets the add screen's result.
        shadowOf(task).receiveResult(addFlyer, shadowOf(flyers).getResultCode(), shadowOf(flyers).getResultIntent());
        assertEquals("2", text(task, R.id.activity_select_flyer_count));

        task.findViewById(R.id.activity_add_uav_layout).performClick();
        Intent addUav = nextStarted(task);
        Activity uavs = follow(addUav);
        ListView uavList = uavs.findViewById(R.id.activity_select_uav_listview);
        waitFor("free UAVs", () -> rows(uavList) == 1);
        // The add-UAV list uses a different row layout from the dispatch screen, so the number is
        // read from another view id.
        assertEquals("UAV-002", rowText(uavList, 0, R.id.uav_send_uav_number_text));
        tapRow(uavs, uavList, 0);
        uavs.findViewById(R.id.activity_sure).performClick();
        waitFor("UAV added", uavs::isFinishing);
        assertEquals("添加成功", toast());
        shadowOf(task).receiveResult(addUav, shadowOf(uavs).getResultCode(), shadowOf(uavs).getResultIntent());
        assertEquals("2", text(task, R.id.activity_select_uav_count));

        // Both additions reach the server: the order ends with two flyers and two UAVs.
        assertEquals(2, OrdersApi.order(server, "PO2005").getAsJsonArray("flyers").size());
        assertEquals(2, OrdersApi.order(server, "PO2005").getAsJsonArray("uavs").size());
    }
}
