/*
 * Drives each order detail screen of a team's orders tab through Robolectric: a test picks the
 * status tab, opens the order's row with the helpers from OrdersTestBase, clicks a button and
 * confirms in the popup. Each action is checked twice, on screen (toast, screen finishing, button
 * visibility) and in the stub's stored record via stored(). There, orderStatus goes to 2 on
 * accept, 6 on reject, 1 on a bid, back to 0 on a cancelled bid and to 4 on close. Tests that open
 * several orders keep one signed-in main activity, so each openOrder switches tabs on the same
 * list.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.stub.OrdersApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screens of a team's orders by status. */
public class OrderDetailsTest extends OrdersTestBase {

    /**
     * Phone of the team the tests sign in as; an accepted order records this phone as its team.
     */
    static final String LEADER = "13800000001";

    /**
     * Tab 0 holds orders waiting for a team: one is accepted and a second is rejected from the
     * same list.
     */
    @Test
    public void packageOrderIsAcceptedOrRejected() throws Exception {
        Activity main = listTab(LEADER);
        // loaded waits for the landform text, so the assertions below read fields filled from the
        // stub's details rather than the layout's defaults.
        Activity detail = loaded(openOrder(main, 0, "PO1001"));
        assertEquals("待抢单", text(detail, R.id.activity_order_detail_order_status));
        assertEquals("￥1500.00", text(detail, R.id.activity_add_order_dingdanzongjia));
        // The button only opens a confirmation popup; nothing is sent until ok_layout is clicked.
        detail.findViewById(R.id.activity_order_datail_jieshou_button).performClick();
        assertEquals("确定接受该订单吗？", ((TextView) popup(R.id.operation_text)).getText().toString());
        popup(R.id.ok_layout).performClick();
        // The screen finishes only after the stub has answered, so isFinishing marks the end of
        // the request.
        waitFor("accepted", detail::isFinishing);
        assertEquals("操作成功", toast());
        // Accepting moves the order to status 2 and assigns it to the signed-in team.
        assertEquals("2", stored("PO1001", "orderStatus"));
        assertEquals(LEADER, stored("PO1001", "team"));

        Activity other = loaded(openOrder(main, 0, "PO1006"));
        other.findViewById(R.id.activity_order_datail_jujue_button).performClick();
        assertEquals("确定拒绝该订单吗？", ((TextView) popup(R.id.operation_text)).getText().toString());
        popup(R.id.ok_layout).performClick();
        waitFor("rejected", other::isFinishing);
        assertEquals("6", stored("PO1006", "orderStatus"));
        // openOrder still finds the rejected order on tab 0, but its screen now shows the rejected
        // label and hides the accept button.
        Activity rejected = loaded(openOrder(main, 0, "PO1006"));
        assertEquals("已拒绝", text(rejected, R.id.activity_order_datail_jujue_text));
        assertEquals(View.GONE, rejected.findViewById(R.id.activity_order_datail_jieshou_button).getVisibility());
    }

