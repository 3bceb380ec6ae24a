/*
 * Shows a flyer picker for one box. It uses the same first-page and next-page loading as the box
 * list, fetching 10 rows first and then 5 at a time after the last row's createDate. It reads the
 * box id from the "boxId" extra, and asycEditData posts that box id together with a chosen flyer's
 * id. activitySend returns mNetList.get(selectedIndex) under "selectedFlyerInfo" with RESULT_OK,
 * which ManageEquipActivity reads in its SELECTFLYER branch. The row click listener set in
 * iniListAdapter is handed this activity.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.FlyerConListViewAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.FlyerInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 为机箱指派飞手
 */
public class ManageEquipConFlyerActivity extends Activity {
	
	/**
	 * 加载列表时加载的条目数
	 */
	public static final int LOAD_ITEM_COUNT = 5;

	/**
	 * 刷新列表时加载的条目数
	 */
	public static final String REFRESH_ITEM_COUNT = "10";	
	
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	Context mContext;
	
	public PullToRefreshListView pull_refresh_list;
	/**
	 * The rows on screen, shared with the adapter; they are replaced or appended to in place by
	 * initRefreshListView.
	 */
	ArrayList<FlyerInfo> mNetList = new ArrayList<FlyerInfo>();
	/**
	 * The latest batch of flyers, merged into mNetList by initRefreshListView.
	 */
	ArrayList<FlyerInfo> mNetData = new ArrayList<FlyerInfo>();
	private FlyerConListViewAdapter flyerListViewAdapter;
	boolean mIsRefresh = true;
	private boolean hasMoreData = true;
	private ListView mListView;
	
	// 联网回调
	private int startNum = LOAD_ITEM_COUNT;
	Gson gson = new Gson();
	FlyerInfoListVo flyerInfoListVo;
	Type flyerInfoListVoType = new ManageEquipConFlyerListType(this).getType();
	CommonVO commonVO;
	Type commonVOType = new ManageEquipConFlyerCommonType(this).getType();

	LoadingView loadingView;

	private LinearLayout data_null_layout;
	private ImageView data_null_ico;
	private TextView data_null_text;
	
