/*
 * Shows a scanned QR result either as a web page or as plain text, and can submit QR records to
 * the server. onCreate reads the isUrl and htmlUrl extras, then initViews picks the view. When
 * isUrl equals the string "true", the WebView loads htmlUrl if a network is connected; otherwise
 * the TextView shows htmlUrl as text. asycSendData serializes qrInfoList with gson and posts it as
 * qrCodeList while a progress dialog is shown. qrInfoList, commonVO and loadingDialog are
 * package-private, so the click listener and callback built with this activity can reach them.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.QrInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;
import java.util.List;

public class UserScanDetailActivity extends Activity {
    private Context mContext;
    private LinearLayout activity_back;
    private LinearLayout activity_ok;
    private TextView activity_text_detail;
    private WebView activity_webview_detail;
    /**
     * Either a page address or the raw scanned text, depending on isUrl.
     */
    String htmlUrl ;
    /**
     * String flag from the intent; only the exact value "true" selects the WebView.
     */
    private String isUrl;

    CommonVO commonVO;
    LoadingProgressDialog loadingDialog;
    List<QrInfo> qrInfoList;
    Gson gson = new Gson();
    Type commonType = new UserScanCommonType(this).getType();

    private View.OnClickListener ClickListener = new UserScanClickListener(this);
    private String sendqrCodeList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_scan_detail);
        mContext = getApplication();
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this);
        }

        Intent intent = getIntent();
        // Both extras are read with getSerializableExtra and cast to String, so they must have
        // been put as Strings, and initViews needs isUrl to be non-null.
        isUrl = (String) intent.getSerializableExtra("isUrl");
        htmlUrl = (String) intent.getSerializableExtra("htmlUrl");
        // Must come after reading the extras, since initViews branches on isUrl and displays
        // htmlUrl.
        initViews();
    }

    final void asycSendData() {
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;
            // The list is sent as one JSON string under the qrCodeList parameter.
            sendqrCodeList = gson.toJson(qrInfoList);
            loadingDialog.show("正在提交数据...");
            OkHttpUtils
                    .post()
                    .url("exptech/authen/plantOrder/saveUserQrCode.jspx")
                    .addParams("qrCodeList", sendqrCodeList)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new UserScanSubmitCallback(this));
        } else {
            ToastUtil.showShort("未连接网络");
        }
    }

    private void initViews() {
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_ok = (LinearLayout) findViewById(R.id.activity_ok);
        activity_text_detail = (TextView) findViewById(R.id.activity_text_detail);
        activity_webview_detail = (WebView) findViewById(R.id.activity_webview_detail);
        activity_back.setOnClickListener(ClickListener);
        activity_ok.setOnClickListener(ClickListener);
        if (isUrl.equals("true")) {
            activity_webview_detail.setVisibility(View.VISIBLE);
            activity_text_detail.setVisibility(View.GONE);
            // With no connection, the WebView stays visible but empty, and a toast tells the user
            // the information cannot be fetched.
            if (NetworkManager.isNetworkConnected()) {
                WebSettings webSettings = activity_webview_detail.getSettings();
                webSettings.setSupportZoom(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setLoadWithOverviewMode(true);
                // JavaScript is enabled and network images are not blocked, so the loaded page can
                // run its scripts and show its images.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBlockNetworkImage(false);
                activity_webview_detail.loadUrl(htmlUrl);
                activity_webview_detail.setWebViewClient(new UserScanWebViewClient(this));
            } else {
                Toast.makeText(mContext, "未连网，无法获取信息", Toast.LENGTH_SHORT).show();
            }

        } else {
            activity_webview_detail.setVisibility(View.GONE);
            activity_text_detail.setVisibility(View.VISIBLE);
            // Content that is not a page address is shown as plain text, exactly as received.
            activity_text_detail.setText(htmlUrl);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK，关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key finishes the activity directly and consumes the event.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