    /**
     * An order without a fixed price takes a bid, and the order then waits for the buyer to pick a
     * team.
     */
    @Test
    public void bidIsRecordedAndAwaitsConfirmation() throws Exception {
        Activity detail = loaded(openOrder(LEADER, 0, "PO1002"));
        // With no price yet, the total field shows a placeholder text instead of an amount.
        assertEquals("下单人选定您之后确定", text(detail, R.id.activity_add_order_dingdanzongjia));
        detail.findViewById(R.id.activity_order_datail_qiangdan_button).performClick();
        EditText price = (EditText) popup(R.id.activity_add_order_price_text);
        price.setText("8.55");
        // The price field keeps one decimal place: typing 8.55 leaves 8.5, which is also the value
        // the stub records.
        assertEquals("8.5", price.getText().toString());
        popup(R.id.add_price_ok_layout).performClick();
        waitFor("bid sent", detail::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals("1", stored("PO1002", "orderStatus"));
        // The bid is appended to the order's bids array; index 0 is this first bid.
        assertEquals("8.5", OrdersApi.order(server, "PO1002").getAsJsonArray("bids").get(0).getAsJsonObject()
                .get("price").getAsString());
    }

    /**
     * Bad prices are stopped at two levels: an empty field locally, a zero price by the stub.
     */
    @Test
    public void emptyPriceSendsNothingAndZeroPriceIsRefused() throws Exception {
        Activity detail = loaded(openOrder(LEADER, 0, "PO1003"));
        detail.findViewById(R.id.activity_order_datail_qiangdan_button).performClick();
        popup(R.id.add_price_ok_layout).performClick();
        // Half a second gives any request time to go out before wasRequested checks that none was
        // made.
        idleFor(500);
        assertEquals(false, server.wasRequested("exptech/team/plantOrder/addUserOrder.jspx"));
        detail.findViewById(R.id.activity_order_datail_qiangdan_button).performClick();
        ((EditText) popup(R.id.activity_add_order_price_text)).setText("05");
        // After typing 05, the field holds only 0, so the price sent is zero.
        assertEquals("0", ((EditText) popup(R.id.activity_add_order_price_text)).getText().toString());
        popup(R.id.add_price_ok_layout).performClick();
        // The zero bid reaches the stub, which refuses it, and the order keeps status 0.
        waitFor("refusal", () -> "操作失败：报价有误".equals(toast()));
        assertEquals("0", stored("PO1003", "orderStatus"));
    }

    @Test
    public void bidAwaitingConfirmationIsCancelled() throws Exception {
        // Tab 1 lists the team's bids awaiting the buyer's confirmation.
        Activity detail = loaded(openOrder(LEADER, 1, "PO2001"));
        assertEquals("待确认", text(detail, R.id.activity_order_detail_order_status));
        assertEquals("￥528.00", text(detail, R.id.activity_add_order_dingdanzongjia));
        detail.findViewById(R.id.activity_order_datail_cancle_button).performClick();
        assertEquals("确定取消该抢单吗？", ((TextView) popup(R.id.operation_text)).getText().toString());
        popup(R.id.ok_layout).performClick();
        // A cancelled bid is confirmed by a toast only, so the test waits on the toast rather than
        // on isFinishing.
        waitFor("cancelled", () -> "取消订单成功".equals(toast()));
        assertEquals("0", stored("PO2001", "orderStatus"));
        // Cancelling returns the order to status 0 and clears its team to an empty string.
        assertEquals("", stored("PO2001", "team"));
    }

    /**
     * Tab 2 orders await dispatch; what the screen offers depends on whether the buyer has paid.
     */
    @Test
    public void awaitingDispatchShowsPaymentStateAndRejectsOrCancelsByBuyType() throws Exception {
        Activity main = listTab(LEADER);
        Activity paid = loaded(openOrder(main, 2, "PO2002"));
        // A paid order shows no cancel button, and its total is shown.
        assertEquals(View.GONE, paid.findViewById(R.id.activity_order_datail_cancle_button).getVisibility());
        assertEquals("￥1250.00", text(paid, R.id.activity_add_order_dingdanzongjia));
        paid.findViewById(R.id.activity_order_datail_contact_button).performClick();
        Intent dial = shadowOf(paid).getNextStartedActivity();
        // Contact opens the dialer with the buyer's number (ACTION_DIAL) rather than placing a
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());
        paid.findViewById(R.id.activity_order_datail_fenpai_button).performClick();
        Intent dispatch = nextStarted(paid);
        assertScreen(OrderDetailSendTaskActivity.class, dispatch);
        // Dispatch starts the send-task screen and passes the order id as the plantOrderId extra.
        assertEquals("PO2002", dispatch.getSerializableExtra("plantOrderId"));

        // The three arrays are matched by index: the first unpaid order is rejected to status 6,
        // the second has its bid cancelled back to 0, and the button label differs between them.
        String[] orders = {"PO2004", "PO2003"};
        String[] labels = {"拒绝订单", "取消抢单"};
        String[] states = {"6", "0"};
        for (int i = 0; i < 2; i++) {
            Activity unpaid = loaded(openOrder(main, 2, orders[i]));
            assertEquals("对方未付款，暂不能派单", text(unpaid, R.id.activity_order_detail_pay_text));
            // Until the buyer pays, the dispatch button stays hidden and a notice takes its place.
            assertEquals(View.GONE, unpaid.findViewById(R.id.activity_order_datail_fenpai_button).getVisibility());
            assertEquals(labels[i], text(unpaid, R.id.activity_order_datail_cancle_text));
            unpaid.findViewById(R.id.activity_order_datail_cancle_button).performClick();
            popup(R.id.ok_layout).performClick();
            waitFor(labels[i], unpaid::isFinishing);
            assertEquals(states[i], stored(orders[i], "orderStatus"));
        }
    }

