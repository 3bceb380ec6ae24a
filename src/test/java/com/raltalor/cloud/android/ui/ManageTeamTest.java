/*
 * Covers the leader's pilot list and the join-request screen reached from it: row state per pilot,
 * removing a pilot and accepting an exit through confirm popups, answering a request and what the
 * pilot then sees, and refusals when a request is answered twice or the session is lost.
 * openPilots signs in again, opens the management tab's pilot row and waits for a given count, so
 * counts track server state from step to step; the row helpers rebuild views from the adapter on
 * each call.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;

import org.junit.Test;

import static com.raltalor.cloud.android.ui.ManageTest.popupView;
import static com.raltalor.cloud.android.ui.ManageTest.text;
import static org.junit.Assert.assertEquals;

/** The team's pilots, their exits and join requests. */
public class ManageTeamTest extends AppTest {

    @Test
    public void pilotsAreListedWithTheirStateAndRemovedOrLetGo() throws Exception {
        ManageFlyerActivity pilots = openPilots(3);
        // Row 0 is a pilot who asked to leave: the exit action shows and the unbind action is
        // hidden, while row 2, a regular member, shows the reverse.
        View leaving = row(pilots, 0);
        assertEquals("郑飞手", text(leaving, R.id.flyer_item_name));
        assertEquals(View.VISIBLE, leaving.findViewById(R.id.flyer_item_quit_layout).getVisibility());
        assertEquals(View.GONE, leaving.findViewById(R.id.flyer_item_unbind_layout).getVisibility());
        View member = row(pilots, 2);
        assertEquals("王飞手", text(member, R.id.flyer_item_name));
        assertEquals("13800000003", text(member, R.id.flyer_item_phone));
        assertEquals(View.GONE, member.findViewById(R.id.flyer_item_quit_layout).getVisibility());

        // The first tap is cancelled to check that cancel sends nothing; the second is confirmed,
        // and only then does the list drop to two rows.
        member.findViewById(R.id.flyer_item_unbind_layout).performClick();
        assertEquals("确认解除机手王飞手？", text(popupView(), R.id.operation_text));
        popupView().findViewById(R.id.cancle_layout).performClick();
        member.findViewById(R.id.flyer_item_unbind_layout).performClick();
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("pilot removed", () -> "操作成功".equals(toast()) && rows(pilots).getAdapter().getCount() == 2);
        // Removing the pilot also clears them from the box that had them: box row 2 now shows the
        // no-pilot placeholder.
        assertEquals("未指定机手", text(ManageTest.row(ManageTest.openBoxes(), 2), R.id.uavuser_tv));

        // After the removal the leaving pilot is still row 0; accepting the exit leaves one pilot,
        // which a freshly opened list confirms.
        row(pilots, 0).findViewById(R.id.flyer_item_quit_layout).performClick();
        assertEquals("确定机手郑飞手退出？", text(popupView(), R.id.operation_text));
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("exit accepted", () -> rows(pilots).getAdapter().getCount() == 1);
        assertEquals("赵飞手", text(row(openPilots(1), 0), R.id.flyer_item_name));
    }

    @Test
    public void joinRequestIsAnsweredAndThePilotSeesTheRefusal() throws Exception {
        ManageFlyerActivity pilots = openPilots(3);
        pilots.findViewById(R.id.activity_add).performClick();
        // requests() returns only once exactly one join request is listed.
        ListView list = requests((ManageFlyerTeamActivity) follow(nextStarted(pilots)));
        View request = list.getAdapter().getView(0, null, list);
        assertEquals("周飞手", text(request, R.id.tv_flyer_gk_name));
        assertEquals("13800000006", text(request, R.id.tv_flyer_gk_phone));
        // The action label is the first child of the operation layout, so it is read by position.
        assertEquals("拒绝", ((TextView) ((ViewGroup) request.findViewById(R.id.list_item_operation)).getChildAt(0)).getText().toString());
        assertEquals("2026-03-05 10:00:00", text(request, R.id.tv_flyer_gk_date));

        // Answering opens a confirm popup; confirming removes the request, so the list ends empty.
        request.findViewById(R.id.list_item_operation).performClick();
        assertEquals("离开", text(popupView(), R.id.operation_text));
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("answered", () -> "操作成功！".equals(toast()) && list.getAdapter().getCount() == 0);

        // Signing in as the requesting pilot and opening the team screen polls until the refusal
        // status text appears.
        signIn("13800000006", "123456");
        FlyerOraActivity myTeam = launch(FlyerOraActivity.class);
        waitFor("my team", () -> text(myTeam.findViewById(android.R.id.content), R.id.activity_send_status).equals("飞防队拒绝了您的加入申请，请加入其它飞防队"));
    }

    @Test
    public void refusedAnswerAndRemovalShowTheReason() throws Exception {
        ManageFlyerActivity pilots = openPilots(3);
        // Two request screens load the same single request before either of them answers it.
        ListView[] requests = {requests(launch(ManageFlyerTeamActivity.class)),
                requests(launch(ManageFlyerTeamActivity.class))};
        String[] answers = {"操作成功！", "操作失败：申请不存在或已处理"};
        // The first answer succeeds; the second, for the already handled request, is refused with
        // the server's reason in the toast.
        for (int i = 0; i < 2; i++) {
            ListView list = requests[i];
            list.getAdapter().getView(0, null, list).findViewById(R.id.list_item_operation).performClick();
            popupView().findViewById(R.id.ok_layout).performClick();
            String answer = answers[i];
            waitFor(answer, () -> answer.equals(toast()));
        }

        // After server.reset() the next removal is refused with the lost-session message, as the
        // following wait expects.
        server.reset();
        row(pilots, 2).findViewById(R.id.flyer_item_unbind_layout).performClick();
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("removal refused", () -> "操作失败：登录已失效，请重新登录".equals(toast()));

        // a list that failed to load takes the retry tap once signed in again
        ManageFlyerActivity failed = launch(ManageFlyerActivity.class);
        // The failed list shows its retry area; a tap after signing in again reloads all three
        // pilots.
        waitFor("retry offered", () -> failed.findViewById(R.id.data_null_layout).isShown());
        signIn("13800000001", "123456");
        failed.findViewById(R.id.data_null_layout).performClick();
        waitFor("pilots again", () -> rows(failed).getAdapter().getCount() == 3);
    }

    /** The leader's pilots, opened from the management tab, once the given number is listed. */
    private ManageFlyerActivity openPilots(int count) throws Exception {
        Activity main = signIn("13800000001", "123456");
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(2).performClick();
        idleFor(0);
        main.findViewById(R.id.activity_management_page_flyer_index).performClick();
        ManageFlyerActivity pilots = (ManageFlyerActivity) follow(nextStarted(main));
        waitFor("pilots", () -> rows(pilots).getAdapter().getCount() == count);
        return pilots;
    }

    private static ListView requests(ManageFlyerTeamActivity screen) {
        // Both callers expect one pending request, so this waits for it before returning the list.
        ListView list = screen.pull_refresh_list.getRefreshableView();
        waitFor("requests", () -> list.getAdapter().getCount() == 1);
        return list;
    }

    private static ListView rows(ManageFlyerActivity pilots) {
        return pilots.pull_refresh_list.getRefreshableView();
    }

    private static View row(ManageFlyerActivity pilots, int i) {
        // No convert view is passed, so each call inflates a fresh row from the adapter's current
        // data, with the adapter's click handlers bound.
        return rows(pilots).getAdapter().getView(i, null, rows(pilots));
    }
}
