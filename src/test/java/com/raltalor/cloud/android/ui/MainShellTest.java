/*
 * Signs in as two accounts and checks the main shell's bottom bar: the labels it shows for each
 * role, which fragment fills the main container after each tab tap, and which screens the home
 * tab's news rows and tiles start. The helpers read the bar's children in order, so tab index i is
 * the bar's i-th child and pairs with the i-th expected label and page.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.frament.HomePageFragment;
import com.raltalor.cloud.android.frament.ManagementPageFragment;
import com.raltalor.cloud.android.frament.OrdersPageFragment;
import com.raltalor.cloud.android.frament.PersonalPageFragment;
import com.raltalor.cloud.android.frament.TaskPageFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The main shell's tabs by role, and the home tab. */
public class MainShellTest extends AppTest {

    @Test
    public void teamSeesOrdersTabAndEachTabShowsItsPage() throws Exception {
        // The account signed in here gets the orders tab as its second label, as the next
        // assertion expects.
        Activity main = signIn("13800000001", "123456");
        assertEquals(List.of("发现", "订单", "管理", "我的"), tabLabels(main));
        assertEquals(HomePageFragment.class, shownPage(main));
        Class<?>[] pages = {HomePageFragment.class, OrdersPageFragment.class, ManagementPageFragment.class,
                PersonalPageFragment.class};
        // Counting down from 3 means the first tap leaves the home page and the last tap returns
        // to it, so every assertion follows a real page change; pages[i] must stay in label order.
        for (int i = 3; i >= 0; i--) {
            tab(main, i).performClick();
            assertEquals(pages[i], shownPage(main));
        }
    }

    @Test
    public void pilotSeesTasksTab() throws Exception {
        Activity main = signIn("13800000003", "123456");
        assertEquals(List.of("发现", "任务", "管理", "我的"), tabLabels(main));
        tab(main, 1).performClick();
        assertEquals(TaskPageFragment.class, shownPage(main));
    }

    @Test
    public void homeTabListsNewsAndOpensItsScreens() throws Exception {
        Activity main = signIn("13800000001", "123456");
        ListView news = main.findViewById(R.id.message_listview);
        // Polled until the adapter exists and holds three rows, since getView below needs a filled
        // adapter.
        waitFor("news", () -> news.getAdapter() != null && news.getAdapter().getCount() == 3);
        // A new row is built with no recycled view, so its texts come straight from the adapter's
        // first item.
        View first = news.getAdapter().getView(0, null, news);
        assertEquals("植保无人机春季作业指南", ((TextView) first.findViewById(R.id.content)).getText().toString());
        first.findViewById(R.id.message_layout).performClick();
        Intent detail = nextStarted(main);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://articles.example/news/1", detail.getSerializableExtra("htmlUrl"));

        // tiles and targets are parallel arrays: the tile at index i must start the activity at
        // the same index.
        int[] tiles = {R.id.activity_home_nongji, R.id.activity_home_cemu, R.id.activity_home_shebei};
        Class<?>[] targets = {MonitorActivity.class, LandMeasureToolActivity.class, ManageEquipActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(targets[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    private static View tab(Activity main, int index) {
        // An index past the last child makes getChildAt return null, so the caller's click would
        // throw.
        return ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(index);
    }

    private static List<String> tabLabels(Activity main) {
        ViewGroup bar = main.findViewById(R.id.bottom_bar_layout);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            labels.add(((TextView) bar.getChildAt(i).findViewById(R.id.tab_item_label)).getText().toString());
        }
        return labels;
    }

    private static Class<?> shownPage(Activity main) {
        // Runs before the lookup so that a page switch still queued after the tap is applied;
        // otherwise the previous fragment could be read.
        idleFor(0);
        Fragment page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_container);
        // If the container holds no fragment this throws, failing the test rather than returning a
        // class.
        return page.getClass();
    }
}
