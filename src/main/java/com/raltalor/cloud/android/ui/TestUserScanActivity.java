/*
 * Same scanner setup as TestScanActivity, but each decoded result opens UserScanDetailActivity
 * with startActivity, so nothing is returned and this screen stays open and keeps scanning.
 * Spotting starts in onStart, the camera stops in onStop, and the view is released in onDestroy;
 * the back control goes to a TestUserScanClickListener built around this activity.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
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

public class TestUserScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private static final String TAG = TestUserScanActivity.class.getSimpleName();
    private Context mContent;

    private QRCodeView mQRCodeView;
    private LinearLayout activity_back;

    private View.OnClickListener ClickListener = new TestUserScanClickListener(this);

    @Override
    public void onCreate(android.os.Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_scan);
        mContent = getApplicationContext();
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

        mQRCodeView = (ZBarView) findViewById(R.id.zbarview);
        // Makes this activity receive onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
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
        Intent userScanDetailIntent = new Intent(mContent, UserScanDetailActivity.class);
        Bundle bundle = new Bundle();
        // The full text is passed as htmlUrl even when it is not a URL; isUrl is the string "true"
        // or "false".
        bundle.putSerializable("htmlUrl",result);
        Pattern WEB_URL_PATTERN = Patterns.WEB_URL;
        if (WEB_URL_PATTERN.matcher(result).matches()){
            bundle.putSerializable("isUrl","true");
        } else {
            bundle.putSerializable("isUrl","false");
        }
        userScanDetailIntent.putExtras(bundle);
        startActivity(userScanDetailIntent);
        vibrate();
        // Spotting resumes after each result, so the same code can fire again.
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    /**
     * Maps control ids to scanner actions; unknown ids do nothing.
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


}
