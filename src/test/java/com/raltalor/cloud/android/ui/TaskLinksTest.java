/*
 * Tests how a pilot links pesticide QR codes to a task and binds flight tracks to it, checking
 * both the screens and the order data the local server stores through OrdersApi. Results between
 * screens are handed back by hand with receiveResult, so each screen sees the intent its child
 * returned. The scanner screen sees the PNG named by the QRCodeView.PICTURE_PROPERTY system
 * property. The scanner view decodes that file on a worker thread and hands the text to its
 * delegate on the main thread.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.QrInfo;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;
import com.raltalor.cloud.stub.OrdersApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A pilot links pesticide QR codes and binds flight tracks to a task. */
public class TaskLinksTest extends OrdersTestBase {

    @Test
    public void codesAreScannedOrPickedAndLinkedToTheTask() throws Exception {
        Activity main = listTab("13800000003");
        Activity task = loaded(openOrder(main, 0, "PO2005"));
        task.findViewById(R.id.activity_order_datail_saoma_button).performClick();
        Activity codes = follow(nextStarted(task));
        ListView list = codes.findViewById(R.id.qr_listview);
        codes.findViewById(R.id.activity_send_button).performClick();
        // Sending with no codes in the list is refused with a toast.
        assertEquals("请扫码后再上传数据", toast());

        codes.findViewById(R.id.activity_qr_layout).performClick();
        Intent scan = nextStarted(codes);
        // The property must be set before the scanner screen is created and starts spotting,
        // because each startSpot() decodes the picture once.
        System.setProperty(QRCodeView.PICTURE_PROPERTY, qrPicture("QR-PESTICIDE-2005-0001").getPath());
        Activity scanner = follow(scan);
        Intent[] detail = new Intent[1];
        waitFor("code seen", () -> (detail[0] = nextStarted(scanner)) != null);
        // The property is cleared once the code is seen, so any later scan finds no picture and
        // reports nothing.
        System.clearProperty(QRCodeView.PICTURE_PROPERTY);
        Activity seen = follow(detail[0]);
        assertEquals("QR-PESTICIDE-2005-0001", text(seen, R.id.activity_text_detail));
        seen.findViewById(R.id.activity_ok).performClick();
        // Results go back innermost first: the detail screen's result to the scanner, then the
        // scanner's result to the code list.
        shadowOf(scanner).receiveResult(detail[0], shadowOf(seen).getResultCode(), shadowOf(seen).getResultIntent());
        shadowOf(codes).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("QR-PESTICIDE-2005-0001", rowText(list, 0, R.id.task_qr_content));

        codes.findViewById(R.id.activity_select_button).performClick();
        Intent pick = nextStarted(codes);
        assertScreen(UserSelectQrActivity.class, pick);
        QrInfo saved = new QrInfo();
        saved.setContent("QR-SAVED-0001");
        saved.setCreateDate("2026-02-20 09:00:00");
        ArrayList<QrInfo> picked = new ArrayList<QrInfo>();
        picked.add(saved);
        // A picked list passed under "selectedQrInfo" adds its codes after the scanned one, so 1
        // scanned plus 1 picked gives 2 rows.
        shadowOf(codes).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectedQrInfo", picked));
        assertEquals(2, rows(list));

        codes.findViewById(R.id.activity_send_button).performClick();
        waitFor("linked", codes::isFinishing);
        assertEquals("提交成功", toast());
        // The codes are stored under the first flyer of the order in list order, so the picked
        // code is at index 1.
        JsonArray stored = OrdersApi.order(server, "PO2005").getAsJsonArray("flyers").get(0).getAsJsonObject()
                .getAsJsonArray("qrCodes");
        assertEquals(2, stored.size());
        assertEquals("QR-SAVED-0001", stored.get(1).getAsJsonObject().get("content").getAsString());
        Activity again = loaded(openOrder(main, 0, "PO2005"));
        // With codes linked, the scan button now reads "继续扫码" rather than "农药扫码".
        assertEquals("继续扫码", text(again, R.id.activity_order_datail_saoma_text));
    }

