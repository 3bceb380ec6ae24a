/*
 * Drives the leader's UAV list reached from the management tab: adding a UAV through the add form,
 * renaming and deleting rows through popups, and a delete from a second screen whose row was
 * already removed. openUavs signs in, taps the third tab and the UAV row, follows the started
 * intent and waits for the expected row count, so each test passes the count the server should
 * hold at that point. Row texts are read from adapter views built on each call.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;

import org.junit.Test;

import static com.raltalor.cloud.android.ui.ManageTest.popupView;
import static com.raltalor.cloud.android.ui.ManageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The team's UAVs. */
public class ManageMachineTest extends AppTest {

    @Test
    public void uavIsAddedWithTheFieldsAsWritten() throws Exception {
        // Row 0 holds UAV-002 before the add and UAV-009 after it, so a new entry goes to the top
        // of the list.
        ManageMachineActivity uavs = openUavs(2);
        assertEquals("UAV-002", text(row(uavs, 0), R.id.tv_machine_number));
        assertEquals("T20", text(row(uavs, 0), R.id.tv_machine_type));
        uavs.findViewById(R.id.activity_add).performClick();
        Intent add = nextStarted(uavs);
        // The add intent must carry the default category; the assertion fails if the list screen
        // builds it without one.
        assertTrue(add.hasCategory(Intent.CATEGORY_DEFAULT));
        ManageMachineAddActivity form = (ManageMachineAddActivity) follow(add);
        // fields and values are parallel: the EditText at index i gets the string at the same
        // index.
        int[] fields = {R.id.machine_name, R.id.machine_type, R.id.machine_cj, R.id.machine_cs, R.id.machine_remark};
        String[] values = {"UAV-009", "T30", "示例航空", "30L", "新机"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.activity_send_button).performClick();
        // The form finishes once the submission is accepted; the toast is read only after that.
        waitFor("added", form::isFinishing);
        assertEquals("提交成功", toast());

        // Reopening after a fresh sign-in and waiting for three rows shows the addition was
        // stored, not only displayed.
        ManageMachineActivity again = openUavs(3);
        assertEquals("UAV-009", text(row(again, 0), R.id.tv_machine_number));
        assertEquals("示例航空", text(row(again, 0), R.id.tv_machine_vendor));
    }

    @Test
    public void uavIsRenamedAndDeletedThroughItsPopups() throws Exception {
        ManageMachineActivity uavs = openUavs(2);
        // An item click at position 1 opens the edit popup for the second row, prefilled with its
        // number.
        rows(uavs).performItemClick(row(uavs, 1), 1, 1);
        EditText number = popupView().findViewById(R.id.activity_edit_text);
        assertEquals("UAV-001", number.getText().toString());
        number.setText("UAV-101");
        popupView().findViewById(R.id.uav_ok_layout).performClick();
        // Both conditions must hold on the same poll; the row is rebuilt each time, so it shows
        // the adapter's current data.
        waitFor("renamed", () -> "操作成功！".equals(toast()) && text(row(uavs, 1), R.id.tv_machine_number).equals("UAV-101"));

        row(uavs, 0).findViewById(R.id.list_item_operation).performClick();
        assertEquals("删除", text(popupView(), R.id.operation_text));
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("deleted", () -> rows(uavs).getAdapter().getCount() == 1);

        // After deleting row 0, only the renamed UAV remains.
        ManageMachineActivity again = openUavs(1);
        assertEquals("UAV-101", text(row(again, 0), R.id.tv_machine_number));
    }

    @Test
    public void deletingAUavAnotherScreenDeletedIsRefused() throws Exception {
        // Both screens load the same two UAVs; the first deletes row 0, then the second, still
        // showing that row, tries the same delete and gets the refusal.
        ManageMachineActivity first = openUavs(2);
        ManageMachineActivity second = launch(ManageMachineActivity.class);
        waitFor("uavs", () -> rows(second).getAdapter().getCount() == 2);
        ManageMachineActivity[] screens = {first, second};
        String[] answers = {"操作成功！", "操作失败：农机不存在"};
        for (int i = 0; i < 2; i++) {
            row(screens[i], 0).findViewById(R.id.list_item_operation).performClick();
            popupView().findViewById(R.id.ok_layout).performClick();
            // Copied into an effectively final local so the lambda can capture it; the loop
            // variable i cannot be captured.
            String answer = answers[i];
            waitFor(answer, () -> answer.equals(toast()));
        }
    }

    private ManageMachineActivity openUavs(int count) throws Exception {
        Activity main = signIn("13800000001", "123456");
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(2).performClick();
        // Lets the management page appear after the tab tap, before its UAV row is looked up.
        idleFor(0);
        main.findViewById(R.id.activity_management_page_nongji_index).performClick();
        ManageMachineActivity uavs = (ManageMachineActivity) follow(nextStarted(main));
        waitFor("uavs", () -> rows(uavs).getAdapter().getCount() == count);
        return uavs;
    }

    private static ListView rows(ManageMachineActivity uavs) {
        // The pull-to-refresh widget wraps the ListView whose adapter holds the rows.
        return uavs.pull_refresh_list.getRefreshableView();
    }

    private static View row(ManageMachineActivity uavs, int i) {
        return rows(uavs).getAdapter().getView(i, null, rows(uavs));
    }
}