	private LinearLayout activity_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_equip_con_flyer);
		mContext = getApplicationContext();
		if (loadingView == null) {
			loadingView = new LoadingView(this);
		}
		// 传递参数，取值为机箱标识
		boxId = (String)this.getIntent().getSerializableExtra("boxId");
		initViews();
		initListView();
	}

	// 初始化界面
	private void initViews() {
		// 导航栏
		activity_back = (LinearLayout)findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		
		// 无数据
		data_null_layout = (LinearLayout)findViewById(R.id.data_null_layout);
		data_null_ico = (ImageView)findViewById(R.id.data_null_ico);
		data_null_text = (TextView)findViewById(R.id.data_null_text);
		
		// 刷新
		pull_refresh_list = (PullToRefreshListView) findViewById(R.id.manage_equip_pull_refresh_list);
	}

	/**
	 * 处理刷新列表
	 */
	final void initRefreshListView() {
		// Same merge rules as the box list: refresh replaces the rows, an empty first page shows
		// the no-data layout, and an empty appended page turns off further loading.
		if (mIsRefresh) {
			if (!mNetList.isEmpty())
				mNetList.clear();
			mNetList.addAll(mNetData);
			if (mNetList.isEmpty()) {
				viewNoDataLayout();
				flyerListViewAdapter.notifyDataSetChanged();
				pull_refresh_list.onPullDownRefreshComplete();
				pull_refresh_list.onPullUpRefreshComplete();
				return;
			}
			
			data_null_layout.setVisibility(View.GONE);
		} else {
			if (mNetData.isEmpty()) {
				hasMoreData = false;
			} else {
				mNetList.addAll(mNetData);
			}
		}
		flyerListViewAdapter.notifyDataSetChanged();
		pull_refresh_list.onPullDownRefreshComplete();
		pull_refresh_list.onPullUpRefreshComplete();
		pull_refresh_list.setHasMoreData(hasMoreData);
		hasMoreData = true;
		setLastUpdateTime();
	}
	
	// 联网获数据
	final void asycData(){
		if (!NetworkManager.isNetworkConnected()) {
			loadingView.hide();
			viewNoConnectLayout();
			return;
		}
		if (mIsRefresh) {
			// First page asks for 10 flyers with an empty createDate; the next-page branch needs a
			// non-empty mNetList for its cursor.
			startNum = LOAD_ITEM_COUNT;
			OkHttpUtils.post()
					.url("exptech/assetsTeam/getUavUserList.jspx")
					.addParams("createDate", "")
					.addParams("length", REFRESH_ITEM_COUNT)
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new ManageEquipConFlyerListCallback(this));
		} else {
			startNum = startNum + LOAD_ITEM_COUNT;
			OkHttpUtils.post()
					.url("exptech/assetsTeam/getUavUserList.jspx")
					.addParams("createDate",
							mNetList.get(mNetList.size() - 1).getCreateDate())
					.addParams("length", String.valueOf(LOAD_ITEM_COUNT))
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new ManageEquipConFlyerDataCallback(this));

		}
	}

	private String boxId = "";
	final void asycEditData(FlyerInfo flyerInfo){
		if (!NetworkManager.isNetworkConnected()) {
			ToastUtil.showShort("操作失败：未连接网络");
			return;
		}
		// Clears any earlier result, then shows the loader until the request is handled.
		commonVO = null;
		loadingView.show("正在提交...");	
		OkHttpUtils.post()
				.url("exptech/assetsTeam/allocateBox.jspx")
				.addParams("boxId", boxId)
				.addParams("uavUserId", flyerInfo.getId())
				.buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new ManageEquipConFlyerOperationCallback(this));
	}
	
	// 初始化列表界面
	private void initListView() {
		loadingView.show();
		pull_refresh_list.setPullLoadEnabled(true);
		pull_refresh_list.setScrollLoadEnabled(false);// 禁止自动加载
		mListView = pull_refresh_list.getRefreshableView();
		iniListAdapter();
		refreshListView();
	}		

	// 初始化列表适配器
	private void iniListAdapter() {
		flyerListViewAdapter = new ManageEquipConFlyerAdapter(this, this, mNetList);
		mListView.setAdapter(flyerListViewAdapter);
		// This screen sets a row click listener on the ListView, unlike the box list.
		mListView.setDivider(null); // 不显示分割线
		mListView.setOnItemClickListener(new ManageEquipConFlyerItemClickListener(this));
	}
	
	/**
	 * Row that activitySend returns; 0 unless something changes it first.
	 */
	int selectedIndex = 0;

	// 返回选择的飞手
	final void activitySend() {
		// The class set on this intent plays no part here, because setResult only hands the intent
		// back to the caller.
		Intent intent = new Intent(mContext, ManageEquipActivity.class);
		// The caller reads this with getSerializableExtra under the same key.
		intent.putExtra("selectedFlyerInfo", mNetList.get(selectedIndex));
		this.setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	// 自动刷新
	final void refreshListView() {
		pull_refresh_list
				.setOnRefreshListener(new ManageEquipConFlyerRefreshListener(this));
		setLastUpdateTime();
		// Starts the first refresh from code, with 0 as the second argument where the box list
		// passes 500.
		pull_refresh_list.doPullRefreshing(true, 0);
		mListView.setDivider(null); // 不显示分割线
		data_null_layout.setVisibility(View.GONE);
	}

	private void setLastUpdateTime() {
		String label = formatDateTime(System.currentTimeMillis());
		pull_refresh_list.setLastUpdatedLabel(label);
	}

	// 格式化刷新时间
	private String formatDateTime(long time) {
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}
	
	final void viewNoConnectLayout() {
		data_null_layout.setVisibility(View.VISIBLE);
		data_null_text.setText("网络不给力，点击屏幕重试");
		data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.net_error_tip_bg));
		data_null_layout.setOnClickListener(ClickListener);
		pull_refresh_list.onPullDownRefreshComplete();
		pull_refresh_list.onPullUpRefreshComplete();
	}
	private void viewNoDataLayout() {
		data_null_layout.setVisibility(View.VISIBLE);
		data_null_text.setText("暂无数据，点击屏幕重试");
		data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.local_no_data_tip_bg));
		data_null_layout.setOnClickListener(ClickListener);
	}
	
	// 添加监听
	private View.OnClickListener ClickListener = new ManageEquipConFlyerClickListener(this);

	@Override
	protected void onDestroy() {
		// Nothing to release here beyond the default handling.
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back finishes on key down without setting a result, so the caller sees it as cancelled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
