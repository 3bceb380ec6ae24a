/*
 * Tests a pilot's tasks tab and task screens: pending and finished lists, the end of paging,
 * reloading after a lost session, finishing a task, and the links on a finished task. Each test
 * signs in as PILOT through the base class helpers, opens the list tab or an order, waits for
 * server data to load, and then checks the screen or the order data the server stores.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;
import com.raltalor.cloud.stub.OrdersApi;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A pilot's tasks tab, working and finishing a task, a finished task. */
public class TasksTest extends OrdersTestBase {

    /**
     * The pilot's account; signIn in the retry tests uses it again with password "123456".
     */
    static final String PILOT = "13800000003";

    @Test
    public void tasksTabListsPendingAndFinishedTasks() throws Exception {
        Activity main = listTab(PILOT);
        ListView list = list(main);
        waitFor("pending tasks", () -> rows(list) == 2);
        assertEquals("DD20260224005", rowText(list, 0, R.id.tv_plantOrderNum));
        assertEquals("待作业", rowText(list, 0, R.id.tv_orderStatus));
        // A pending task opens OrderTaskDetail1Activity.
        assertScreen(OrderTaskDetail1Activity.class, tapRow(main, list, 0));
        pullUp(main);
        PullToRefreshListView pull = main.findViewById(R.id.pull_refresh_list);
        // The footer text is the second child of the list's third child, and it shows the
        // no-more-data string once paging runs out.
        TextView footer = (TextView) ((ViewGroup) pull.getChildAt(2)).getChildAt(1);
        waitFor("no more tasks", () -> footer.getText().toString().equals(main.getString(R.string.pull_to_refresh_no_more_data)));
        assertEquals(2, rows(list));

        ((TabLayout) main.findViewById(R.id.activity_orders_tab_layout)).getTabAt(1).select();
        // The status is checked too, because the list still holds the two pending rows until the
        // finished tab's reload arrives.
        waitFor("finished tasks", () -> rows(list) == 2 && rowText(list, 0, R.id.tv_orderStatus).equals("已完成"));
        assertEquals("DD20260223006", rowText(list, 0, R.id.tv_plantOrderNum));
        assertScreen(OrderTaskDetail0Activity.class, tapRow(main, list, 0));
    }

    @Test
    public void failedTaskListRetries() throws Exception {
        Activity main = listTab(PILOT);
        ListView list = list(main);
        waitFor("pending tasks", () -> rows(list) == 2);
        // Resetting the server drops the session, so the finished tab's load fails with a
        // login-expired toast and a retry layout.
        server.reset();
        ((TabLayout) main.findViewById(R.id.activity_orders_tab_layout)).getTabAt(1).select();
        waitFor("failure", () -> "获取数据失败：登录已失效，请重新登录".equals(toast()));
        assertEquals("网络不给力，点击屏幕重试", text(main, R.id.data_null_text));
        signIn(PILOT, "123456");
        main.findViewById(R.id.data_null_layout).performClick();
        // After signing in again, tapping the retry layout reloads the list and hides the layout.
        waitFor("finished tasks", () -> rows(list) == 2 && !main.findViewById(R.id.data_null_layout).isShown());
    }

    @Test
    public void finishShowsOnceCodesAndTracksAreBoundAndFinishesTheTask() throws Exception {
        Activity main = listTab(PILOT);
        Activity unbound = loaded(openOrder(main, 0, "PO2005"));
        assertEquals("农药扫码", text(unbound, R.id.activity_order_datail_saoma_text));
        // With no codes linked, the scan label reads "农药扫码" and the finish button stays hidden.
        assertEquals(View.GONE, unbound.findViewById(R.id.activity_order_datail_done_button).getVisibility());

        Activity task = loaded(openOrder(main, 0, "PO2008"));
        assertEquals("继续扫码", text(task, R.id.activity_order_datail_saoma_text));
        // PO2008 already has codes and tracks bound, so its finish button shows and leads to a
        // confirmation popup.
        task.findViewById(R.id.activity_order_datail_done_button).performClick();
        assertEquals("确定完成任务吗？", ((TextView) popup(R.id.operation_text)).getText().toString());
        popup(R.id.ok_layout).performClick();
        waitFor("finished", task::isFinishing);
        assertEquals("操作成功", toast());
        // Finishing sets the first flyer's taskStatus to "0" on the server.
        assertEquals("0", OrdersApi.order(server, "PO2008").getAsJsonArray("flyers").get(0).getAsJsonObject()
                .get("taskStatus").getAsString());

        Activity order = loaded(openOrder("13800000001", 3, "PO2008"));
        waitFor("flyers", () -> text(order, R.id.activity_detail_org_work_text).startsWith("已指派"));
        // The other account sees 1 pilot on 1 machine, and that this pilot has finished.
        assertEquals("已指派1个机手，1架农机处理该订单，其中1个机手已完成作业。", text(order, R.id.activity_detail_org_work_text));
    }

    @Test
    public void finishedTaskOpensRecipeLandsCodesAndWorkCalendar() throws Exception {
        Activity task = loaded(openOrder(PILOT, 1, "PO2007"));
        assertEquals("已完成", text(task, R.id.activity_order_detail_order_status));
        task.findViewById(R.id.activity_order_detail_yaoji_click_layout).performClick();
        Intent recipe = nextStarted(task);
        assertScreen(OrderDetailViewFormulationActivity.class, recipe);
        // The recipe screen gets the order number, while the calendar below gets the order id.
        assertEquals("DD20260222007", recipe.getSerializableExtra("plantOrderNum"));
        task.findViewById(R.id.activity_order_detail_position_layout).performClick();
        assertScreen(OrderDetailViewLandsActivity.class, nextStarted(task));
        task.findViewById(R.id.activity_order_detail_work_click_layout).performClick();
        Intent calendar = nextStarted(task);
        assertScreen(TaskMonitorHistoryActivity.class, calendar);
        assertEquals("PO2007", calendar.getSerializableExtra("plantOrderId"));

        task.findViewById(R.id.activity_order_detail_qr_click_layout).performClick();
        Intent codesOfTask = nextStarted(task);
        // The server is reset before the code screen loads, so its first load fails and shows the
        // flyer failure layout.
        server.reset();
        Activity codes = follow(codesOfTask);
        waitFor("failure", () -> codes.findViewById(R.id.data_null_layout_flyer).isShown());
        // the retry, once signed in again, takes the failure layout off the loaded codes
        signIn(PILOT, "123456");
        codes.findViewById(R.id.data_null_layout_flyer).performClick();
        ListView list = codes.findViewById(R.id.qr_listview);
        waitFor("codes", () -> rows(list) == 2);
        assertEquals(View.GONE, codes.findViewById(R.id.data_null_layout_flyer).getVisibility());
        assertEquals("QR-PESTICIDE-2007-0001", rowText(list, 0, R.id.task_qr_content));
        // Each code row also shows the name of the pilot who linked it.
        assertEquals("王飞手", rowText(list, 0, R.id.uavUserName));
    }
}
