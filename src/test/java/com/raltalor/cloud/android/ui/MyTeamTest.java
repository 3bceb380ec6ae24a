/*
 * Checks the pilot's team screen for each membership state the stub returns for the signed-in
 * account: no team, member, member leaving, applicant and refused. Each state shows either the
 * join layout or the team layout with its own status line and buttons, and the quit and cancel
 * actions go through a confirm popup before reaching the server. `myTeam` signs in and waits for
 * the team layout, so it only serves accounts that have a team record. A failed query falls back
 * to an empty layout that retries when tapped.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;

import org.junit.Test;

import static com.raltalor.cloud.android.ui.ManageTest.popupView;
import static com.raltalor.cloud.android.ui.ManageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A pilot's own team. */
public class MyTeamTest extends AppTest {

    @Test
    public void pilotWithoutTeamIsOfferedToJoinOne() throws Exception {
        // This account has no team, so the screen is opened through the management tab instead of
        // `myTeam`, which waits for the team layout.
        Activity main = signIn("13800000005", "123456");
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(2).performClick();
        idleFor(0);
        main.findViewById(R.id.activity_management_page_team_index).performClick();
        FlyerOraActivity team = (FlyerOraActivity) follow(nextStarted(main));
        waitFor("no team", () -> shown(team, R.id.activity_data_add_layout));
        assertFalse(shown(team, R.id.activity_data_ok_layout));
        team.findViewById(R.id.activity_add_layout).performClick();
        // The join button only starts the join screen; nothing is sent.
        assertEquals(JoinTeamActivity.class.getName(), nextStarted(team).getComponent().getClassName());
    }

    @Test
    public void memberQuitsAfterThePopupAndWaitsForTheTeam() throws Exception {
        FlyerOraActivity team = myTeam("13800000003");
        assertEquals("已加入飞防队", shownText(team, R.id.activity_send_status));
        assertEquals("示例飞防队", shownText(team, R.id.activity_org_name));
        assertEquals("13800000001", shownText(team, R.id.activity_org_phone));
        Button quit = team.findViewById(R.id.activity_cancle_conn_button);
        assertEquals("退出飞防队", quit.getText().toString());
        quit.performClick();
        assertEquals("确定退出飞防队吗？", text(popupView(), R.id.operation_text));
        // Confirming in the popup sends the quit request; the status line changes only after the
        // server answers.
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("exit asked", () -> shownText(team, R.id.activity_send_status).equals("已提交退出申请，待飞防队处理"));
        assertEquals("已提交申请", quit.getText().toString());
        // After the request, the button shows that it was sent and is disabled, so a second
        // request cannot be made from the screen.
        assertFalse(quit.isEnabled());
        assertEquals("操作成功", toast());

        FlyerOraActivity leaving = myTeam("13800000008");
        // Another account that is already leaving opens straight into the pending-exit status.
        assertEquals("已提交退出申请，待飞防队处理", shownText(leaving, R.id.activity_send_status));
    }

    @Test
    public void applicantCancelsTheApplicationAfterThePopup() throws Exception {
        FlyerOraActivity team = myTeam("13800000006");
        assertEquals("待飞防队处理加入申请，请耐心等待", shownText(team, R.id.activity_send_status));
        assertEquals("91110000000000000X", shownText(team, R.id.activity_org_number));
        team.findViewById(R.id.activity_cancle_join_button).performClick();
        assertEquals("确定取消加入申请吗？", text(popupView(), R.id.operation_text));
        // Cancelling the popup leaves the application as it was, with the team layout still shown.
        popupView().findViewById(R.id.cancle_layout).performClick();
        assertTrue(shown(team, R.id.activity_data_ok_layout));
        team.findViewById(R.id.activity_cancle_join_button).performClick();
        popupView().findViewById(R.id.ok_layout).performClick();
        // A confirmed cancellation returns the screen to the join layout.
        waitFor("application cancelled", () -> shown(team, R.id.activity_data_add_layout));
        assertFalse(shown(team, R.id.activity_data_ok_layout));
    }

    @Test
    public void refusedPilotIsOfferedAnotherTeam() throws Exception {
        FlyerOraActivity team = myTeam("13800000007");
        assertEquals("飞防队拒绝了您的加入申请，请加入其它飞防队", shownText(team, R.id.activity_send_status));
        team.findViewById(R.id.activity_join_other_button).performClick();
        assertEquals(JoinTeamActivity.class.getName(), nextStarted(team).getComponent().getClassName());
    }

    @Test
    public void failedQueryShowsTheEmptyLayoutWhichRetries() throws Exception {
        signIn("13800000003", "123456");
        // Resetting the stub ends the session, so the query fails with a login-expired message.
        server.reset();
        FlyerOraActivity team = launch(FlyerOraActivity.class);
        waitFor("query failed", () -> "查询失败：登录已失效，请重新登录".equals(toast()));
        View empty = team.findViewById(R.id.data_null_layout);
        assertEquals("暂无数据，点击屏幕重试", text(empty, R.id.data_null_text));
        signIn("13800000003", "123456");
        // Tapping the empty layout runs the query again, which now succeeds after the new sign-in.
        empty.performClick();
        waitFor("retried", () -> shown(team, R.id.activity_data_ok_layout) && !shown(team, R.id.data_null_layout));
    }

    /** The pilot's team screen, once the stub's answer is shown. */
    private static FlyerOraActivity myTeam(String phone) throws Exception {
        signIn(phone, "123456");
        FlyerOraActivity team = launch(FlyerOraActivity.class);
        // Waiting for the team layout ensures the stub's answer has been shown before the caller
        // reads it.
        waitFor("my team", () -> shown(team, R.id.activity_data_ok_layout));
        return team;
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts as shown; both INVISIBLE and GONE give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String shownText(Activity activity, int id) {
        // Looks up the label under the activity's content view, using the text helper shared with
        // the management tests.
        return text(activity.findViewById(android.R.id.content), id);
    }
}
