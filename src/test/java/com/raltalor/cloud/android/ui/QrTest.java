/*
 * Covers a pilot's saved QR codes: the paged list, opening a code as a web page or as text,
 * deleting, scanning and saving new codes, and picking codes for a task. The scan screens are fed
 * through a system property keyed by QRCodeView.PICTURE_PROPERTY, which holds the path of a PNG
 * written by picture() with ZXing's encoder. scan sets the property before building a scan screen,
 * seeCode clears it once a screen was started, and the @After hook clears it again for later
 * tests. List rows are built from the adapter with getView. Popup, pull-up and footer helpers come
 * from ManageTest.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.QrInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static com.raltalor.cloud.android.ui.ManageTest.footerText;
import static com.raltalor.cloud.android.ui.ManageTest.popupView;
import static com.raltalor.cloud.android.ui.ManageTest.pullUp;
import static com.raltalor.cloud.android.ui.ManageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's saved QR codes, scanning, and picking codes for a task. */
public class QrTest extends AppTest {

    @After
    public void noPicture() {
        // Clears the picture property even when a test failed before seeCode could clear it.
        System.clearProperty(QRCodeView.PICTURE_PROPERTY);
    }

    @Test
    public void savedCodesAreListedLoadedDeletedAndOpened() throws Exception {
        UserQrActivity codes = openMyCodes();
        View first = row(codes, 0);
        // The first page holds 10 rows; row 0 has index 1 and holds a web address.
        assertEquals("1", text(first, R.id.qr_list_item_view_index));
        assertEquals("2026-02-12 08:00:00", text(first, R.id.qr_list_item_view_date));
        assertEquals("http://qr.example/pesticide/12", text(first, R.id.qr_list_item_view_text));
        // The first pull-up loads a second page, bringing the count to 12. The second pull-up
        // finds nothing more and the footer switches to its no-more-data text.
        pullUp(codes.pull_refresh_list);
        waitFor("more codes", () -> list(codes).getAdapter().getCount() == 12);
        assertEquals("农药批号 PB-2026-001", text(row(codes, 11), R.id.qr_list_item_view_text));
        pullUp(codes.pull_refresh_list);
        waitFor("no more codes", () -> footerText(codes.pull_refresh_list).equals("没有更多数据了"));

        // Row 0 holds a web address, so its detail shows a visible WebView loading it. Row 1 holds
        // plain text, which is shown in a text view instead.
        row(codes, 0).findViewById(R.id.qr_list_item_view_click).performClick();
        QrDetailActivity page = (QrDetailActivity) follow(nextStarted(codes));
        WebView web = page.findViewById(R.id.activity_webview_detail);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://qr.example/pesticide/12", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.activity_back).performClick();
        assertTrue(page.isFinishing());
        row(codes, 1).findViewById(R.id.qr_list_item_view_click).performClick();
        QrDetailActivity note = (QrDetailActivity) follow(nextStarted(codes));
        // The text helper takes a View, so the lookup starts from the activity's content root.
        assertEquals("农药批号 PB-2026-011", text(note.findViewById(android.R.id.content), R.id.activity_text_detail));

        row(codes, 0).findViewById(R.id.qr_list_item_view_edit).performClick();
        // The delete control opens a confirmation popup. Cancel is used once first, so the popup
        // must open again for the ok click.
        assertEquals("确认删除？", text(popupView(), R.id.operation_text));
        popupView().findViewById(R.id.cancle_layout).performClick();
        row(codes, 0).findViewById(R.id.qr_list_item_view_edit).performClick();
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("deleted", () -> "操作成功".equals(toast()));
        // After the success toast the list reloads from the first page: 10 rows again, with the
        // former second code now first.
        idleFor(500);
        waitFor("reloaded", () -> list(codes).getAdapter().getCount() == 10
                && text(row(codes, 0), R.id.qr_list_item_view_text).equals("农药批号 PB-2026-011"));
    }

