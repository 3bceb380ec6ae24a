/*
 * Lets the user edit a nickname. onCreate takes the current UserInfo from the intent, and
 * initViews fills the input box with its name and wires the back and confirm rows to one listener.
 * asycData posts a new name to the server with the stored user cookie. It shows a loading view
 * while the request runs and hands the reply to NickNameCallback. Without a network it shows a
 * short toast and sends nothing.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

/**
 * 昵称修改页面
 * 
 *
 */
public class NickNameActivity extends Activity {
	/** 公用的Gson*/
	Gson gson = new Gson();
	/**
	 * Captures the CommonVO type through an anonymous TypeToken subclass, for use with the Gson
	 * instance above.
	 */
	Type type = new TypeToken<CommonVO>(){}.getType();
	private LinearLayout activity_back;
	private LinearLayout activity_ok;
	EditText activity_input_text;
	/**
	 * Set back to null at the start of every request in asycData.
	 */
	CommonVO commonVO;
	LoadingView loadingDialog;
	private UserInfo userInfo;

    private View.OnClickListener ClickListener = new NickNameClickListener(this);
    
    /** 提交修改*/
    final void asycData(String name){
        
        if(NetworkManager.isNetworkConnected()){

            commonVO = null;
			loadingDialog.show("正在加载...");
			// Asynchronous post to a relative URL with the user's cookie as a header; the response
			// goes to a callback built with this activity.
			OkHttpUtils.post()
			.url("register/updateNickName.jspx")
			.addParams("nickName", name)
			.buildWithHeader(PreferencesUtil.getUserCookie())
			.execute(new NickNameCallback(this));
			
        }else{
        	
            ToastUtil.showShort("修改名字失败：未连接网络");
        }
    }
    
	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		activity_ok = (LinearLayout) findViewById(R.id.activity_ok);
		activity_input_text = (EditText) findViewById(R.id.activity_input_text);
		activity_ok.setOnClickListener(ClickListener);

		// Prefills the current name, so the userInfo extra must have been read before this call.
		activity_input_text.setText(userInfo.getName());
	}
	
	Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting_nickname);
		mContext = getApplication();
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
		// Created before initViews so that asycData can always show it.
		if (loadingDialog == null)
			loadingDialog = new LoadingView(this);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the press of back is consumed, and it finishes the activity; other keys and the key
		// release go to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
