/*
 * Settings screen whose rows and sign-out button all go to one shared click listener, with two
 * full-screen popups opened on demand. Each popup builder dismisses any earlier instance before
 * creating a new one, so at most one of each kind is held in its field. onDestroy dismisses both
 * so they do not outlive the window. The back key closes the contact popup first and finishes the
 * activity only when none is held.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltalor.cloud.android.R;

public class SettingActivity extends AppCompatActivity{


	Context mContext;

	/** 获取LayoutInflater实例 */
	private LayoutInflater mLayoutInflater;

	/**
	 * Listener for the main screen rows; each popup gets its own listener, so its buttons are
	 * handled apart from the page rows.
	 */
	private View.OnClickListener ClickListener = new SettingClickListener(this);
	private LinearLayout sign_out_cancle_layout;
	private LinearLayout sign_out_ok_layout;
	private View.OnClickListener signOutClickListener = new SignOutClickListener4(this);


	/**
	 * 清除缓存PopupWindow
	 */
	PopupWindow mSignOutPopupWindow;

	private LinearLayout activity_setting_back;
	private LinearLayout personal_setting_update_password_layout;
	private LinearLayout personal_setting_user_agreement_layout;
	private LinearLayout personal_setting_about_layout;
	private LinearLayout personal_setting_contact_layout;

	private LinearLayout contact_us_cancle_layout;
	private LinearLayout popwindow_contact_us_technical_phone;
	private Button activity_personal_sign_out_button;
	private View.OnClickListener mOperationClickListener = new ContactClickListener(this);

	/**
	 * 联系我们PopupWindow
	 */
	PopupWindow mContactPopupWindow;


	/**
	 * 处理清除缓存的弹出框
	 */
	final void createClearCachePopupWindow() {

		// 一个自定义的布局，作为显示的内容
		View contentView = View.inflate(mContext, R.layout.popwindow_common_affirm, null);
		// Replacing a popup without dismissing it would leave the old window on screen with no
		// reference left to close it.
		if (mSignOutPopupWindow != null) {
			mSignOutPopupWindow.dismiss();
			mSignOutPopupWindow = null;
		}
		// 创建PopupWindow实例
		mSignOutPopupWindow = new PopupWindow(contentView, -1, -1);

		// The popup was sized -1 by -1, the MATCH_PARENT value, so it covers the whole window.
		mSignOutPopupWindow.setOutsideTouchable(false);
		mSignOutPopupWindow.setFocusable(true);

		// Anchored to personal_setting_layout, which must exist in activity_setting; the buttons
		// are looked up in contentView because they belong to the popup layout, not the activity.
		mSignOutPopupWindow.showAtLocation((View) findViewById(R.id.personal_setting_layout), Gravity.CENTER, 0, 0);

		sign_out_cancle_layout = (LinearLayout) contentView.findViewById(R.id.sign_out_cancle_layout);
		sign_out_ok_layout = (LinearLayout) contentView.findViewById(R.id.sign_out_ok_layout);

		sign_out_cancle_layout.setOnClickListener(signOutClickListener);
		sign_out_ok_layout.setOnClickListener(signOutClickListener);

	}

	/**
	 * 处理关于联系我们的弹出框
	 */
	final void createContactPopupWindow() {
		// 一个自定义的布局，作为显示的内容
		View contentView = mLayoutInflater.inflate(R.layout.popwindow_task_flyer_setting_contact_us, null);
		// Uses mLayoutInflater, which is set in onCreate, so this must not run before onCreate; an
		// earlier contact popup is dismissed first, as in createClearCachePopupWindow.
		if (mContactPopupWindow != null) {
			mContactPopupWindow.dismiss();
			mContactPopupWindow = null;
		}

		// 创建PopupWindow实例
		mContactPopupWindow = new PopupWindow(contentView, -1, -1);

		mContactPopupWindow.setOutsideTouchable(false);
		mContactPopupWindow.setFocusable(true);

		mContactPopupWindow.showAtLocation((View) findViewById(R.id.personal_setting_layout), Gravity.CENTER, 0, 0);

		contact_us_cancle_layout = (LinearLayout) contentView.findViewById(R.id.contact_us_cancle_layout);
		popwindow_contact_us_technical_phone = (LinearLayout) contentView.findViewById(R.id.popwindow_contact_us_technical_phone);

		// The cancel row and the technical-phone row share one listener instance.
		contact_us_cancle_layout.setOnClickListener(mOperationClickListener);
		popwindow_contact_us_technical_phone.setOnClickListener(mOperationClickListener);
	}

	/**
	 * Must run after setContentView, or every lookup here returns null and the listener calls
	 * fail.
	 */
	private void initViews() {
		activity_setting_back = (LinearLayout)findViewById(R.id.activity_setting_back);
		personal_setting_update_password_layout = (LinearLayout)findViewById(R.id.personal_setting_update_password_layout);
		personal_setting_user_agreement_layout = (LinearLayout)findViewById(R.id.personal_setting_user_agreement_layout);
		personal_setting_about_layout = (LinearLayout)findViewById(R.id.personal_setting_about_layout);
		personal_setting_contact_layout = (LinearLayout)findViewById(R.id.personal_setting_contact_layout);
		activity_setting_back.setOnClickListener(ClickListener);
		personal_setting_user_agreement_layout.setOnClickListener(ClickListener);
		personal_setting_update_password_layout.setOnClickListener(ClickListener);
		personal_setting_about_layout.setOnClickListener(ClickListener);
		personal_setting_contact_layout.setOnClickListener(ClickListener);
		activity_personal_sign_out_button = (Button)findViewById(R.id.activity_personal_sign_out_button);
		activity_personal_sign_out_button.setOnClickListener(ClickListener);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Application context, used by createClearCachePopupWindow to inflate the confirm layout.
		mContext = getApplication();
		// The system inflater is obtained once here and reused by createContactPopupWindow.
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps no popup window attached after the activity is gone.
		if (mSignOutPopupWindow != null) {
			mSignOutPopupWindow.dismiss();
			mSignOutPopupWindow = null;
		}
		if (mContactPopupWindow != null) {
			mContactPopupWindow.dismiss();
			mContactPopupWindow = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Only the contact popup is checked: if its field is set, back dismisses it and keeps
			// the activity; otherwise the activity finishes. Either way the key is consumed by
			// returning true.
			if (mContactPopupWindow != null) {
				mContactPopupWindow.dismiss();
				mContactPopupWindow = null;
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
