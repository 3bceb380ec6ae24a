/*
 * Screen for resetting a password with an SMS code. initViews binds the fields, registers
 * ClickListener on the back row, the get-code text and the submit button, and then sets up the SMS
 * SDK with SmsEventHandler. onDestroy removes the SMS handlers again. initUserInfo pre-fills the
 * phone box from the stored user. The click listener, handler and Type field are built with this
 * activity during construction.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.util.StringUtil;
import com.raltalor.cloud.android.vo.ChangePasswordVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;

public class ForgetPasswordActivity extends Activity {
	
	/** 倒计时 */
	int i = 30;

	
	private LinearLayout activity_forget_password_back;
	
	/**
	 * The inputs are package-private, so the listener and handler classes in this package can read
	 * them.
	 */
	EditText activity_forget_phone_edit_text;
	
	EditText activity_forget_var_code_edit_text;
	EditText activity_forget_password_edit_text;
	EditText activity_forget_password_sure_edit_text;
	
	/** 获取验证码 */
	TextView activity_forget_get_var_code_layout;
	/** 提交 */
	private Button activity_forget_send_button;
	
	Gson gson = new Gson();
	/**
	 * Generic type from ChangePasswordTypeToken, built during construction and paired with gson
	 * and changePasswordVo.
	 */
	Type type = new ChangePasswordTypeToken(this).getType();
	ChangePasswordVo changePasswordVo;
		
	
	LoadingProgressDialog loadingDialog;
	
	
	private UserInfo userInfo;
	/**
	 * Stored phone number, set by initUserInfo; it stays null when no user is stored.
	 */
	String phone;
	
	private View.OnClickListener ClickListener = new ForgetPasswordClickListener(this);
	
	Handler handler = new ForgetPasswordHandler(this);
	
	private void initViews(){
		activity_forget_password_back = (LinearLayout) findViewById(R.id.activity_forget_password_back);
		
		activity_forget_phone_edit_text = (EditText) findViewById(R.id.activity_forget_phone_edit_text);
		
		activity_forget_get_var_code_layout = (TextView) findViewById(R.id.activity_forget_get_var_code_layout);
		activity_forget_var_code_edit_text = (EditText) findViewById(R.id.activity_forget_var_code_edit_text);
		activity_forget_password_edit_text = (EditText) findViewById(R.id.activity_forget_password_edit_text);
		activity_forget_password_sure_edit_text = (EditText) findViewById(R.id.activity_forget_password_sure_edit_text);
		
		activity_forget_send_button = (Button) findViewById(R.id.activity_forget_send_button);
		
		activity_forget_password_back.setOnClickListener(ClickListener);
		
		activity_forget_get_var_code_layout.setOnClickListener(ClickListener);
		activity_forget_send_button.setOnClickListener(ClickListener);

		// SMS setup is the last step of initViews, so it runs once per onCreate.
		initSMSSDK();		
	}
	
	private void initSMSSDK(){
		// Initialises the SDK with the key and secret taken from string resources.
		SMSSDK.initSDK(this, getResources().getString(R.string.sms_key), getResources().getString(R.string.sms_password));
		// Paired with unregisterAllEventHandler in onDestroy.
		SMSSDK.registerEventHandler(new SmsEventHandler(this)); //注册短信回调
	}
	
	private void initUserInfo(){
		// Any failure while reading the stored user is printed and ignored, and the phone box
		// keeps its current content.
		try{
			userInfo = PreferencesUtil.getUserInfoBean();
			if(userInfo != null){
				phone = userInfo.getPhonenNmber();
				// A null or blank stored number clears the box; with no stored user at all, the
				// box is left untouched.
				if(phone != null && StringUtil.isNotBlank(phone)){
					activity_forget_phone_edit_text.setText(phone);
				}else{
					activity_forget_phone_edit_text.setText("");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		
		initViews();
		
		// Must follow initViews, because it writes into the phone EditText bound there.
		initUserInfo();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Removes the SMS event handlers registered in initSMSSDK.
		SMSSDK.unregisterAllEventHandler();
	}
	
	//　重写返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On key-down, Back finishes the screen; other keys fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
		
}
