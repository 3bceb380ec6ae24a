/*
 * Shows the complaint text of one order. onCreate reads the order id from the "plantOrderId"
 * extra, binds the two views and posts the id to the complaint endpoint with the user cookie. The
 * callback stores the reply and writes the first entry's remark into the text view. The loading
 * dialog opened before the request is closed in onLoadingFinished, and both the back button and
 * the back key finish the screen.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.ComplaintInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.ComplaintInfoVo;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

public class OrderDetailComplaintActivity extends Activity {


	ComplaintInfoVo complaintInfoVo;

	private LinearLayout activity_back;
	private TextView activity_content_edittext;
	LoadingView loadingDialog;
	/**
	 * Starts as "", but onCreate replaces it with the extra, which is null if the caller sent
	 * none.
	 */
	private String plantOrderId = "";

	Gson gson = new Gson();
	Type commonType = new TypeToken<CommonVO>() {}.getType();

	private View.OnClickListener ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.activity_back:
				finish();
				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail_complaint);
		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}
		// 获取跳转intent数据
		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
		// 初始化View
		initViews();
		asycData();

	}

	/**
	 * Offline, only a toast shows and the text keeps its layout value.
	 */
	private void asycData() {
		if (NetworkManager.isNetworkConnected()) {
			loadingDialog.show();
			OkHttpUtils.post().url("exptech/plantOrder/getComplaint.jspx").addParams("plantOrderId", plantOrderId)
					.buildWithHeader(PreferencesUtil.getUserCookie()).execute(new ComplaintCallback(this));
		} else {
			ToastUtil.showShort("未连接网络,无法查询");
		}

	}

	/**
	 * Every failure path only shows a toast; the text view is left as laid out.
	 */
	class ComplaintCallback extends JsonCallBack2<ComplaintInfoVo> {

		ComplaintCallback(Context c) {
			super(ComplaintCallback.class, c);
		}

		@Override
		protected void onReadDeserialized(ComplaintInfoVo t) {
			complaintInfoVo = t;

			iniData();
		}

		@Override
		protected void onReadGone() {
			// complaintInfoVo is only set on success: a failure has no reply object to read
			ToastUtil.showShort("获取申诉信息失败");

		}

		@Override
		protected void onErrorCall() {
			ToastUtil.showShort("无法连接到服务器：请求超时");
		}

		@Override
		protected void onLoadingFinished() {
			loadingDialog.hide();
		}

		@Override
		protected void onTokenError() {
			ToastUtil.showShort("获取申诉信息失败");
		}

	}

	final void iniData() {
		// Only the first complaint entry is shown; result and datas must be non-null and datas
		// non-empty, since get(0) throws IndexOutOfBoundsException on an empty list.
		ComplaintInfo complaintInfo = complaintInfoVo.getResult().getDatas().get(0);
		if (complaintInfo != null) {

			// An empty remark keeps the layout's text.
			if (!"".equals(complaintInfo.getRemark())) {
				activity_content_edittext.setText(complaintInfo.getRemark());
			}
		}
	}

	private void initViews() {

		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);

		activity_content_edittext = (TextView) findViewById(R.id.activity_content_edittext);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
}