    @Test
    public void scannedWebAddressAndTextAreShownAndSaved() throws Exception {
        UserQrActivity codes = openMyCodes();
        codes.findViewById(R.id.activity_qr).performClick();
        Intent open = nextStarted(codes);
        // The click only yields the Intent. The test builds TestUserScanActivity from that Intent
        // itself so it can control the picture.
        assertEquals(TestUserScanActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<TestUserScanActivity> scanner = scan(TestUserScanActivity.class, open, "http://qr.example/new-code");
        UserScanDetailActivity detail = (UserScanDetailActivity) follow(seeCode(scanner));
        WebView web = detail.findViewById(R.id.activity_webview_detail);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://qr.example/new-code", shadowOf(web).getLastLoadedUrl());
        detail.findViewById(R.id.activity_ok).performClick();
        waitFor("saved", detail::isFinishing);
        assertEquals("提交成功", toast());

        // For the second scan the picture changes to plain text and the same scanner is restarted.
        // The Intent it starts marks the code as not a URL with the string false.
        System.setProperty(QRCodeView.PICTURE_PROPERTY, picture("农药批号 PB-NEW"));
        scanner.restart().resume();
        Intent next = seeCode(scanner);
        assertEquals("false", next.getSerializableExtra("isUrl"));
        UserScanDetailActivity note = (UserScanDetailActivity) follow(next);
        assertEquals("农药批号 PB-NEW", text(note.findViewById(android.R.id.content), R.id.activity_text_detail));
        note.findViewById(R.id.activity_back).performClick();
        assertTrue(note.isFinishing());

        // Reopening the list shows the saved web address first and the earlier top code second.
        // The text scan, left with back, does not appear.
        UserQrActivity again = openMyCodes();
        assertEquals("http://qr.example/new-code", text(row(again, 0), R.id.qr_list_item_view_text));
        assertEquals("http://qr.example/pesticide/12", text(row(again, 1), R.id.qr_list_item_view_text));
    }

    @Test
    public void scannedTextGoesBackToTheOrderTasksQrScreen() throws Exception {
        signIn("13800000003", "123456");
        // TestScanActivity is the scanner used by a task. Its plain-text code opens
        // ScanDetailActivity rather than the user detail screen.
        ActivityController<TestScanActivity> scanner = scan(TestScanActivity.class, new Intent(), "PB-ORDER-7");
        Intent detailIntent = seeCode(scanner);
        assertEquals(ScanDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ScanDetailActivity detail = (ScanDetailActivity) follow(detailIntent);
        assertEquals("PB-ORDER-7", text(detail.findViewById(android.R.id.content), R.id.activity_text_detail));
        detail.findViewById(R.id.activity_ok).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Delivering the detail's OK result to the scanner makes it finish with RESULT_OK and the
        // scanned text under contentData.
        shadowOf(scanner.get()).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(scanner.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
        assertEquals("PB-ORDER-7", shadowOf(scanner.get()).getResultIntent().getSerializableExtra("contentData"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickedCodesAreSentBackToTheTask() throws Exception {
        signIn("13800000003", "123456");
        UserSelectQrActivity picker = launch(UserSelectQrActivity.class);
        // idleFor lets the first page load before the test waits for 10 rows.
        idleFor(500);
        ListView rows = picker.pull_refresh_list.getRefreshableView();
        waitFor("codes", () -> rows.getAdapter().getCount() == 10);
        View send = picker.findViewById(R.id.activity_send_button);
        // The send button stays unclickable until at least one code is checked.
        assertFalse(send.isClickable());
        View first = rows.getAdapter().getView(0, null, rows);
        View third = rows.getAdapter().getView(2, null, rows);
        first.findViewById(R.id.qr_select_list_item_view_check_linear).performClick();
        assertTrue(send.isClickable());
        // Two clicks on the third row check and then uncheck it; its check view's tag returns to
        // the string false. This leaves only the first row picked.
        third.findViewById(R.id.qr_select_list_item_view_check_linear).performClick();
        third.findViewById(R.id.qr_select_list_item_view_check_linear).performClick();
        assertEquals("false", third.findViewById(R.id.qr_select_list_item_view_check).getTag());

        // Even in the picker, a row's text area opens QrDetailActivity. The third row's plain-text
        // content is passed under htmlUrl.
        third.findViewById(R.id.qr_list_item_view_click).performClick();
        Intent detail = nextStarted(picker);
        assertEquals(QrDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("农药批号 PB-2026-010", detail.getSerializableExtra("htmlUrl"));

        send.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result list holds only the checked first code, with id 12.
        List<QrInfo> picked = (List<QrInfo>) shadowOf(picker).getResultIntent().getSerializableExtra("selectedQrInfo");
        assertEquals(1, picked.size());
        assertEquals("12", picked.get(0).getId());
        assertEquals("http://qr.example/pesticide/12", picked.get(0).getContent());
    }

    @Test
    public void refusedDeleteAndSaveShowTheReason() throws Exception {
        UserQrActivity codes = openMyCodes();
        // After reset the stub rejects the session, so both the delete and the save show the
        // login-expired reason after their own prefix.
        server.reset();
        row(codes, 0).findViewById(R.id.qr_list_item_view_edit).performClick();
        popupView().findViewById(R.id.ok_layout).performClick();
        waitFor("delete refused", () -> "操作失败：登录已失效，请重新登录".equals(toast()));

        Intent scanned = new Intent().putExtra("htmlUrl", "农药批号 PB-NEW").putExtra("isUrl", "false");
        // The detail screen is built directly with a text code, without a scan. A refused save
        // must leave the screen open.
        UserScanDetailActivity detail = launch(UserScanDetailActivity.class, scanned.setClass(codes, UserScanDetailActivity.class));
        detail.findViewById(R.id.activity_ok).performClick();
        waitFor("save refused", () -> "提交二维码信息失败：登录已失效，请重新登录".equals(toast()));
        assertFalse(detail.isFinishing());
    }

    // --- helpers ---

    /** The pilot's saved codes, opened from the management tab, once the first page is shown. */
    private UserQrActivity openMyCodes() throws Exception {
        Activity main = signIn("13800000003", "123456");
        ((ViewGroup) main.findViewById(R.id.bottom_bar_layout)).getChildAt(2).performClick();
        idleFor(0);
        main.findViewById(R.id.activity_management_page_flyer_saoma_index).performClick();
        UserQrActivity codes = (UserQrActivity) follow(nextStarted(main));
        idleFor(500);
        waitFor("codes", () -> list(codes).getAdapter().getCount() == 10);
        return codes;
    }

    private static ListView list(UserQrActivity codes) {
        return codes.pull_refresh_list.getRefreshableView();
    }

    private static View row(UserQrActivity codes, int i) {
        // With a null convertView the adapter builds a fresh row for position i on each call, so
        // each click goes to a newly bound view.
        return list(codes).getAdapter().getView(i, null, list(codes));
    }

    /** Opens a scan screen with the camera stand-in looking at a code of the given text. */
    private static <A extends Activity> ActivityController<A> scan(Class<A> type, Intent intent, String code) throws Exception {
        // The property is set before setup, so the screen sees the code as soon as it starts.
        System.setProperty(QRCodeView.PICTURE_PROPERTY, picture(code));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Runs the main looper a task at a time until the scan screen has opened a screen for the code
     * it saw (returned), then takes the picture away and stops the scan screen, as the screen
     * opened on top of it would: a look started meanwhile hands nothing over.
     */
    private static Intent seeCode(ActivityController<? extends Activity> scanner) throws Exception {
        // The deadline is 10 seconds. Each pass runs one pending main-looper task, or sleeps 10 ms
        // when the looper is idle so background decoding can post its result.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(scanner.get()).peekNextStartedActivity() == null) {
            assertTrue("timed out waiting for the code to be seen", System.currentTimeMillis() < end);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(10);
            }
        }
        System.clearProperty(QRCodeView.PICTURE_PROPERTY);
        scanner.pause().stop();
        // peekNextStartedActivity leaves the Intent queued, so nextStarted returns that same
        // Intent.
        return nextStarted(scanner.get());
    }

    /** A PNG file showing the QR code of the text. */
    private static String picture(String text) throws Exception {
        // 240x240 pixels. The UTF-8 hint lets non-ASCII text such as the Chinese codes be encoded.
        int size = 240;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // BitMatrix.get takes (x, y) while pixels is row-major, so each entry goes at y *
                // size + x.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The temp file is removed when the JVM exits. PNG is lossless, so the quality value 100
        // has no effect on the output.
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
