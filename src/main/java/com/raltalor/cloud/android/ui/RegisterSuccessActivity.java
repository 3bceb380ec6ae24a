/*
 * Shows the screen that follows a successful registration, with a back control and a button to go
 * on to login; taps on both go to one RegisterSuccessClickListener that gets this activity. Back
 * finishes the screen.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raltalor.cloud.android.R;

public class RegisterSuccessActivity extends Activity {
	private LinearLayout activity_back;
	private Button activity_goto_login;
	
	private Context mContext; 

	/**
	 * One listener serves both buttons and tells them apart when clicked.
	 */
	private View.OnClickListener ClickListener = new RegisterSuccessClickListener(
			RegisterSuccessActivity.this);

	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_goto_login = (Button) findViewById(R.id.activity_goto_login);
		activity_back.setOnClickListener(ClickListener);
		activity_goto_login.setOnClickListener(ClickListener);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_success);
		mContext = getApplicationContext();
		initViews();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key-down finishes this screen; other keys keep their default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
