/*
 * Activity that shows the QR codes linked to one plant order, lets the user add more and submits
 * the whole list back to the server. onCreate reads the isQrCode and plantOrderId extras and
 * builds the views. When isQrCode is "0" it posts plantOrderId to getQrCodeList.jspx; otherwise it
 * shows the empty placeholder. Results returned with request code 0 carry one scanned string, and
 * results with request code 1 carry a list of picked entries; both are appended to qrInfoList.
 * That one list is bound to the list adapter and serialized by asycSendData, so what is shown is
 * what gets sent.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.TaskViewQrListAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.QrInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.QrInfoVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderTaskDetailQrActivity extends Activity {
	Context mContext;
	private LinearLayout activity_back,activity_qr;
	private Button activity_send_button,activity_select_button; 
	private ListView qr_listview;
	private LayoutInflater mInflater;
	private LinearLayout data_null_layout_flyer;
	private ImageView data_null_ico_flyer;
	private TextView data_null_text_flyer;
	TaskViewQrListAdapter taskViewQrListAdapter;
	/**
	 * Null until the first load or the first result, then reused; additions go into this same list
	 * object so the adapter and the submit step both see them.
	 */
	List<QrInfo> qrInfoList;
	QrInfoVo qrGetInfoVo;
	CommonVO commonVO;
	Gson gson = new Gson();
	Type type = new OrderTaskQrTypeToken(this).getType();
	Type commonType = new OrderTaskQrCommonTypeToken(this).getType();
	LoadingProgressDialog loadingDialog;
	/**
	 * Default only; onCreate overwrites it with the intent extra.
	 */
	private String isQrCode = "1";
	private String plantOrderId = "";
	/**
	 * Request codes that let onActivityResult tell a scan result (0) from a selection result (1).
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	/**
	 * Extra key under which a scan result carries the decoded text.
	 */
	private static final String DECODED_CONTENT_KEY = "contentData";
	private static final int SELECT_CODE = 1;
	View.OnClickListener EditClickListener = new  OrderTaskDetailQrItemClickListener(this);
	
		/**
		 * One listener serves the back layout, the QR layout, both buttons and the placeholder
		 * layout.
		 */
		private View.OnClickListener ClickListener = new OrderTaskDetailQrClickListener(this);
		
		private String sendqrCodeList = "";
		
		/**
		 * 获取关联二维码data列表信息
		 */
		 private void asycQrData() {
			// When offline nothing is sent and the current list and screen stay as they are; only
			// a short toast appears.
			if (NetworkManager.isNetworkConnected()) {
				qrGetInfoVo = null;
						// The dialog is created in onCreate, so this method must not run before
						// onCreate.
						loadingDialog.show("正在加载...");
						// Posts plantOrderId with the stored user cookie as a header; the
						// QrInfoLoadCallback bound to this activity receives the response.
						OkHttpUtils
							.post()
							.url("exptech/authen/plantOrder/getQrCodeList.jspx")
							.addParams("plantOrderId", plantOrderId)
							.buildWithHeader(PreferencesUtil.getUserCookie())
							.execute(new QrInfoLoadCallback(this)); 
			} else {
				ToastUtil.showShort( "未连接网络");
			}
		}
		final void asycSendData() {
			if (NetworkManager.isNetworkConnected()) {
				commonVO = null;
						//将对象转换成json String
				sendqrCodeList = gson.toJson(qrInfoList);
						loadingDialog.show("正在提交数据...");
						// Same plantOrderId parameter as the load request, plus the serialized
						// list under qrCodeList, to a different endpoint.
						OkHttpUtils
							.post()
							.url("exptech/authen/plantOrder/getQrCode.jspx")
							.addParams("plantOrderId", plantOrderId)
							.addParams("qrCodeList",sendqrCodeList )
							.buildWithHeader(PreferencesUtil.getUserCookie())
							.execute(new QrSubmitCallback(this)); 
			} else {
				ToastUtil.showShort( "未连接网络");
			}
		}
		final void iniQrAdapter(){
			// Null and empty lists are handled alike and show the no-data placeholder instead of
			// an adapter.
			if (qrInfoList == null || qrInfoList.size() <= 0) {
				//列表没有数据，显示该view
				viewNoDataLayout();
			} else {
				// 隐藏无数据页
				data_null_layout_flyer.setVisibility(View.GONE);
				// Each call builds a new adapter over the shared list object rather than a copy.
				taskViewQrListAdapter = new OrderTaskDetailQrAdapter(this, mContext, qrInfoList);
				qr_listview.setAdapter(taskViewQrListAdapter);
				// A null divider removes the separator lines between rows.
				qr_listview.setDivider(null);
			}
		}
	/**
	 * 初始化控件
	 */
	private void initViews() {  
		activity_back = (LinearLayout) findViewById(R.id.activity_back_layout);
		activity_back.setOnClickListener(ClickListener);  
		activity_qr  = (LinearLayout) findViewById(R.id.activity_qr_layout);
		qr_listview = (ListView) findViewById(R.id.qr_listview);
		activity_send_button  = (Button) findViewById(R.id.activity_send_button);
		activity_select_button  = (Button) findViewById(R.id.activity_select_button);
		
		data_null_layout_flyer = (LinearLayout) findViewById(R.id.data_null_layout_flyer);
		data_null_ico_flyer = (ImageView) findViewById(R.id.data_null_ico_flyer);
		data_null_text_flyer = (TextView) findViewById(R.id.data_null_text_flyer);
		
		// Set after all views are found, so every clickable view shares the single ClickListener.
		activity_qr.setOnClickListener(ClickListener);
		activity_send_button.setOnClickListener(ClickListener);
		activity_select_button.setOnClickListener(ClickListener);
	}
	
