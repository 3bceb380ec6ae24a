/*
 * Shows one scanned result passed in by intent, either as a web page or as plain text. onCreate
 * reads the "isUrl" and "htmlUrl" extras into fields and only then calls initViews, which needs
 * them to choose which of the two detail views is visible. The back key finishes the screen; the
 * back and ok layouts go to a click listener built with this activity.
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

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

public class ScanDetailActivity extends Activity{

	private WebView activity_webview_detail;// 网页详情
	Context mContext;
	LoadingProgressDialog loadingDialog;
	/**
	 * One listener instance, built with this activity, serves both the back and the ok layouts; it
	 * is created with the fields, so it exists before initViews attaches it.
	 */
	private View.OnClickListener ClickListener = new ScanDetailClickListener(this);
	private LinearLayout activity_back;//返回
	private LinearLayout activity_ok;
	private TextView activity_text_detail;// 文本详情
	private String isUrl;
	String htmlUrl;

	private void initViews() {
		activity_back = (LinearLayout)findViewById(R.id.activity_back);
		activity_ok = (LinearLayout)findViewById(R.id.activity_ok);
		activity_text_detail = (TextView)findViewById(R.id.activity_text_detail);
		activity_webview_detail = (WebView)findViewById(R.id.activity_webview_detail);
		activity_back.setOnClickListener(ClickListener);
		activity_ok.setOnClickListener(ClickListener);
		// isUrl must be non-null here; only the exact string "true" selects the web view, and any
		// other value shows htmlUrl as text.
		if(isUrl.equals("true")){
			activity_webview_detail.setVisibility(View.VISIBLE);
			activity_text_detail.setVisibility(View.GONE);
			// With no network the web view is still visible but loads nothing, and only a short
			// toast is shown; nothing retries later.
			if(NetworkManager.isNetworkConnected()){
				WebSettings webSettings = activity_webview_detail.getSettings();
				webSettings.setSupportZoom(true);
				// Wide view port together with overview mode makes the page open zoomed out to the
				// screen width.
				webSettings.setUseWideViewPort(true);// 关键点
				webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				webSettings.setLoadWithOverviewMode(true);
				webSettings.setJavaScriptEnabled(true);
				webSettings.setBlockNetworkImage(false);
				activity_webview_detail.loadUrl(htmlUrl);
				activity_webview_detail.setWebViewClient(new ScanDetailWebViewClient(this));
			}else{
				Toast.makeText(mContext, "未连网，无法获取信息", Toast.LENGTH_SHORT).show();
			}

		}else{
			activity_webview_detail.setVisibility(View.GONE);
			activity_text_detail.setVisibility(View.VISIBLE);
			// In this branch the htmlUrl extra is shown verbatim as text, not loaded.
			activity_text_detail.setText(htmlUrl);
		}


	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_detail);
		// Application context, used in this class only for the toast.
		mContext = getApplication();
		if(loadingDialog == null){
			loadingDialog = new LoadingProgressDialog(this);
		}
		Intent intent = getIntent();// 获取已有的intent对象
		isUrl= (String) intent.getSerializableExtra("isUrl");
		htmlUrl= (String) intent.getSerializableExtra("htmlUrl");

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


}
