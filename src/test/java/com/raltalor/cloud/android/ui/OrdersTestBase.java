package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;
import com.raltalor.cloud.stub.OrdersApi;



import static org.junit.Assert.assertEquals;

/** Helpers of the order and task tests: the list tab, rows, popups and detail screens. */
public abstract class OrdersTestBase extends AppTest {

    /** Signs in and opens the second bottom tab (orders of a team, tasks of a pilot). */
    protected static Activity listTab(String phone) throws Exception {
        Activity main = signIn(phone, "123456");
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(1).performClick();
        idleFor(0);
        return main;
    }

    protected static ListView list(Activity main) {
        return ((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    protected static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    protected static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list and returns the screen it starts. */
    protected static Intent tapRow(Activity from, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return nextStarted(from);
    }

    /** Scrolls the pull-to-refresh list to its end and drags up past the footer, as a finger would. */
    protected static void pullUp(Activity main) {
        PullToRefreshListView pull = main.findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        list.setSelection(list.getAdapter().getCount() - 1);
        idleFor(100);
        float x = pull.getWidth() / 2f;
        float from = pull.getHeight() - 5;
        float to = 5;
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, from - 40, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, to, 0));
    }


    /** Signs in, picks a status tab of the list when it has loaded, and opens the order's row. */
    protected static Activity openOrder(String phone, int tab, String plantOrderId) throws Exception {
        return openOrder(listTab(phone), tab, plantOrderId);
    }

    /** Picks a status tab of the list when it has loaded and opens the order's row. */
    protected static Activity openOrder(Activity main, int tab, String plantOrderId) throws Exception {
        ListView list = list(main);
        waitFor("first page", () -> rows(list) > 0 || main.findViewById(R.id.data_null_layout).isShown());
        ((TabLayout) main.findViewById(R.id.activity_orders_tab_layout)).getTabAt(tab).select();
        int[] at = {-1};
        waitFor("row of " + plantOrderId, () -> (at[0] = position(list, plantOrderId)) >= 0);
        return follow(tapRow(main, list, at[0]));
    }

    /** Waits until a detail screen shows what only the order's details hold (its landform). */
    protected static <A extends Activity> A loaded(A detail) {
        waitFor("order details", () -> text(detail, R.id.activity_order_detail_land_dimao_text).equals("平原"));
        return detail;
    }

    /** The stub's current value of an order's field. */
    protected String stored(String plantOrderId, String field) {
        return OrdersApi.order(server, plantOrderId).get(field).getAsString();
    }

    protected static int position(ListView list, String plantOrderId) {
        for (int i = 0; i < rows(list); i++) {
            if (((OrderBaseInfo) list.getAdapter().getItem(i)).getPlantOrderId().equals(plantOrderId)) {
                return i;
            }
        }
        return -1;
    }

    protected static void assertScreen(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }
}
