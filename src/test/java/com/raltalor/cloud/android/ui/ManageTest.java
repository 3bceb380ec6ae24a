/*
 * Checks the management tab for each role and the leader's box list: which sections and rows show,
 * which screen each row starts, paging to the end, editing a box's name, spray width and upgrade
 * permission through popups, assigning a pilot and a UAV through picker screens, and how failures
 * are reported. Static helpers open the tab and box list, rebuild rows from the adapter, read the
 * latest popup from the Robolectric application shadow and drive a pull-up drag; ManageMachineTest
 * and ManageTeamTest reuse text, popupView, row and openBoxes.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Management tab and the team's boxes. */
public class ManageTest extends AppTest {

    @Test
    public void managementTabShowsEachRoleItsRowsAndOpensTheirScreens() throws Exception {
        Activity main = openManagementTab("13800000001");
        // The leader account sees section two and not section three; the pilot account below sees
        // the reverse.
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_management_page_two).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.activity_management_page_three).getVisibility());
        // rows and screens are parallel arrays; the box-list row must also pass the rolecode extra
        // "1".
        int[] rows = {R.id.activity_management_page_measure_tool_index, R.id.activity_management_page_cemu_index,
                R.id.activity_management_page_shebei_index, R.id.activity_management_page_flyer_index,
                R.id.activity_management_page_nongji_index, R.id.activity_management_page_man_saoma_index};
        Class<?>[] screens = {MonitorActivity.class, LandMeasureToolActivity.class, ManageEquipActivity.class,
                ManageFlyerActivity.class, ManageMachineActivity.class, UserQrActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == ManageEquipActivity.class) {
                assertEquals("1", next.getSerializableExtra("rolecode"));
            }
        }

        // Reassigning main to a new sign-in moves the test to the pilot account's shell.
        main = openManagementTab("13800000003");
        assertEquals(View.GONE, main.findViewById(R.id.activity_management_page_two).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_management_page_three).getVisibility());
        main.findViewById(R.id.activity_management_page_team_index).performClick();
        assertEquals(FlyerOraActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.activity_management_page_flyer_saoma_index).performClick();
        assertEquals(UserQrActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void uncertifiedPilotCannotOpenMyTeam() throws Exception {
        // For this account the team row only shows a toast; a null next intent shows that no
        // screen was started.
        Activity main = openManagementTab("13800000009");
        main.findViewById(R.id.activity_management_page_team_index).performClick();
        assertEquals("您尚未通过实名认证", toast());
        assertNull(nextStarted(main));
    }

    @Test
    public void boxListShowsTheTeamsBoxesAndLoadsMoreUntilTheEnd() throws Exception {
        ManageEquipActivity boxes = openBoxes();
        View first = row(boxes, 0);
        assertEquals("N0001", text(first, R.id.boxno_tv));
        assertEquals("农机一号", text(first, R.id.boxname_tv));
        // The spray width carries a unit suffix; the first box has no UAV, pilot or upgrade set,
        // so each shows its placeholder.
        assertEquals("6.0米", text(first, R.id.spray_tv));
        assertEquals("未指定农机", text(first, R.id.uavnumber_tv));
        assertEquals("未指定机手", text(first, R.id.uavuser_tv));
        assertEquals("未开启", text(first, R.id.tv_function_upgrade));
        View last = row(boxes, 2);
        assertEquals("UAV-001", text(last, R.id.uavnumber_tv));
        assertEquals("王飞手", text(last, R.id.uavuser_tv));

        // Dragging up at the last row asks for another page; the footer then reports there is no
        // more data, and the count stays at three.
        pullUp(boxes.pull_refresh_list);
        waitFor("no more boxes", () -> footerText(boxes.pull_refresh_list).equals("没有更多数据了"));
        assertEquals(3, list(boxes).getAdapter().getCount());
    }

    @Test
    public void boxIsRenamedGivenASprayWidthAndUpgradePermission() throws Exception {
        // Blanks the stored name of box A0002 before the list loads, so that box's row has no name
        // to prefill.
        server.record("boxes", "boxno", "A0002").addProperty("boxname", "");
        ManageEquipActivity boxes = openBoxes();
        row(boxes, 0).findViewById(R.id.ll_access_name).performClick();
        EditText name = popupView().findViewById(R.id.activity_edit_text);
        assertEquals("农机一号", name.getText().toString());
        // A whitespace-only name is refused at once with a toast, and the same popup takes the
        // next attempt.
        name.setText("  ");
        popupView().findViewById(R.id.ok_layout).performClick();
        assertEquals("操作失败，昵称不能为空", toast());
        name.setText("农机甲");
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("renamed", () -> "操作成功".equals(toast()) && text(row(boxes, 0), R.id.boxname_tv).equals("农机甲"));
        // a box without a name opens the popup empty, not with the name shown last
        row(boxes, 1).findViewById(R.id.ll_access_name).performClick();
        // The edit field must be empty for an unnamed box, not keep the text of the box edited
        // before.
        assertEquals("", ((EditText) popupView().findViewById(R.id.activity_edit_text)).getText().toString());
        popupView().findViewById(R.id.cancle_layout).performClick();

        row(boxes, 0).findViewById(R.id.ll_access_spray).performClick();
        EditText spray = popupView().findViewById(R.id.activity_edit_text);
        // An empty width is refused; 5.5 is accepted and shown as 5.5 with the metre suffix.
        spray.setText("");
        popupView().findViewById(R.id.ok_layout).performClick();
        assertEquals("请输入喷幅", toast());
        spray.setText("5.5");
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("spray set", () -> text(row(boxes, 0), R.id.spray_tv).equals("5.5米"));

        // Row 1 already has upgrade on, so the tap only toasts; row 0 asks for confirmation
        // quoting its box number.
        row(boxes, 1).findViewById(R.id.ll_access_upgrade).performClick();
        assertEquals("升级权限是已开启状态", toast());
        row(boxes, 0).findViewById(R.id.ll_access_upgrade).performClick();
        assertEquals("确认开启“N0001”的升级权限?", text(popupView(), R.id.equipment_no));
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("upgrade on", () -> text(row(boxes, 0), R.id.tv_function_upgrade).equals("已开启"));

        // A list reloaded from the server must show all three edits, proving they were stored.
        View stored = row(openBoxes(), 0);
        assertEquals("农机甲", text(stored, R.id.boxname_tv));
        assertEquals("5.5米", text(stored, R.id.spray_tv));
        assertEquals("已开启", text(stored, R.id.tv_function_upgrade));
    }

    @Test
    public void pilotAndUavAreAssignedToABox() throws Exception {
        ManageEquipActivity boxes = openBoxes();
        row(boxes, 0).findViewById(R.id.ll_access_search_con_flyer).performClick();
        Intent pick = nextStarted(boxes);
        // The pilot picker receives row 0's box id as the string "3".
        assertEquals("3", pick.getSerializableExtra("boxId"));
        ManageEquipConFlyerActivity pilots = (ManageEquipConFlyerActivity) follow(pick);
        ListView pilotList = pilots.pull_refresh_list.getRefreshableView();
        waitFor("pilots", () -> pilotList.getAdapter().getCount() == 3);
        View pilotRow = pilotList.getAdapter().getView(1, null, pilotList);
        assertEquals("赵飞手", text(pilotRow, R.id.tv_flyer_name));
        pilotList.performItemClick(pilotRow, 1, 1);
        waitFor("pilot assigned", pilots::isFinishing);
        assertEquals("操作成功", toast());
        // receiveResult passes the picker's result intent to the list screen, which then shows the
        // pilot on row 0 without reloading.
        shadowOf(boxes).receiveResult(pick, Activity.RESULT_OK, shadowOf(pilots).getResultIntent());
        assertEquals("赵飞手", text(row(boxes, 0), R.id.uavuser_tv));

        row(boxes, 0).findViewById(R.id.ll_access_search_con_machine).performClick();
        pick = nextStarted(boxes);
        ManageEquipConMachineActivity uavs = (ManageEquipConMachineActivity) follow(pick);
        ListView uavList = uavs.pull_refresh_list.getRefreshableView();
        waitFor("uavs", () -> uavList.getAdapter().getCount() == 2);
        View uavRow = uavList.getAdapter().getView(1, null, uavList);
        assertEquals("UAV-001", text(uavRow, R.id.machine_item_uav_number));
        uavList.performItemClick(uavRow, 1, 1);
        waitFor("uav assigned", uavs::isFinishing);
        assertEquals("提交成功", toast());
        // Same hand-off as for the pilot: the UAV picker's result updates row 0's UAV number.
        shadowOf(boxes).receiveResult(pick, Activity.RESULT_OK, shadowOf(uavs).getResultIntent());
        assertEquals("UAV-001", text(row(boxes, 0), R.id.uavnumber_tv));

        ManageEquipActivity stored = openBoxes();
        assertEquals("赵飞手", text(row(stored, 0), R.id.uavuser_tv));
        assertEquals("UAV-001", text(row(stored, 0), R.id.uavnumber_tv));
        // the UAV left its old box
        assertEquals("未指定农机", text(row(stored, 2), R.id.uavnumber_tv));
    }

    @Test
    public void boxScreensReportTheStubsRefusalAndALostSession() throws Exception {
        signIn("13800000001", "123456");
        ManageEquipActivity boxes = launch(ManageEquipActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ManageEquipActivity.class).putExtra("rolecode", "1"));
        // Box id 99 names no box, so the pick is refused and the picker stays open.
        Intent pick = new Intent(boxes, ManageEquipConFlyerActivity.class).putExtra("boxId", "99");
        ManageEquipConFlyerActivity pilots = launch(ManageEquipConFlyerActivity.class, pick);
        ListView pilotList = pilots.pull_refresh_list.getRefreshableView();
        waitFor("pilots", () -> pilotList.getAdapter().getCount() == 3);
        // An item click with a null view still passes position 0 to the list's click listener.
        pilotList.performItemClick(null, 0, 0);
        waitFor("refused", () -> "操作失败：机箱不存在".equals(toast()));
        assertFalse(pilots.isFinishing());

        // After server.reset() and 500 ms of idle time, the box list reports a failed load with
        // the lost-session message and shows its retry area; a tap hides that area at once.
        server.reset();
        idleFor(500);
        waitFor("list refused", () -> "获取数据失败：登录已失效，请重新登录".equals(toast()));
        View empty = boxes.findViewById(R.id.data_null_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("网络不给力，点击屏幕重试", text(empty, R.id.data_null_text));
        empty.performClick();
        assertEquals(View.GONE, empty.getVisibility());
    }

    // --- helpers ---

    static Activity openManagementTab(String phone) throws Exception {
        // Signs in with the shared test password, taps the third bottom-bar tab and lets the
        // management page settle.
        Activity main = signIn(phone, "123456");
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(2).performClick();
        idleFor(0);
        return main;
    }

    /** The box list of the leader, opened from the management tab, once its rows are shown. */
    static ManageEquipActivity openBoxes() throws Exception {
        Activity main = openManagementTab("13800000001");
        main.findViewById(R.id.activity_management_page_shebei_index).performClick();
        ManageEquipActivity boxes = (ManageEquipActivity) follow(nextStarted(main));
        idleFor(500);
        // Every caller expects the three boxes the server starts with.
        waitFor("boxes", () -> list(boxes).getAdapter().getCount() == 3);
        return boxes;
    }

    static ListView list(ManageEquipActivity boxes) {
        return boxes.pull_refresh_list.getRefreshableView();
    }

    static View row(ManageEquipActivity boxes, int i) {
        ListView list = list(boxes);
        // A new row view per call, so its texts reflect the adapter's current data.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View parent, int id) {
        // Throws if the id is missing or not a TextView; EditText ids also work, as EditText
        // extends TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The content of the popup window shown last. */
    static View popupView() {
        // Only the latest popup is reachable, so each step opens its popup right before reading or
        // clicking it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** Scrolls the list to its end and drags it up, as a user does to load more. */
    static void pullUp(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        // Position of the last row; setSelection scrolls to it before the exact offset is set.
        int last = rows.getAdapter().getCount() - 1;
        rows.setSelection(last);
        idleFor(100);
        // Places the last row so its bottom meets the list's bottom; for example a 400-pixel list
        // with 80-pixel rows puts it 320 pixels from the top.
        rows.setSelectionFromTop(last, rows.getHeight() - rows.getChildAt(rows.getChildCount() - 1).getHeight());
        idleFor(100);
        long t = SystemClock.uptimeMillis();
        // Touch y goes 400, 380, 100, 100: an upward drag of 300 pixels, with events 50 ms apart
        // from the down time.
        float[] ys = {400, 380, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Each event uses x 100 and meta state 0 and goes to the widget itself, not to the
            // inner ListView.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
    }

    /** The hint under the list (loading, no more data). */
    static String footerText(PullToRefreshListView list) {
        // Assumes the footer is the widget's third child and its label the footer's second child;
        // another layout would fail the cast or read the wrong text.
        ViewGroup footer = (ViewGroup) list.getChildAt(2);
        return ((TextView) footer.getChildAt(1)).getText().toString();
    }
}
