/*
 * Shows the activity_about layout with a logo and a back view. The back view is handled by
 * DownLoadAppClickListener, and the hardware back key closes the screen directly.
 */
package com.raltalor.cloud.android.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltalor.cloud.android.R;

/**
 * 下载客户端
 *
 */
public class DownLoadAppActivity extends AppCompatActivity {
	
	private LinearLayout activity_download_back;
	private ImageView about_logo_view;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Built with this activity when the instance is created, and attached only to the back view.
	 */
	private View.OnClickListener ClickListener = new DownLoadAppClickListener(this);

	private void initViews(){
		activity_download_back = (LinearLayout) findViewById(R.id.activity_download_back);
		activity_download_back.setOnClickListener(ClickListener);
		about_logo_view = (ImageView) findViewById(R.id.about_logo_view);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 退回
		boolean result = false;
		// A back key press finishes the screen, and other keys fall through to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			this.finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
}
