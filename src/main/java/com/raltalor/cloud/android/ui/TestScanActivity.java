/*
 * Runs a ZBar camera scanner and opens ScanDetailActivity for each decoded result, marking whether
 * the text matches Android's web URL pattern. Spotting starts in onStart, the camera stops in
 * onStop and the view is released in onDestroy. When the detail screen returns RESULT_OK, its
 * contentData is passed on as this activity's own result and the scanner finishes. Two static
 * helpers stand apart from this flow: one downsamples an image file before decoding, the other
 * packs RGBA bytes into a YUV420SP layout.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.zbar.ZBarView;

import java.util.regex.Pattern;

public class TestScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private static final String TAG = TestScanActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    /**
     * Request code that links onActivityResult to the detail screen opened after a scan.
     */
    private static final int REQUEST_SCAN = 1;
    private Context mContent;

    private QRCodeView mQRCodeView;
    private LinearLayout activity_back;

    private View.OnClickListener ClickListener = new TestScanClickListener(this);
    private String contentData = "";

    @Override
    public void onCreate(android.os.Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_scan);
        mContent = getApplicationContext();
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

        // The view is held through its QRCodeView base type; setDelegate routes scan success and
        // camera errors to this activity.
        mQRCodeView = (ZBarView) findViewById(R.id.zbarview);
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scanning is restarted on every start, pairing with stopCamera in onStop.
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        Intent userScanDetailIntent = new Intent(mContent, ScanDetailActivity	.class);
        Bundle bundle = new Bundle();
        // The raw result is passed whether or not it is a URL; the flag below is a string "true"
        // or "false", not a boolean.
        bundle.putSerializable("htmlUrl",result);
        Pattern WEB_URL_PATTERN = Patterns.WEB_URL;
        if (WEB_URL_PATTERN.matcher(result).matches()){
            bundle.putSerializable("isUrl","true");
        } else {
            bundle.putSerializable("isUrl","false");
        }
        userScanDetailIntent.putExtras(bundle);

        startActivityForResult(userScanDetailIntent,REQUEST_SCAN);
        vibrate();
        // Spotting is restarted right after each result is handed off.
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_SCAN:
                if(resultCode==RESULT_OK){
                    // Only REQUEST_SCAN with RESULT_OK is handled; any other result leaves the
                    // scanner open. The intent naming OrderTaskDetailQrActivity only carries
                    // contentData back through setResult.
                    contentData = (String) data.getSerializableExtra("contentData");
                    Intent scanDetailIntent = new Intent(mContent, OrderTaskDetailQrActivity.class);
                    scanDetailIntent.putExtra("contentData",contentData);
                    setResult(RESULT_OK,scanDetailIntent);
                    finish();
                }
                break;
        }
    }

    /**
     * Maps control ids to scanner actions; ids not listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_spot:
                mQRCodeView.startSpot();
                break;
            case R.id.stop_spot:
                mQRCodeView.stopSpot();
                break;
            case R.id.open_flashlight:
                mQRCodeView.openFlashlight();
                break;
            case R.id.close_flashlight:
                mQRCodeView.closeFlashlight();
                break;
        }
    }


    /**
     * Two-pass decode: the first pass reads only the bounds, then inSampleSize is height / 400
     * with a floor of 1. Example: 1200 px tall gives 3, while 300 px gives 0 and becomes 1. Any
     * exception returns null.
     */
    private static Bitmap getDecodeAbleBitmap(String picturePath) {
        try {
            BitmapFactory.Options Option = new BitmapFactory.Options();
            Option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, Option);

            int sampleSize = Option.outHeight / 400;
            if (sampleSize <= 0) {
                sampleSize = 1;
            }
            Option.inSampleSize = sampleSize;
            Option.inJustDecodeBounds = false;
            Bitmap decodeAbleBitmap = BitmapFactory.decodeFile(picturePath, Option);
            return decodeAbleBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Output needs w * h bytes of Y followed by w * h / 2 bytes of chroma; both loops stop at the
     * end of either array instead of throwing.
     */
    public static void rgba2Yuv420(byte[] rgba, byte[] yuv420sp, int w, int h) {
        final int frameSize = w * h;
        // Y plane: first byte of every RGBA pixel
        for (int j = 0; j < h; j++) {
            int yIndex = j * w;
            int rgbaIndex = j * w * 4;
            for (int k = 0; (k < w) && (yIndex < yuv420sp.length) && (rgbaIndex < rgba.length); k++) {
                yuv420sp[(yIndex++)] = rgba[rgbaIndex];
                rgbaIndex += 4;
            }
        }
        // interleaved chroma plane, sampled from every second pixel of every second row
        for (int j = 0; j < h / 2; j++) {
            // Chroma row j reads RGBA row 2j, which starts at 2j * w * 4 = j * w * 8. Example w =
            // 4, h = 2: frameSize 8, so byte 8 takes rgba[1], byte 9 takes rgba[2], byte 10 takes
            // rgba[9], byte 11 takes rgba[10].
            int uIndex = j * w + frameSize;
            int uRgbaIndex = j * w * 8 + 1;
            int vIndex = j * w + frameSize + 1;
            int vRgbaIndex = j * w * 8 + 2;
            for (int k = 0; (k < w / 2) && (uIndex < yuv420sp.length) && (uRgbaIndex < rgba.length) && (vIndex < yuv420sp.length) && (vRgbaIndex < rgba.length); k++) {
                yuv420sp[uIndex] = rgba[uRgbaIndex];
                yuv420sp[vIndex] = rgba[vRgbaIndex];
                uIndex += 2;
                vIndex += 2;
                uRgbaIndex += 8;
                vRgbaIndex += 8;
            }
        }
    }
}