    /**
     * Tab 3 orders are being worked; the flyer summary arrives by its own request after the
     * details.
     */
    @Test
    public void runningOrderShowsItsFlyersAndClosesOnceOneHasFinished() throws Exception {
        Activity main = listTab(LEADER);
        Activity pending = loaded(openOrder(main, 3, "PO2005"));
        // The summary text is filled later than the details, so the test waits for its prefix
        // before comparing the whole sentence.
        waitFor("flyers", () -> text(pending, R.id.activity_detail_org_work_text).startsWith("已指派"));
        assertEquals("已指派1个机手，1架农机处理该订单，其中0个机手已完成作业。", text(pending, R.id.activity_detail_org_work_text));
        // With no flyer finished, the close button stays hidden.
        assertEquals(View.GONE, pending.findViewById(R.id.activity_order_datail_send_ok_button).getVisibility());

        Activity detail = loaded(openOrder(main, 3, "PO2006"));
        waitFor("flyers", () -> text(detail, R.id.activity_detail_org_work_text).startsWith("已指派"));
        assertEquals("已指派2个机手，2架农机处理该订单，其中1个机手已完成作业。", text(detail, R.id.activity_detail_org_work_text));
        // With one of two flyers finished, the close button is shown, and confirming it moves the
        // order to status 4.
        detail.findViewById(R.id.activity_order_datail_send_ok_button).performClick();
        popup(R.id.ok_layout).performClick();
        waitFor("closed", detail::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("4", stored("PO2006", "orderStatus"));
    }

    /**
     * Tab 4 orders are completed; their evaluation and complaint rows each open a screen that
     * loads its own content.
     */
    @Test
    public void completedOrderOpensEvaluationAndComplaint() throws Exception {
        Activity detail = loaded(openOrder(LEADER, 4, "PO2007"));
        waitFor("evaluation row", () -> text(detail, R.id.activity_detail_evaluation_text).equals("下单人已评价，点击查看详情"));
        assertEquals("下单人提出申诉，点击查看详情", text(detail, R.id.activity_detail_complaint_text));

        detail.findViewById(R.id.activity_order_detail_evaluation_layout).performClick();
        Activity evaluation = follow(nextStarted(detail));
        waitFor("evaluation", () -> text(evaluation, R.id.activity_content_edittext).equals("作业及时，喷洒均匀"));
        // Rating bars hold floats, so they are compared within 0.01; half stars such as 4.5 are
        // kept.
        assertEquals(5f, ((RatingBar) evaluation.findViewById(R.id.ratingbar_order)).getRating(), 0.01);
        assertEquals(4.5f, ((RatingBar) evaluation.findViewById(R.id.ratingbar_team)).getRating(), 0.01);
        assertEquals(4f, ((RatingBar) evaluation.findViewById(R.id.ratingbar_dose)).getRating(), 0.01);

        detail.findViewById(R.id.activity_order_detail_complaint_layout).performClick();
        Activity complaint = follow(nextStarted(detail));
        waitFor("complaint", () -> text(complaint, R.id.activity_content_edittext).equals("地头有一小块漏喷"));
    }

    /**
     * The complaint screen, opened directly for a running order that has no complaint, reports
     * failure in a toast.
     */
    @Test
    public void complaintOfAnOrderWithoutOneIsRefused() throws Exception {
        // Signing in first gives the screen's request a session, so the failure comes from the
        // order itself.
        signIn(LEADER, "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailComplaintActivity.class);
        launch(OrderDetailComplaintActivity.class, intent.putExtra("plantOrderId", "PO2006"));
        waitFor("refusal", () -> "获取申诉信息失败".equals(toast()));
    }
}
