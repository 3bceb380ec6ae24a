/*
 * Lists the past flight tracks of one plant order. onCreate reads the order id and plot list from
 * the intent, builds the views and calls netList. netList either posts the order id with the saved
 * cookie to the history endpoint or shows the no-network layout. The reply goes to
 * TaskFlyerMonitorHistoryCallback, and initUavAirLineListView then shows mNetData in the list or
 * the no-data layout. Both empty layouts attach the shared ClickListener to the whole placeholder.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UavHistoryAirLineAdapter;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TaskFlyerMonitorHistoryActivity extends AppCompatActivity{


	Gson gson = new Gson();
	LoadingProgressDialog loadingDialog;
	/**
	 * Gson target type for the history list reply, taken from
	 * MonitorUavHistoryAirLineListTypeToken.
	 */
	Type monitorUavHistoryAirLineListType = new MonitorUavHistoryAirLineListTypeToken(this).getType();




	/**
	 * Rows for the list; initUavAirLineListView reads it, so it must be filled before that call.
	 */
	List<MonitorUavHistoryAirLineInfo> mNetData = new ArrayList<>();
	private UavHistoryAirLineAdapter mUavHistoryAirLineAdapter = null;

	Intent intent;

	String plantOrderId = "";

	MonitorUavHistoryAirLineListVo monitorUavHistoryAirLineListVo;

	private View.OnClickListener ClickListener =  new TaskFlyerMonitorHistoryClickListener(this);


	private LinearLayout monitor_history_activity_back, monitor_history_null_layout, add_control_layout;
	private ListView monitor_history_list;
	private ImageView monitor_history_null_ico;
	private TextView monitor_history_null_text;

	Bundle bundle = new Bundle();
	String bigType = "1";


	final void initUavAirLineListView() {

		// A new adapter is created on every call; dividers are removed by passing null, and item
		// taps go to TaskFlyerMonitorHistoryItemClickListener.
		if (mNetData.size() > 0) {
			monitor_history_null_layout.setVisibility(View.GONE);

			mUavHistoryAirLineAdapter = new UavHistoryAirLineAdapter(mContext, mNetData);
			monitor_history_list.setAdapter(mUavHistoryAirLineAdapter);
			monitor_history_list.setDivider(null);
			monitor_history_list.setOnItemClickListener(new TaskFlyerMonitorHistoryItemClickListener(this));

		} else {
			viewNoDataLayout();
		}
	}


	/**
	 * Application context from onCreate, passed to the adapter.
	 */
	Context mContext;


	private void initView() {
		monitor_history_activity_back = (LinearLayout) findViewById(R.id.monitor_history_activity_back);
		monitor_history_activity_back.setOnClickListener(ClickListener);

		monitor_history_null_layout = (LinearLayout) findViewById(R.id.monitor_history_null_layout);
		monitor_history_null_ico = (ImageView) findViewById(R.id.monitor_history_null_ico);
		monitor_history_null_text = (TextView) findViewById(R.id.monitor_history_null_text);

		monitor_history_list = (ListView) findViewById(R.id.monitor_history_list);


		add_control_layout = (LinearLayout) findViewById(R.id.add_control_layout);
		add_control_layout.setOnClickListener(ClickListener);


	}

	/**
	 * 联网加载
	 */
	final void netList(){

		if (NetworkManager.isNetworkConnected()) {

			loadingDialog.show();
			// Cleared before the request, so the field holds no earlier reply while the new one is
			// pending.
			monitorUavHistoryAirLineListVo = null;
			// The order id is sent as plantOrderId, and buildWithHeader attaches the cookie stored
			// by PreferencesUtil.
			OkHttpUtils.post()
					.url("exptech/plantOrder/queryhisfly.jspx")
					.addParams("plantOrderId", plantOrderId)
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new TaskFlyerMonitorHistoryCallback(this));

		} else {
			viewNoConnectLayout();
		}

	}


	/**
	 * 无网络情况
	 */
	private void viewNoConnectLayout() {
		// Placeholder shown with the no_net icon; the whole placeholder becomes clickable.
		monitor_history_null_layout.setVisibility(View.VISIBLE);
		monitor_history_null_text.setText("网络不给力，点击屏幕重试");
		monitor_history_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.no_net));
		monitor_history_null_layout.setOnClickListener(ClickListener);
	}

	/**
	 * 无数据
	 */
	private void viewNoDataLayout() {

		// Same placeholder as the no-network case, with the no_data icon and text.
		monitor_history_null_layout.setVisibility(View.VISIBLE);
		monitor_history_null_text.setText("没有查询到相关轨迹，点击屏幕重试");
		monitor_history_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.no_data));
		monitor_history_null_layout.setOnClickListener(ClickListener);
	}

	ArrayList<LandInfo> plotList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_flyer_monitor_history);
		mContext = getApplicationContext();
		// getSerializableExtra gives null when the key is absent, which replaces the "" default.
		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
		plotList = (ArrayList<LandInfo>) getIntent().getSerializableExtra("plotList");

		// The dialog must exist before netList, which shows it when online.
		loadingDialog = new LoadingProgressDialog(this);
		initView();
		netList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			finish();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
