/*
 * Tests payout accounts opened from the personal tab: listing, making an account primary,
 * deleting, adding both account types, and the order in which the add form checks its fields. A
 * pilot's search for a team by phone and the join request are also tested, with refusals made
 * locally and by the stub. The stub's records are read back through server.records, and banks()
 * reduces the bank records of one owner to id:field strings for exact list comparisons.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.raltalor.cloud.android.ui.PersonalTest.personalTab;
import static com.raltalor.cloud.android.ui.PersonalTest.text;
import static com.raltalor.cloud.android.ui.PersonalTest.type;
import static org.junit.Assert.assertEquals;

/** Payout accounts and a pilot's request to join a flyer team. */
public class PayoutAndTeamTest extends AppTest {

    @Test
    public void accountsAreListedMadePrimaryAndDeleted() throws Exception {
        // get() takes the activity from the controller, which is already set up.
        AccountActivity accounts = accounts("13800000001").get();
        ListView list = accounts.findViewById(R.id.card_listview);
        waitFor("accounts", () -> list.getAdapter() != null);
        assertEquals("银行卡", text(row(list, 0), R.id.tv_acct_type));
        assertEquals("中国农业银行北京海淀支行", text(row(list, 0), R.id.tv_acct_bank));
        // The primary account's row shows the mask and hides its make-primary button.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_default_acct_mask).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_edit_card).getVisibility());
        assertEquals("支付宝", text(row(list, 1), R.id.tv_acct_type));

        row(list, 1).findViewById(R.id.ll_edit_card).performClick();
        waitFor("made primary", () -> "设置成功".equals(toast()));
        // After the click the stub holds a primary flag of 1 for account 1 and 0 for account 2,
        // and the reloaded list shows the mask on row 1.
        assertEquals(List.of("1:1", "2:0"), banks("13800000001", "isPrimaryAccount"));
        waitFor("list reloaded", () -> row(list, 1).findViewById(R.id.ll_default_acct_mask).getVisibility() == View.VISIBLE);

        // ll_more_card deletes at once, with no confirmation popup.
        row(list, 0).findViewById(R.id.ll_more_card).performClick();
        waitFor("deleted", () -> "删除成功".equals(toast()));
        assertEquals(List.of("2:0"), banks("13800000001", "isPrimaryAccount"));
        waitFor("list reloaded", () -> list.getAdapter().getCount() == 1);

        row(list, 0).findViewById(R.id.ll_more_card).performClick();
        // Deleting the last account leaves the list without an adapter and shows the empty layout.
        waitFor("no rows left", () -> list.getAdapter() == null);
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.data_null_layout_flyer).getVisibility());
    }

    @Test
    public void accountsOfEachTypeAreAdded() throws Exception {
        // The controller is kept so the screen can later be paused and resumed to reload.
        ActivityController<AccountActivity> screen = accounts("13800000002");
        AccountActivity accounts = screen.get();
        waitFor("no accounts", () -> "暂无数据，点击屏幕重试".equals(text(accounts, R.id.data_null_text_flyer)));
        accounts.findViewById(R.id.activity_add_account).performClick();
        AddAccountActivity add = (AddAccountActivity) follow(nextStarted(accounts));
        type(add, R.id.account, "6217000000000000002");
        type(add, R.id.accountName, "李经理");
        add.findViewById(R.id.activity_send_button).performClick();
        // A bank card needs its bank name: the form refuses locally, before any request is made.
        assertEquals("请输入开户行！", toast());
        type(add, R.id.openAccountBank, "中国建设银行石家庄分行");
        add.findViewById(R.id.activity_send_button).performClick();
        waitFor("bank card added", add::isFinishing);

        accounts.findViewById(R.id.activity_add_account).performClick();
        add = (AddAccountActivity) follow(nextStarted(accounts));
        add.findViewById(R.id.accountType_layout).performClick();
        // Picking the second type in the dialog hides the bank field, so this type is sent without
        // a bank name.
        add.alertDialog1.getListView().performItemClick(null, 1, 1);
        assertEquals(View.GONE, add.findViewById(R.id.openAccountBank_layout).getVisibility());
        type(add, R.id.account, "li.jl@example.com");
        type(add, R.id.accountName, "李经理");
        add.findViewById(R.id.activity_send_button).performClick();
        waitFor("alipay added", add::isFinishing);
        assertEquals("提交成功", toast());

        // The new accounts get ids 3 and 4 with different accountType values, in the order they
        // were added.
        assertEquals(List.of("3:2", "4:0"), banks("13800000002", "accountType"));
        // Pausing and resuming the screen reloads the list, which now holds both accounts.
        screen.pause().resume();
        ListView list = accounts.findViewById(R.id.card_listview);
        waitFor("list reloaded", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, accounts.findViewById(R.id.data_null_layout_flyer).getVisibility());
    }

    @Test
    public void addAccountChecksItsFieldsInOrder() throws Exception {
        AccountActivity accounts = accounts("13800000001").get();
        accounts.findViewById(R.id.activity_add_account).performClick();
        Activity add = follow(nextStarted(accounts));
        // Account is checked first and the holder's name second; each refusal is a toast with no
        // request.
        add.findViewById(R.id.activity_send_button).performClick();
        assertEquals("请输入账户！", toast());
        type(add, R.id.account, "6217000000000000009");
        add.findViewById(R.id.activity_send_button).performClick();
        assertEquals("请输入开户人/开户企业！", toast());
        // Neither refused submit stored anything; the stub still holds its two bank records.
        assertEquals(2, server.records("banks").size());
    }

    /**
     * A pilot finds a team by its phone and sends a join request that the stub stores in state 0.
     */
    @Test
    public void pilotAsksToJoinTeamFoundByPhone() throws Exception {
        signIn("13800000005", "123456");
        JoinTeamActivity join = launch(JoinTeamActivity.class);
        type(join, R.id.activity_team_number_edit_text, "13800000001");
        join.findViewById(R.id.activity_search_layout).performClick();
        waitFor("team found", () -> join.findViewById(R.id.activity_search_result_layout).getVisibility() == View.VISIBLE);
        assertEquals("示例飞防队", text(join, R.id.activity_org_name));
        assertEquals("13800000001", text(join, R.id.activity_org_phone));
        join.findViewById(R.id.activity_join_other_button).performClick();
        waitFor("request sent", join::isFinishing);
        assertEquals("提交成功", toast());
        JsonArray requests = server.records("joinRequests");
        // The new request is the last record in joinRequests.
        JsonObject request = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("13800000005", request.get("pilotPhone").getAsString());
        assertEquals("13800000001", request.get("teamPhone").getAsString());
        assertEquals("0", request.get("state").getAsString());
    }

    @Test
    public void joinTeamRefusesBadNumbersUnknownTeamsAndPilotsInATeam() throws Exception {
        signIn("13800000003", "123456");
        JoinTeamActivity join = launch(JoinTeamActivity.class);
        View search = join.findViewById(R.id.activity_search_layout);
        search.performClick();
        assertEquals("请输入手机号", toast());
        // A seven-digit number is refused locally; the unknown but well-formed number further down
        // is refused by the stub.
        type(join, R.id.activity_team_number_edit_text, "1380000");
        search.performClick();
        assertEquals("手机号输入有误！", toast());
        type(join, R.id.activity_team_number_edit_text, "13800000004");
        search.performClick();
        waitFor("no such team", () -> "查询失败：未查询到该飞防队".equals(toast()));

        type(join, R.id.activity_team_number_edit_text, "13800000001");
        search.performClick();
        waitFor("team found", () -> join.findViewById(R.id.activity_search_result_layout).getVisibility() == View.VISIBLE);
        // The refused request must leave the number of join requests unchanged.
        int requests = server.records("joinRequests").size();
        join.findViewById(R.id.activity_join_other_button).performClick();
        waitFor("request refused", () -> "操作失败：您已加入飞防队".equals(toast()));
        assertEquals(requests, server.records("joinRequests").size());
    }

    /** Opens the payout accounts from the personal tab; the controller lets a test return to it. */
    private static ActivityController<AccountActivity> accounts(String phone) throws Exception {
        Activity main = personalTab(phone);
        main.findViewById(R.id.activity_personal_zhanghu_layout).performClick();
        // The intent started from the personal tab is built into a controller, and setup runs the
        // screen's lifecycle up to resumed.
        return Robolectric.buildActivity(AccountActivity.class, nextStarted(main)).setup();
    }

    private static View row(ListView list, int position) {
        // getView builds a fresh row on each call, so rows read after a reload reflect the new
        // data.
        return list.getAdapter().getView(position, null, list);
    }

    /** id:field of each payout account the stub holds for this user. */
    private List<String> banks(String owner, String field) {
        // Records of other owners are skipped; the result keeps the stub's record order.
        List<String> values = new ArrayList<>();
        for (JsonElement e : server.records("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("owner").getAsString().equals(owner)) {
                values.add(bank.get("id").getAsString() + ":" + bank.get(field).getAsString());
            }
        }
        return values;
    }
}
