/*
 * Tests the orders tab of a team. The first test loads the open orders' first page of 10 rows and
 * pulls up to load an 11th, then walks tabs 1 to 4. For each tab it checks the row count and that
 * a row opens the detail screen class numbered after the tab. The second test breaks the session
 * to get a failed load and its retry notice, signs in again to retry, and then races a tab switch
 * against the first page for a company with no orders on that tab.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The orders tab of a team. */
public class OrdersTest extends OrdersTestBase {

    @Test
    public void ordersTabListsByStatusLoadsMoreAndOpensTheDetailOfTheStatus() throws Exception {
        Activity main = listTab("13800000001");
        ListView list = list(main);
        // The first page holds 10 rows, and pullUp appends the next page, so row 10 is the new
        // order.
        waitFor("open orders", () -> rows(list) == 10);
        assertEquals("DD20260311001", rowText(list, 0, R.id.tv_plantOrderNum));
        assertEquals("待抢单", rowText(list, 0, R.id.tv_orderStatus));
        assertEquals("飞防套餐", rowText(list, 0, R.id.tv_buyType));
        pullUp(main);
        waitFor("next page", () -> rows(list) == 11);
        assertEquals("DD20260301011", rowText(list, 10, R.id.tv_plantOrderNum));
        assertScreen(OrderDetail0Activity.class, tapRow(main, list, 10));

        TabLayout tabs = main.findViewById(R.id.activity_orders_tab_layout);
        Class<?>[] screens = {OrderDetail1Activity.class, OrderDetail2Activity.class, OrderDetail3Activity.class,
                OrderDetail4Activity.class};
        // Expected row counts of tabs 1 to 4, matched by index with screens.
        int[] counts = {1, 3, 3, 1};
        for (int tab = 1; tab <= 4; tab++) {
            tabs.getTabAt(tab).select();
            // Copied into an effectively final local so the lambda can use it.
            int expected = counts[tab - 1];
            // Checking the first row's status against the tab index keeps a list still holding the
            // previous tab's rows, at the same count, from passing the wait.
            waitFor("tab " + tab, () -> rows(list) == expected && ((OrderBaseInfo) list.getAdapter().getItem(0))
                    .getOrderStatus().equals(String.valueOf(tabs.getSelectedTabPosition())));
            assertScreen(screens[tab - 1], tapRow(main, list, 0));
        }
    }

    @Test
    public void failedListOffersRetryAndEmptyTabSaysSo() throws Exception {
        Activity main = listTab("13800000001");
        ListView list = list(main);
        waitFor("open orders", () -> rows(list) == 10);
        // After the stub is reset, the next page request fails with the expired-login message and
        // the retry layout appears.
        server.reset();
        pullUp(main);
        waitFor("failure", () -> "获取数据失败：登录已失效，请重新登录".equals(toast()));
        View retry = main.findViewById(R.id.data_null_layout);
        assertEquals("网络不给力，点击屏幕重试", text(main, R.id.data_null_text));
        signIn("13800000001", "123456");
        retry.performClick();
        // Once signed in again, a tap on the retry layout reloads the first page and hides the
        // layout.
        waitFor("first page again", () -> rows(list) == 10 && !retry.isShown());

        // a tab tapped while the first page still loads shows its own orders: the stub answers
        // that page once the tab's refresh has started, and the requests in the order they were sent
        Activity company = signIn("13800000002", "123456");
        // One request per host makes the first page and the tab's request wait in a single queue
        // and go out in the order they were sent.
        OkHttpUtils.getOkHttpClient().dispatcher().setMaxRequestsPerHost(1);
        synchronized (server) {
            ((ViewGroup) company.findViewById(R.id.bottom_bar_layout)).getChildAt(1).performClick();
            idleFor(0);
            ((TabLayout) company.findViewById(R.id.activity_orders_tab_layout)).getTabAt(3).select();
            idleFor(0);
        }
        waitFor("empty tab", () -> company.findViewById(R.id.data_null_layout).isShown());
        // Tab 3 has no orders for this company, so the empty layout shows its no-data text.
        assertEquals("暂无数据", text(company, R.id.data_null_text));
    }
}