    @Test
    public void tracksInTheChosenRangeAndDeviceAreBound() throws Exception {
        Activity task = loaded(openOrder("13800000003", 0, "PO2005"));
        task.findViewById(R.id.activity_order_datail_guiji_button).performClick();
        Intent started = nextStarted(task);
        // The track screen gets the order id as the serializable "plantOrderId" extra.
        assertEquals("PO2005", started.getSerializableExtra("plantOrderId"));
        Activity bind = follow(started);
        idleFor(600);
        ListView list = ((PullToRefreshListView) bind.findViewById(R.id.monitor_history_list)).getRefreshableView();

        // today's devices of the task
        bind.findViewById(R.id.monitor_uav_history_today).performClick();
        Activity today = follow(nextStarted(bind));
        ListView boxes = ((PullToRefreshListView) today.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor("today's devices", () -> rows(boxes) == 3);
        // Sending before any device is ticked is refused with a toast.
        today.findViewById(R.id.activity_send_button).performClick();
        assertEquals("请选择监控设备", toast());
        for (int i = 0; i < 2; i++) {
            boxes.performItemClick(boxes.getAdapter().getView(i, null, boxes), i, i);
        }
        today.findViewById(R.id.activity_send_button).performClick();
        waitFor("devices sent", today::isFinishing);
        // The server keeps the codes of the two tapped devices in tap order: rows 0 and 1 give
        // N0001 then A0002.
        assertEquals("[\"N0001\",\"A0002\"]", OrdersApi.order(server, "PO2005").get("preOrderBoxes").toString());

        pickDate(bind, R.id.monitor_history_end_date, "2026-02-27", R.id.popupwindow_calendar_ok_button);
        // A begin date of 2026-02-28 after an end date of 2026-02-27 is rejected in a message
        // popup when searching.
        pickDate(bind, R.id.monitor_history_begin_date, "2026-02-28", R.id.popupwindow_calendar_ok_button);
        bind.findViewById(R.id.monitor_history_search_send).performClick();
        assertEquals("[开始日期]不能大于[结束日期]", ((TextView) popup(R.id.calendar_mes_context_text)).getText().toString());
        popup(R.id.popupwindow_calendar_msg_ok_button_layout).performClick();
        // From 2026-02-24 to 2026-02-27, across all devices, the search returns 4 tracks.
        pickDate(bind, R.id.monitor_history_begin_date, "2026-02-24", R.id.popupwindow_calendar_ok_button);
        bind.findViewById(R.id.monitor_history_search_send).performClick();
        waitFor("tracks of all devices", () -> rows(list) == 4);

        bind.findViewById(R.id.monitor_history_uav_num_layout).performClick();
        ListView devices = (ListView) popup(R.id.company_select_plat_list_view);
        waitFor("devices", () -> rows(devices) == 4);
        // The device popup lists "全部" first, ahead of the 3 devices, so picking row 1 narrows the
        // list to one device's 2 tracks.
        assertEquals("全部", rowText(devices, 0, R.id.company_select_plat_item_plane_code));
        devices.performItemClick(devices.getAdapter().getView(1, null, devices), 1, 1);
        waitFor("tracks of 植保一号", () -> rows(list) == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2026-02-26 08:00:00 - 09:40:00", ((TextView) row.findViewById(R.id.item_monitor_history_date)).getText().toString());
        // Tapping view_layout opens the track's detail screen; selected_layout, tapped below, only
        // toggles the row's selection.
        row.findViewById(R.id.view_layout).performClick();
        assertScreen(MonitorHistoryItemControlActivity.class, nextStarted(bind));

        row.findViewById(R.id.selected_layout).performClick();
        list.getAdapter().getView(1, null, list).findViewById(R.id.selected_layout).performClick();
        bind.findViewById(R.id.activity_send_button).performClick();
        waitFor("bound", bind::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals("PO2005", OrdersApi.flight(server, "FL01").get("plantOrderId").getAsString());
        assertEquals("PO2005", OrdersApi.flight(server, "FL02").get("plantOrderId").getAsString());
        // FL03 lay outside the chosen device, so it keeps an empty plantOrderId.
        assertEquals("", OrdersApi.flight(server, "FL03").get("plantOrderId").getAsString());
    }


    /** A picture of a QR code, as the camera would see it. */
    private static File qrPicture(String content) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Pixels are stored row-major, so pixel (x, y) is at y * 240 + x, and set modules
                // become black.
                pixels[y * 240 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the saved picture.
            Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
