/*
 * Shows one news article in a WebView. onCreate reads the title and URL from the launching intent,
 * then initViews binds the back row. If the network is reported connected, it also configures the
 * WebView, sets the title and loads the URL. Without a connection it only shows a toast and the
 * page stays empty. onDestroy closes the loading dialog and stops and destroys the WebView before
 * the base teardown.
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

/**
 * 最新资讯详情界面
 * 
 *
 */
public class NewsDetailActivity extends Activity {

	private TextView activity_news_detail_title;
	private WebView activity_news_detail_webview;
	private String htmlTitle;
	private String htmlUrl;
	
	/**
	 * 返回页面（退出当前Activity）
	 */
	private LinearLayout activity_news_detail_back;

	LoadingProgressDialog loadingDialog;
	/**
	 * Created with this activity at field initialization and attached to the back row in
	 * initViews.
	 */
	private View.OnClickListener ClickListener = new NewsDetailClickListener(this);
	
	private void initViews() {
		activity_news_detail_back = (LinearLayout) findViewById(R.id.activity_news_detail_back);
		activity_news_detail_title = (TextView) findViewById(R.id.activity_news_detail_title);
		activity_news_detail_webview = (WebView) findViewById(R.id.activity_news_detail_webview);
		
		activity_news_detail_back.setOnClickListener(ClickListener);

		if (NetworkManager.isNetworkConnected()) {
			WebSettings s = activity_news_detail_webview.getSettings();
			s.setSupportZoom(true);
			// Wide viewport plus overview mode scales the page to fit the screen width, and
			// SINGLE_COLUMN reflows content into one column.
			s.setUseWideViewPort(true); 
			s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			s.setLoadWithOverviewMode(true);
			// JavaScript is enabled and network images are left unblocked so the article renders
			// with its scripts and pictures.
			s.setJavaScriptEnabled(true);
			s.setBlockNetworkImage(false);
			
		    activity_news_detail_title.setText(htmlTitle);
		    activity_news_detail_webview.loadUrl(htmlUrl);
		    activity_news_detail_webview.setWebViewClient(new NewsDetailWebViewClient(this));
		}else{
			// Relies on mContext, which onCreate assigns before it calls initViews.
			Toast.makeText(mContext, "未连网，无法获取信息", Toast.LENGTH_SHORT).show();
		}
	}

	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_news_detail);
		mContext = getApplication();
		// Created only when absent, so a dialog that is already set is reused.
		if (loadingDialog == null)
			loadingDialog = new LoadingProgressDialog(this);
		 
		Intent intent = this.getIntent();
		// Both extras are read as Serializable and cast, so they must have been put as String
		// values; a missing key yields null.
		htmlTitle = (String) intent.getSerializableExtra("htmlTitle");
		htmlUrl = (String) intent.getSerializableExtra("htmlUrl");
		
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.close();
		}
		if (activity_news_detail_webview != null) {
			// Stopping first ends any pending page load before the WebView is released.
			activity_news_detail_webview.stopLoading();
			activity_news_detail_webview.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the press of back is consumed, and it finishes the activity; everything else goes
		// to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
