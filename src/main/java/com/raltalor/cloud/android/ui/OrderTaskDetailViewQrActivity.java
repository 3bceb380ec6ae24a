/*
 * Read-only screen listing the QR codes linked to one plant order. onCreate reads plantOrderId,
 * builds the views and starts the load at once, posting to the same getQrCodeList.jspx endpoint as
 * the editing screen. When offline it shows a network-error placeholder instead. iniQrAdapter
 * binds qrInfoList to a list adapter, or shows the no-data placeholder when the list is null or
 * empty. Both placeholders take ClickListener, so a tap on either reaches the same handler.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.TaskViewQrListAdapter;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.QrInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.QrInfoVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;
import java.util.List;

public class OrderTaskDetailViewQrActivity extends Activity {
	Context mContext;
	private LinearLayout activity_back;
	private ListView qr_listview;
	private LinearLayout data_null_layout_flyer;
	private ImageView data_null_ico_flyer;
	private TextView data_null_text_flyer;
	private TaskViewQrListAdapter taskViewQrListAdapter;
	List<QrInfo> qrInfoList;
	QrInfoVo qrGetInfoVo;
	Gson gson = new Gson();
	Type type = new QrInfoVoTypeToken(this).getType();
	LoadingProgressDialog loadingDialog;
	private String plantOrderId = "";
	/**
	 * Built at field initialization with this activity, before onCreate runs.
	 */
	View.OnClickListener ViewClickListener = new  OrderTaskDetailViewQrItemClickListener(this);
	
		private View.OnClickListener ClickListener = new OrderTaskDetailViewClickListener(this);
		final void asycQrData() {
			// Offline, no request is made; the placeholder with its retry text is shown instead.
			if (NetworkManager.isNetworkConnected()) {
				qrGetInfoVo = null;
						// The dialog created in onCreate must already exist here.
						loadingDialog.show("正在加载...");
						// Same endpoint and parameters as the editing screen, but the response
						// goes to QrViewInfoCallback.
						OkHttpUtils
							.post()
							.url("exptech/authen/plantOrder/getQrCodeList.jspx")
							.addParams("plantOrderId", plantOrderId)
							.buildWithHeader(PreferencesUtil.getUserCookie())
							.execute(new QrViewInfoCallback(this)); 
			} else {
				//网络不给力
				viewNoConnectLayout();
			}
		}
		final void iniQrAdapter(){
			// Null and empty lists both fall back to the placeholder.
			if (qrInfoList == null || qrInfoList.size() <= 0) {
				//列表没有数据，显示该view
				viewNoDataLayout();
			} else {
				data_null_layout_flyer.setVisibility(View.GONE);
				// A new adapter is created on every call, over the current qrInfoList.
				taskViewQrListAdapter = new OrderTaskDetailViewQrAdapter(this, mContext, qrInfoList);
				qr_listview.setAdapter(taskViewQrListAdapter);
				qr_listview.setDivider(null);
			}
		}
	/**
	 * 初始化控件
	 */
	private void initViews() {  
		activity_back = (LinearLayout) findViewById(R.id.activity_back_layout);
		activity_back.setOnClickListener(ClickListener);  
		qr_listview = (ListView) findViewById(R.id.qr_listview);
		data_null_layout_flyer = (LinearLayout) findViewById(R.id.data_null_layout_flyer);
		data_null_ico_flyer = (ImageView) findViewById(R.id.data_null_ico_flyer);
		data_null_text_flyer = (TextView) findViewById(R.id.data_null_text_flyer);
	}
	
/**
 * 网络无连接（刷新）
 */
private void viewNoConnectLayout() {
	// 网络不给力
	data_null_layout_flyer.setVisibility(View.VISIBLE);
	data_null_text_flyer.setText("网络不给力，点击屏幕重试");
	data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_data_net_error));
	// 为网络不给力布局添加监听
	data_null_layout_flyer.setOnClickListener(ClickListener);
}	
/**
 * 数据为空（刷新） 
 */
final void viewNoDataLayout() {
	// 暂无数据，点击屏幕重试
	data_null_layout_flyer.setVisibility(View.VISIBLE);
	// Unlike the editing screen, the empty text also asks the user to tap and retry.
	data_null_text_flyer.setText("暂无数据，点击屏幕重试");
	data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_video_fayer));
	// 为暂无数据布局添加监听
	data_null_layout_flyer.setOnClickListener(ClickListener);
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back closes the screen on its down event and is consumed.
	if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
		finish();
		return true;
	}
	return super.onKeyDown(keyCode, event);
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_detail_view_qr);
	mContext = this.getApplicationContext();
	//创建加载dialog对象
	if (loadingDialog == null) {
		loadingDialog = new LoadingProgressDialog(this);
	}
	// Read as a Serializable extra and cast to String; it replaces the empty default.
	plantOrderId = (String)getIntent().getSerializableExtra("plantOrderId");
	//初始化控件
	initViews();
	// Called last, so the dialog and the views it uses are already in place.
	asycQrData();
}
@Override
protected void onDestroy() {
	super.onDestroy();
}
}
