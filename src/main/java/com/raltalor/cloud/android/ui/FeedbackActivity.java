/*
 * Lets the user type feedback and submit it. The back view and send button both go through
 * FeedbackClickListener, which can use isAllowSend to reject blank input and asycData to post it.
 * The post carries the trimmed text and the stored user cookie, and FeedbackSubmitCallback
 * receives the reply.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.util.StringUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;

public class FeedbackActivity extends AppCompatActivity{
	
	Context mContext;
	LoadingProgressDialog loadingDialog;
	private LinearLayout feedback_back;
	private EditText personal_feedback_edit_text;
	private EditText personal_feedback_user_phone;
	private Button personal_feedback_send_button;
	
	CommonVO responseVo;
	Gson gson = new Gson(); 
	/**
	 * Gson target type for a CommonVO response.
	 */
	Type  type= new TypeToken<CommonVO>() {}.getType();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		mContext = getApplicationContext();
		if (loadingDialog == null) {
			loadingDialog = new LoadingProgressDialog(this);
		}
    	initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	private View.OnClickListener ClickListener = new FeedbackClickListener(this);

	private void initViews(){
		feedback_back = (LinearLayout) findViewById(R.id.feedback_back);
		personal_feedback_edit_text = (EditText) findViewById(R.id.personal_feedback_edit_text);
		personal_feedback_user_phone = (EditText) findViewById(R.id.personal_feedback_user_phone);
		personal_feedback_send_button = (Button) findViewById(R.id.personal_feedback_send_button);
		feedback_back.setOnClickListener(ClickListener);
		personal_feedback_send_button.setOnClickListener(ClickListener);
	}
	
	/**
	 * Trims the text before testing it, so whitespace-only input such as "   " becomes "" and is
	 * rejected with a toast and a false result.
	 */
	final boolean  isAllowSend(){
		boolean result =false;
		String feedback_content = personal_feedback_edit_text.getText().toString().trim();
		if(StringUtil.isBlank(feedback_content)){
			Toast.makeText(mContext, "意见不能为空", Toast.LENGTH_SHORT).show();
		}else{
			result=true;
		}
		return result;
	}

	final void asycData() {
		// Without a network connection no request is made and only a toast is shown.
		if(NetworkManager.isNetworkConnected()){
			loadingDialog.show();
			String content = personal_feedback_edit_text.getText().toString().trim();
			// Posts the trimmed content again, with the "file" field sent as an empty value, to a
			// relative URL.
			OkHttpUtils.post()
		    .url("common/personalCenter/opinion.jspx")
		    .addParams("content", content)
		    .addParams("file", "")
			.buildWithHeader(PreferencesUtil.getUserCookie())
			.execute(new FeedbackSubmitCallback(this));
		}else{
			Toast.makeText(getApplicationContext(), "未连接网络,无法提交！", Toast.LENGTH_SHORT).show();
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 退回
		boolean result = false;
		// A back key press finishes the screen, and other keys use the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			this.finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
