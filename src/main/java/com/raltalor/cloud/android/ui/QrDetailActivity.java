/*
 * Shows the content of a scanned QR code: when the "isUrl" extra equals "true", the "htmlUrl"
 * extra is loaded in a WebView, and otherwise the same value is shown as plain text. onCreate must
 * read both extras before initViews, which chooses the view from them. The page loads only when
 * the network is connected; offline, a toast replaces the load and the WebView stays empty. Back
 * simply finishes the screen.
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

public class QrDetailActivity extends Activity {
	private LinearLayout activity_back;
	private TextView activity_text_detail;
	private WebView activity_webview_detail;
	LoadingProgressDialog loadingDialog;
	
	private Context mContext; 
	
	private String htmlUrl, isUrl;
	
	private View.OnClickListener ClickListener = new QrDetailClickListener(this);

	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_text_detail = (TextView) findViewById(R.id.activity_text_detail);
		activity_webview_detail = (WebView) findViewById(R.id.activity_webview_detail);
		activity_back.setOnClickListener(ClickListener);
		
		// isUrl must not be null, since equals is called on it; any value other than "true" takes
		// the text branch.
		if(isUrl.equals("true")){  //如果isUrl为true,表示是网站之类的,使用webview显示
			activity_webview_detail.setVisibility(View.VISIBLE);
			activity_text_detail.setVisibility(View.GONE);
			if (NetworkManager.isNetworkConnected()) {
				WebSettings webSettings = activity_webview_detail.getSettings();
				webSettings.setSupportZoom(true);
				webSettings.setUseWideViewPort(true);
				webSettings
						.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				webSettings.setLoadWithOverviewMode(true);
				// JavaScript is on for the page, while file access, including from file URLs, is
				// off.
				webSettings.setJavaScriptEnabled(true); // 支持JavaScriptEnabled
				webSettings.setAllowFileAccess(false);
				webSettings.setAllowFileAccessFromFileURLs(false);
				webSettings.setAllowUniversalAccessFromFileURLs(false);
				webSettings.setBlockNetworkImage(false);
				// The page load starts before the client is attached, so the client only affects
				// later navigation and callbacks.
				activity_webview_detail.loadUrl(htmlUrl);
				activity_webview_detail
						.setWebViewClient(new QrDetailWebViewClient(this));
			} else {
				Toast.makeText(mContext, "未连网，无法获取信息", Toast.LENGTH_SHORT)
						.show();
			}
		}else{
			activity_webview_detail.setVisibility(View.GONE);
			activity_text_detail.setVisibility(View.VISIBLE);
			// In the text branch, htmlUrl holds the decoded QR text itself, shown as is.
			activity_text_detail.setText(htmlUrl);
		}
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_detail);
		mContext = getApplication();
		if (loadingDialog == null) {
			loadingDialog = new LoadingProgressDialog(this);
		}
		Intent intent = getIntent();
		isUrl = (String) intent.getSerializableExtra("isUrl");
		htmlUrl = (String) intent.getSerializableExtra("htmlUrl");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