/**
 * 网络无连接（刷新）
 */
private void viewNoConnectLayout() {
	// 网络不给力
	data_null_layout_flyer.setVisibility(View.VISIBLE);
	// The network-error text asks the user to tap the screen; the tap is handled by ClickListener,
	// which is attached just below.
	data_null_text_flyer.setText("网络不给力，点击屏幕重试");
	data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_data_net_error));
	// 为网络不给力布局添加监听
	data_null_layout_flyer.setOnClickListener(ClickListener);
}	
/**
 * 数据为空（刷新）
 */
final void viewNoDataLayout() {
	// 暂无数据
	data_null_layout_flyer.setVisibility(View.VISIBLE);
	// Shown both when the list is empty and when isQrCode is not "0" at start-up.
	data_null_text_flyer.setText("暂无数据");
	data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_video_fayer));
	// 为暂无数据布局添加监听
	data_null_layout_flyer.setOnClickListener(ClickListener);
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Consumes the back key on its down event and closes the screen; other keys fall through to
	// the default handling.
	if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
		finish();
		return true;
	}
	return super.onKeyDown(keyCode, event);
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_detail_qr);
	// The application context is kept and handed to the list adapter.
	mContext = this.getApplicationContext();
	mInflater = LayoutInflater.from(mContext);
	//创建加载dialog对象
	if (loadingDialog == null) {
		loadingDialog = new LoadingProgressDialog(this);
	}
	// Both extras are read as Serializable values and cast to String.
	isQrCode = (String)getIntent().getSerializableExtra("isQrCode");
	// initViews must run before the branch that follows, because both paths touch the placeholder
	// views.
	plantOrderId = (String)getIntent().getSerializableExtra("plantOrderId");
	//初始化控件
	initViews();
	//isQrCode，如果有，要展示关联二维码
	if (isQrCode.equals("0")) {
		//获取数据，因为关联了二维码，说明已经存在二维码data
		asycQrData();
	} else {
		//数据为空
		viewNoDataLayout();
	}
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	//处理扫描结果（在界面上显示）： 
	if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
		 // A result that has no intent adds nothing.
		 if (null != data) {
		     String content = data.getStringExtra(DECODED_CONTENT_KEY);
		     //时间戳
    		 String datetime = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
	    	  //将datetime  content放入对象中  加入到qrInfoList去，qrInfoList为新的二维码列表
	    	  QrInfo qrinfo = new QrInfo();
	    	  // Each scanned entry is stamped with the local time in the "yyyy-MM-dd HH:mm:ss"
	    	  // pattern, a 19-character string.
	    	  qrinfo.setCreateDate(datetime);
	    	  qrinfo.setContent(content);
	    	  //如果有记录，直接加入到List中，如果没有，创建后加入
	    	  if (qrInfoList == null) {
	    		  //第一次扫描
	    		  qrInfoList = new ArrayList<QrInfo>();
	    		  // First result, so there is no adapter yet; iniQrAdapter binds one to the new
	    		  // list.
	    		  qrInfoList.add(qrinfo);
	    		  //隐藏覆盖的view
	    		  data_null_layout_flyer.setVisibility(View.GONE);
		    	  //初始化qr信息列表，
	    		  iniQrAdapter();
	    		  
	    	  } else if (qrInfoList.size() == 0) {
	    		  //qrInfoList不为null，但size = 0;
	    		  qrInfoList.add(qrinfo);
	    		  //隐藏覆盖的view
	    		  data_null_layout_flyer.setVisibility(View.GONE);
		    	  //为adapter更新数据
	    		  if (taskViewQrListAdapter == null) {
	    			  //初始化qr信息列表，为新的adapter更新数据
	    			  iniQrAdapter();
	    		  } else {
		    		  //为adapter更新数据
		    		  taskViewQrListAdapter.notifyDataSetChanged();
	    		  }
	    	  } else if (qrInfoList.size() > 0) {
	    		  // The placeholder is already hidden here; the list grows from n to n+1 and the
	    		  // existing adapter is notified.
	    		  qrInfoList.add(qrinfo);
	    		  //为adapter更新数据
	    		  if (taskViewQrListAdapter == null) {
	    			  //初始化qr信息列表，为新的adapter更新数据
	    			  iniQrAdapter();
	    		  } else {
		    		  //为adapter更新数据
		    		  taskViewQrListAdapter.notifyDataSetChanged();
	    		  }
	    	  }
		 }
	}	 else if (requestCode == SELECT_CODE && resultCode == RESULT_OK) {
		 // A selection result brings a whole list under selectedQrInfo; an empty list leaves the
		 // screen unchanged.
		 List<QrInfo> selectQrInfoList = (List<QrInfo>)data.getSerializableExtra("selectedQrInfo");
		 if (selectQrInfoList.size() > 0) {
	    	  // 如果有记录，直接加入到List中，如果没有，创建后加入
			  if (qrInfoList == null) {
	    		  // 第一次添加
				qrInfoList = new ArrayList<QrInfo>();
				// addAll appends every picked entry, so picking three items on a screen showing
				// two gives five rows.
				qrInfoList.addAll(selectQrInfoList);
				  //隐藏覆盖的view
				data_null_layout_flyer.setVisibility(View.GONE);
		    	  //初始化qr信息列表，
				iniQrAdapter();
	    	  } else if (qrInfoList.size() == 0) {
				// qrInfoList不为null，但size = 0;
	    		  qrInfoList.addAll(selectQrInfoList);
				//隐藏覆盖的view
				data_null_layout_flyer.setVisibility(View.GONE);
		    	  //为adapter更新数据
	    		  if (taskViewQrListAdapter == null) {
	    			  //初始化qr信息列表，为新的adapter更新数据
	    			  iniQrAdapter();
	    		  } else {
		    		  //为adapter更新数据
		    		  taskViewQrListAdapter.notifyDataSetChanged();
	    		  }
	    	  } else if (qrInfoList.size() > 0) {
				qrInfoList.addAll(selectQrInfoList);
	    		  //为adapter更新数据
	    		  if (taskViewQrListAdapter == null) {
	    			  //初始化qr信息列表，为新的adapter更新数据
	    			  iniQrAdapter();
	    		  } else {
		    		  //为adapter更新数据
		    		  taskViewQrListAdapter.notifyDataSetChanged();
	    		  }
	    	  }
		 }
	}
	
}

@Override
protected void onDestroy() {
	// No extra cleanup beyond the framework's own.
	super.onDestroy();
	
}}
