/*
 * Shows the registration form with a phone number, SMS verification code, password, password
 * confirmation and a user-agreement toggle. Every tap goes to RegisterClickListener, and messages
 * go to RegisterHandler; both get this activity and share its fields. initViews also starts the
 * SMS SDK with the key and secret from string resources and registers an event handler bound to
 * this activity. onDestroy unregisters the handlers again.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.vo.ChangePasswordVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;

public class RegisterActivity extends Activity {
	EditText activity_forget_phone_edit_text,
			activity_forget_password_edit_text,
	activity_forget_password_sure_edit_text;

	TextView activity_forget_get_var_code_layout;
	EditText activity_forget_var_code_edit_text;
	private LinearLayout activity_back;
	Button activity_send_button;
	private LinearLayout agree_image_layout;
	ImageView agree_image;
	private LinearLayout user_agreement_layout;

	LoadingProgressDialog loadingDialog;
	Context mContext;
	ChangePasswordVo changePasswordVo;
	int i = 30;
	String phone;
	Gson gson = new Gson();
	/**
	 * Gson target type for ChangePasswordVo, built from a token subclass given this activity.
	 */
	Type type = new ChangePasswordTypeToken2(RegisterActivity.this).getType();
	private View.OnClickListener ClickListener = new RegisterClickListener(RegisterActivity.this);

	Handler handler = new RegisterHandler(RegisterActivity.this);

	private void initSMSSDK() {
		// The SDK must be set up with the app key and secret before the event handler is
		// registered.
		SMSSDK.initSDK(this, getResources().getString(R.string.SMS_APPKEY),
				getResources().getString(R.string.SMS_APPSECRET));
		EventHandler eh = new SmsEventHandler2(RegisterActivity.this);
		
		SMSSDK.registerEventHandler(eh);
	}

	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_forget_phone_edit_text = (EditText) findViewById(R.id.activity_forget_phone_edit_text);
		activity_forget_get_var_code_layout = (TextView) findViewById(R.id.activity_forget_get_var_code_layout);
		activity_forget_var_code_edit_text = (EditText) findViewById(R.id.activity_forget_var_code_edit_text);
		activity_forget_password_edit_text = (EditText) findViewById(R.id.activity_forget_password_edit_text);
		activity_forget_password_sure_edit_text = (EditText) findViewById(R.id.activity_forget_password_sure_edit_text);
		activity_send_button = (Button) findViewById(R.id.activity_send_button);
		activity_back.setOnClickListener(ClickListener);
		activity_forget_get_var_code_layout.setOnClickListener(ClickListener);
		activity_send_button.setOnClickListener(ClickListener);
		
		agree_image_layout = (LinearLayout) findViewById(R.id.agree_image_layout);
		agree_image_layout.setOnClickListener(ClickListener);
		agree_image = (ImageView) findViewById(R.id.agree_image);
		// The tag holds the agreement state as a Boolean and starts as true, so the agreement
		// counts as accepted until toggled.
		agree_image.setTag(true);
		
		user_agreement_layout = (LinearLayout) findViewById(R.id.user_agreement_layout);
		user_agreement_layout.setOnClickListener(ClickListener);
		
		// Runs last, after the views exist, so SDK events bound to this activity can reach its
		// fields.
		initSMSSDK();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		mContext = getApplicationContext();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes every handler registered with the SMS SDK, so the one from initSMSSDK gets no
		// events after this screen is gone.
		SMSSDK.unregisterAllEventHandler();
	}

	/**
	 * 返回键退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key-down closes the form; other keys keep their default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
