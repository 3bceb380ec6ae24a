/*
 * Follows links from order detail screens into three sub-screens: the plots list with its
 * navigation popup, the package formulation page, and the pesticides list grouped by merchant.
 * Navigation is tried before and after a map app's package is installed on the shadow package
 * manager, which decides between a toast and a started intent. List rows are built through the
 * adapter's getView, and RecyclerView rows are read from view holders after the view has had time
 * to lay out.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's plots on a map, its package formulation, its pesticides by merchant. */
public class OrderInfoTest extends OrdersTestBase {

    /**
     * PO1001 has one plot and PO1004 has two; the second order checks that a reused row view keeps
     * the right plot.
     */
    @Test
    public void plotsShowOnTheMapAndOfferNavigation() throws Exception {
        Activity detail = loaded(openOrder("13800000001", 0, "PO1001"));
        detail.findViewById(R.id.activity_order_detail_position_layout).performClick();
        Activity lands = follow(nextStarted(detail));
        assertEquals("1", text(lands, R.id.activity_add_order_select_land_count));
        assertEquals("120.00", text(lands, R.id.activity_add_order_select_land_area));
        ListView list = lands.findViewById(R.id.add_order_select_land_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("保定市清苑区东闾村", ((TextView) row.findViewById(R.id.add_order_select_land_list_item_land_position)).getText().toString());
        assertEquals("120亩", ((TextView) row.findViewById(R.id.add_order_select_land_list_item_land_area)).getText().toString());

        // The up/down toggle collapses the summary text layout.
        lands.findViewById(R.id.order_detail_up_down_layout).performClick();
        assertEquals(View.GONE, lands.findViewById(R.id.order_detail_text_layout).getVisibility());
        row.findViewById(R.id.navigation_go_layout).performClick();
        // Without the map app installed, choosing it only shows a toast.
        popup(R.id.popwindow_navigation_bd_map_select_layout).performClick();
        assertEquals("请安装百度地图", toast());
        // once the map app is installed, the same choice starts its navigation
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering the package makes the app look installed, so the same choice now starts an
        // intent with the app's URI scheme.
        shadowOf(lands.getPackageManager()).installPackage(baidu);
        row.findViewById(R.id.navigation_go_layout).performClick();
        popup(R.id.popwindow_navigation_bd_map_select_layout).performClick();
        assertEquals("baidumap", shadowOf(lands).getNextStartedActivity().getData().getScheme());
        lands.findViewById(R.id.activity_add_order_select_lands_back).performClick();
        assertEquals(true, lands.isFinishing());

        // a row view recycled for the second plot navigates to the second plot
        Activity other = loaded(openOrder("13800000001", 0, "PO1004"));
        other.findViewById(R.id.activity_order_detail_position_layout).performClick();
        Activity twoPlots = follow(nextStarted(other));
        ListView plots = twoPlots.findViewById(R.id.add_order_select_land_list);
        // Row 0's view is passed as convertView for row 1, so the adapter must rebind the
        // navigation target on the reused view.
        View recycled = plots.getAdapter().getView(1, plots.getAdapter().getView(0, null, plots), plots);
        recycled.findViewById(R.id.navigation_go_layout).performClick();
        popup(R.id.popwindow_navigation_bd_map_select_layout).performClick();
        // The plot name is non-ASCII, so it is matched in its Uri.encode percent-encoded form.
        assertTrue(shadowOf(twoPlots).getNextStartedActivity().getData().toString().contains(Uri.encode("刘李庄")));
    }

    /**
     * The formulation page belongs to a tab 0 package order; the pesticides list belongs to a tab
     * 3 running order.
     */
    @Test
    public void packageFormulationAndPesticidesByMerchantWithDealerPhone() throws Exception {
        Activity main = listTab("13800000001");
        Activity pack = loaded(openOrder(main, 0, "PO1001"));
        pack.findViewById(R.id.price_totle_load_frumation_layout).performClick();
        Activity formulation = follow(nextStarted(pack));
        // The formulation loads by its own request, so the test waits for the crop name before
        // reading the other fields.
        waitFor("formulation", () -> text(formulation, R.id.crops_type_name).equals("小麦一喷三防套餐"));
        assertEquals("绿丰农资", text(formulation, R.id.crops_formulation_shop_name));
        assertEquals("18.00", text(formulation, R.id.crops_type_price));
        assertEquals("自营植保队", text(formulation, R.id.taocan_duiwu));
        assertEquals("飞防队提药", text(formulation, R.id.crops_formulation_take_text));
        formulation.findViewById(R.id.view_formulation_detail_layout).performClick();
        Intent page = nextStarted(formulation);
        assertScreen(NewsDetailActivity.class, page);
        // Viewing the detail opens the news screen and passes the page address as the htmlUrl
        // extra.
        assertEquals("http://articles.example/dose/f1", page.getSerializableExtra("htmlUrl"));

        Activity running = loaded(openOrder(main, 3, "PO2006"));
        running.findViewById(R.id.price_totle_load_dose_layout).performClick();
        Activity doses = follow(nextStarted(running));
        // Six pesticides from two merchants; the counts arrive after the list loads.
        waitFor("pesticides", () -> text(doses, R.id.dose_count).equals("6"));
        assertEquals("2", text(doses, R.id.dose_shop_count));
        RecyclerView rows = doses.findViewById(R.id.dose_RecyclerView);
        // Idling lets the RecyclerView lay out, so findViewHolderForAdapterPosition returns
        // holders instead of null.
        idleFor(100);
        // Position 0 is a merchant's row, and its call button dials that merchant's phone.
        View merchant = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("13900000201", ((TextView) merchant.findViewById(R.id.crops_dose_shop_phone)).getText().toString());
        merchant.findViewById(R.id.crops_dose_call_phone).performClick();
        Intent dial = shadowOf(doses).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000201", dial.getDataString());
        // Position 1 is a pesticide under that merchant, with its price and a visible
        // activity_manjian_layout.
        View dose = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("10%吡虫啉可湿性粉剂", ((TextView) dose.findViewById(R.id.dose_name)).getText().toString());
        assertEquals("12.50", ((TextView) dose.findViewById(R.id.crops_type_price)).getText().toString());
        assertEquals(View.VISIBLE, dose.findViewById(R.id.activity_manjian_layout).getVisibility());
    }
}
