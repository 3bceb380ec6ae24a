/*
 * Shows a web page whose title and URL arrive in the intent extras "htmlTitle" and "htmlUrl".
 * onCreate reads the extras and builds the loading dialog, then initViews sets up the WebView and
 * loads the page, but only when the network is connected; otherwise only a toast appears. The back
 * key opens SplashActivity instead of returning to the previous screen, and onDestroy closes the
 * dialog and stops and destroys the WebView.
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

public class PushNewsActivity extends Activity {
	private LinearLayout activity_news_detail_back;
	private TextView activity_news_detail_title;
	private WebView activity_news_detail_webview;
	LoadingProgressDialog loadingDialog;
	Context mContext;
	private String htmlUrl;
	private String htmlTitle;

	private View.OnClickListener ClickListener = new PushNewsClickListener(this);

	private void initViews() {
		activity_news_detail_back = (LinearLayout) findViewById(R.id.activity_news_detail_back);
		activity_news_detail_title = (TextView) findViewById(R.id.activity_news_detail_title);
		activity_news_detail_webview = (WebView) findViewById(R.id.activity_news_detail_webview);

		activity_news_detail_back.setOnClickListener(ClickListener);
		// Offline, the WebView is never set up and the title stays blank.
		if (NetworkManager.isNetworkConnected()) {
			WebSettings webSettings = activity_news_detail_webview.getSettings();
			webSettings.setSupportZoom(true);
			webSettings.setUseWideViewPort(true);
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webSettings.setLoadWithOverviewMode(true);
			// JavaScript is on for the page, while file access, including from file URLs, is off.
			webSettings.setJavaScriptEnabled(true); // 支持JavaScriptEnabled
			webSettings.setAllowFileAccess(false);
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);
			webSettings.setBlockNetworkImage(false);
			activity_news_detail_title.setText(htmlTitle);
			// The page load starts before the client is attached, so the client only affects later
			// navigation and callbacks.
			activity_news_detail_webview.loadUrl(htmlUrl);
			activity_news_detail_webview
					.setWebViewClient(new PushNewsWebViewClient(this));
		} else {
			Toast.makeText(mContext, "未连网，无法获取信息", Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_news);
		mContext = getApplication();
		if (loadingDialog == null) {
			loadingDialog = new LoadingProgressDialog(this);
		}
		Intent intent = getIntent();
		// Both extras are cast to String; if one is missing, the title is blank or the URL is
		// null.
		htmlTitle = (String) intent.getSerializableExtra("htmlTitle");
		htmlUrl = (String) intent.getSerializableExtra("htmlUrl");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.close();
		}
		if (activity_news_detail_webview != null) {
			activity_news_detail_webview.stopLoading();
			activity_news_detail_webview.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Back opens SplashActivity and finishes this activity, so a screen opened from a push
			// notification has a place to return to.
			Intent intent = new Intent(mContext, SplashActivity.class);
			startActivity(intent);
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
